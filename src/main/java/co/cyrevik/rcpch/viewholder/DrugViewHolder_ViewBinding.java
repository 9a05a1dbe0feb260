/*
 * Attaches DrugViewHolder's six view fields to views looked up by id in the row view, and clears
 * them again on unbind. The fields must be filled before the holder's bindView reads them. unbind
 * drops the target reference before nulling the fields, so the holder's views can no longer be
 * reached through this binding.
 */
package co.cyrevik.rcpch.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.cyrevik.rcpch.R;

/**
 * Binds the item_drug views. The constructor throws if the row layout lacks one of the ids.
 */
public class DrugViewHolder_ViewBinding implements Unbinder {
  private DrugViewHolder target;

  public DrugViewHolder_ViewBinding(DrugViewHolder target, View source) {
    // The target is kept so unbind can reach the same holder later.
    this.target = target;

    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tvDrugName, "field 'tvDrugName'", TextView.class);
    target.tvIndication = Utils.findRequiredViewAsType(source, R.id.tvIndication, "field 'tvIndication'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tvRoute, "field 'tvRoute'", TextView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tvFrequency, "field 'tvFrequency'", TextView.class);
    target.tvDoses = Utils.findRequiredViewAsType(source, R.id.tvDoses, "field 'tvDoses'", TextView.class);
    // viewColor is only used for its background, so it is looked up as a plain View with no type
    // check.
    target.viewColor = Utils.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
  }

  @Override
  public void unbind() {
    DrugViewHolder target = this.target;
    // Unbinding works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a later unbind fail the null check.
    this.target = null;

    target.tvDrugName = null;
    target.tvIndication = null;
    target.tvRoute = null;
    target.tvFrequency = null;
    target.tvDoses = null;
    target.viewColor = null;
  }
}
