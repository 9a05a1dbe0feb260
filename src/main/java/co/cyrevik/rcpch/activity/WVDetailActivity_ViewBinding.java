package co.cyrevik.rcpch.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import co.cyrevik.rcpch.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Each view is looked up by id. The quoted field name must match the field it fills.
 */
public class WVDetailActivity_ViewBinding implements Unbinder {
  private WVDetailActivity target;

  public WVDetailActivity_ViewBinding(WVDetailActivity target, View source) {
    this.target = target;

    target.photoView = b_2.c(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.pdfView = b_2.c(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvNotSupported = b_2.c(source, R.id.tvNotSupported, "field 'tvNotSupported'", TextView.class);
  }

  @Override
  public void unbind() {
    WVDetailActivity target = this.target;
    // Unbinding works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the views so the activity stops holding them after unbinding.
    target.photoView = null;
    target.pdfView = null;
    target.tvNotSupported = null;
  }
}
