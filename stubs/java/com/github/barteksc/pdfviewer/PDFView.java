// Stand-in for AndroidPdfViewer's PDFView (not served by any registry here): keeps the File it is asked to load and draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    private Object source;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The File last loaded, or null before any load(). */
    public Object getSource() {
        return source;
    }

    public class Configurator {

        private final Object source;

        private Configurator(Object source) {
            this.source = source;
        }

        public void load() {
            PDFView.this.source = source;
        }
    }
}
