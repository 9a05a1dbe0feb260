/*
 * Binds WVDetailActivity's three views: the constructor looks each one up by id in the given root
 * and assigns it to the activity's package-private field, throwing if a view is missing or of
 * another type; unbind() clears them.
 */
package co.cyrevik.rcpch.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

public class WVDetailActivity_ViewBinding implements Unbinder {
  private WVDetailActivity target;

  public WVDetailActivity_ViewBinding(WVDetailActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvNotSupported = Utils.findRequiredViewAsType(source, R.id.tvNotSupported, "field 'tvNotSupported'", TextView.class);
  }

  @Override
  public void unbind() {
    WVDetailActivity target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.pdfView = null;
    target.tvNotSupported = null;
  }
}
