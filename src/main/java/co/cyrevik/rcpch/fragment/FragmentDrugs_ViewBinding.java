/*
 * Looks up the drug input fragment's views by id, stores them in its fields, and wires the
 * Estimate and Next buttons to estimate() and next() through click listeners. Unbind nulls every
 * field and detaches both listeners.
 */
package co.cyrevik.rcpch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

public class FragmentDrugs_ViewBinding implements Unbinder {
  private FragmentDrugs target;

  /**
   * The Estimate button view is stored both in the fragment and here, so unbind can clear its
   * listener after the field is nulled.
   */
  private View btnEstimateView2131230773;

  private View btnNextView2131230776;

  public FragmentDrugs_ViewBinding(final FragmentDrugs target, View source) {
    this.target = target;

    View view;
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.edtYear = Utils.findRequiredViewAsType(source, R.id.edtYear, "field 'edtYear'", EditText.class);
    target.edtMonth = Utils.findRequiredViewAsType(source, R.id.edtMonth, "field 'edtMonth'", EditText.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edtWeight, "field 'edtWeight'", EditText.class);
    target.spnWeight = Utils.findRequiredViewAsType(source, R.id.spnWeight, "field 'spnWeight'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnEstimate, "field 'btnEstimate' and method 'estimate'");
    target.btnEstimate = Utils.castView(view, R.id.btnEstimate, "field 'btnEstimate'", Button.class);
    btnEstimateView2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.estimate();
      }
    });
    // Next has no field in the fragment, so this reference is the only handle unbind has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
    btnNextView2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentDrugs target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMale = null;
    target.rbFemale = null;
    target.edtYear = null;
    target.edtMonth = null;
    target.edtWeight = null;
    target.spnWeight = null;
    target.btnEstimate = null;

    // Dropping the stored views after removing their listeners leaves this binder holding no views
    // after unbind.
    btnEstimateView2131230773.setOnClickListener(null);
    btnEstimateView2131230773 = null;
    btnNextView2131230776.setOnClickListener(null);
    btnNextView2131230776 = null;
  }
}
