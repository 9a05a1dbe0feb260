/*
 * Shows one Drug in a list row: the six bound views are filled from the current item, and the dose
 * text comes from DoseFormatter using the age and weight given at construction. Age and weight
 * stay fixed for the holder's life, so every drug bound to it later is formatted for the same
 * patient.
 */
package co.cyrevik.rcpch.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseViewHolder;
import co.cyrevik.rcpch.database.model.Drug;
import co.cyrevik.rcpch.utils.DoseFormatter;

/**
 * One item_drug row. The doses shown are worked out for the age and weight the adapter passes in.
 */
public class DrugViewHolder extends BaseViewHolder<Drug> {

    @BindView(R.id.tvDrugName)
    TextView tvDrugName;
    @BindView(R.id.tvIndication)
    TextView tvIndication;
    @BindView(R.id.tvRoute)
    TextView tvRoute;
    @BindView(R.id.tvFrequency)
    TextView tvFrequency;
    @BindView(R.id.tvDoses)
    TextView tvDoses;
    @BindView(R.id.viewColor)
    View viewColor;

    private int age;
    private double weight;

    public DrugViewHolder(int age, double weight, View itemView) {
        super(itemView);
        // The calculator sends age in months, so 2 years and 5 months arrives here as 29.
        this.age = age;
        this.weight = weight;
    }

    @Override
    protected void bindView() {
        tvDrugName.setText(item.getName());
        tvIndication.setText(item.getIndication());
        tvRoute.setText(item.getRoute());
        tvFrequency.setText(item.getFrequency());
        // The colour is a string like "#D32F2F".
        viewColor.setBackgroundColor(Color.parseColor(item.getColor()));
        // Doses depend on age and weight as well as the drug, so the same drug can show different
        // text in two holders.
        tvDoses.setText(DoseFormatter.formatDoses(age, weight, item));
    }
}
