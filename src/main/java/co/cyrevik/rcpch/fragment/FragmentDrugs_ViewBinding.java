package co.cyrevik.rcpch.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import co.cyrevik.rcpch.R;

public class FragmentDrugs_ViewBinding implements Unbinder {
  private FragmentDrugs target;

  private View btnEstimateView2131230773;

  private View btnNextView2131230776;

  public FragmentDrugs_ViewBinding(final FragmentDrugs target, View source) {
    this.target = target;

    View view;
    target.rbMale = b_2.c(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = b_2.c(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.edtYear = b_2.c(source, R.id.edtYear, "field 'edtYear'", EditText.class);
    target.edtMonth = b_2.c(source, R.id.edtMonth, "field 'edtMonth'", EditText.class);
    target.edtWeight = b_2.c(source, R.id.edtWeight, "field 'edtWeight'", EditText.class);
    target.spnWeight = b_2.c(source, R.id.spnWeight, "field 'spnWeight'", Spinner.class);
    // The same view found once serves both the btnEstimate field and its click handler.
    view = b_2.b(source, R.id.btnEstimate, "field 'btnEstimate' and method 'estimate'");
    target.btnEstimate = b_2.a(view, R.id.btnEstimate, "field 'btnEstimate'", Button.class);
    btnEstimateView2131230773 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.estimate();
      }
    });
    // btnNext has no field; only its click handler is bound.
    view = b_2.b(source, R.id.btnNext, "method 'next'");
    btnNextView2131230776 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.next();
      }
    });
  }

  /**
   * Throws on a second call, since target is cleared on the first.
   */
  @Override
  public void unbind() {
    FragmentDrugs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMale = null;
    target.rbFemale = null;
    target.edtYear = null;
    target.edtMonth = null;
    target.edtWeight = null;
    target.spnWeight = null;
    target.btnEstimate = null;

    // Click listeners are removed so the views no longer call into the unbound fragment.
    btnEstimateView2131230773.setOnClickListener(null);
    btnEstimateView2131230773 = null;
    btnNextView2131230776.setOnClickListener(null);
    btnNextView2131230776 = null;
  }
}
