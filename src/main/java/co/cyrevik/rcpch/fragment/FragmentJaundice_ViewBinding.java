/*
 * Connects a FragmentJaundice to its layout. The constructor finds each required view by id and
 * stores it in the fragment's fields. It also hooks the go and reset buttons to clickGo and
 * clickReset through debouncing click listeners. unbind clears the fields, removes both listeners
 * and drops the kept button views. It may run only once per binding, since a second call throws.
 */
package co.cyrevik.rcpch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

public class FragmentJaundice_ViewBinding implements Unbinder {
  private FragmentJaundice target;

  /**
   * Kept so unbind can remove the go button's click listener.
   */
  private View goView;

  /**
   * The reset button has no field on the fragment, so this is the binding's only reference to it,
   * kept so its listener can be removed.
   */
  private View resetView;

  public FragmentJaundice_ViewBinding(final FragmentJaundice target, View source) {
    this.target = target;

    target.edtGestation = Utils.findRequiredViewAsType(source, R.id.edtGestation, "field 'edtGestation'", EditText.class);
    target.edtDay = Utils.findRequiredViewAsType(source, R.id.edtDay, "field 'edtDay'", EditText.class);
    target.edtHour = Utils.findRequiredViewAsType(source, R.id.edtHour, "field 'edtHour'", EditText.class);
    target.edtBilirubin = Utils.findRequiredViewAsType(source, R.id.edtBilirubin, "field 'edtBilirubin'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'clickGo'");
    // The view found once serves both as the btnGo field, after a checked cast to Button, and as
    // the source of the click.
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", Button.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGo();
      }
    });
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'clickReset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReset();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentJaundice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtGestation = null;
    target.edtDay = null;
    target.edtHour = null;
    target.edtBilirubin = null;
    target.btnGo = null;
    target.spnUnit = null;

    // Listeners are removed before the views are dropped, so a stale click cannot call back into
    // the fragment.
    goView.setOnClickListener(null);
    goView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
