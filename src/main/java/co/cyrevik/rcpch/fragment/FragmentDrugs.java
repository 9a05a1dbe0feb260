/*
 * Collects a child's sex, age in years and months, and a weight in kilograms or pounds, then opens
 * the drug listing with an age in months and a weight in kilograms. Next runs proceedToListing,
 * which looks the weight up in the repository's age-to-weight table when none is typed. Estimate
 * instead fills the weight box from fixed per-sex tables, converted to the unit the spinner shows.
 * Both paths treat spinner position 0 as kilograms, which is set by the order of units in
 * initViews.
 */
package co.cyrevik.rcpch.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import co.cyrevik.rcpch.App;
import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.activity.DrugsListingActivity;
import co.cyrevik.rcpch.base.BaseFragment;
import co.cyrevik.rcpch.utils.DecimalInputFilter;
import co.cyrevik.rcpch.utils.IntRangeFilter;

import java.util.ArrayList;
import java.util.Locale;

public class FragmentDrugs extends BaseFragment {
    /**
     * The order of these labels fixes the unit positions, 0 for kilograms and 1 for pounds, that
     * every weight conversion in this class relies on.
     */
    ArrayList<String> units = new ArrayList<>();
    ArrayAdapter<String> unitAdapter;

    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.edtYear)
    EditText edtYear;
    @BindView(R.id.edtMonth)
    EditText edtMonth;
    @BindView(R.id.edtWeight)
    EditText edtWeight;
    @BindView(R.id.spnWeight)
    Spinner spnWeight;
    @BindView(R.id.btnEstimate)
    Button btnEstimate;

    public static FragmentDrugs newInstance() {
        return new FragmentDrugs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drugs;
    }

    @OnClick(R.id.btnNext)
    void next() {
        proceedToListing();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected void initViews() {
        units.add("Kilogram (kg)");
        units.add("Pound (lb)");

        unitAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, units);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnWeight.setAdapter(unitAdapter);
        spnWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any unit choice empties the weight box, so a number typed in one unit is never
                // read as the other.
                edtWeight.setText("");
                if (i == 0 && !TextUtils.isEmpty(edtWeight.getText().toString()) && Integer.parseInt(edtWeight.getText().toString()) > 150) {
                    edtWeight.setText("");
                }
                edtWeight.setFilters(new InputFilter[]{new DecimalInputFilter(3, 1)});
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        edtYear.setFilters(new InputFilter[]{new IntRangeFilter("0", "120")});
        edtMonth.setFilters(new InputFilter[]{new IntRangeFilter("0", "11")});
    }

    //check ages and weight to start DrugsListingActivity screen
    private void proceedToListing() {
        // Input is rejected only when all three boxes are empty. If any one is filled the others
        // default: a weight alone goes on with age 0, and an age alone has its weight looked up.
        boolean hasError = false;
        if (TextUtils.isEmpty(edtYear.getText().toString()) && TextUtils.isEmpty(edtMonth.getText().toString()) && TextUtils.isEmpty(edtWeight.getText().toString())) {
            hasError = true;
            edtYear.setError("Please enter Age!");
            edtMonth.setError("Please enter Age!");
            edtWeight.setError("Please enter Weight!");
        } else {
            edtYear.setError(null);
            edtMonth.setError(null);
            edtWeight.setError(null);
        }

        if (hasError) {
            return;
        }


        // Age in months is years times twelve plus months, e.g. 2 years and 5 months gives 24 + 5
        // = 29.
        int ageMonth = 0;
        if (!TextUtils.isEmpty(edtYear.getText().toString())) {
            int ageYear = Integer.parseInt(edtYear.getText().toString());
            ageMonth += ageYear * 12;
        }

        if (!TextUtils.isEmpty(edtMonth.getText().toString())) {
            ageMonth += Integer.parseInt(edtMonth.getText().toString());
        }

        double weight = 0;
        if (!TextUtils.isEmpty(edtWeight.getText().toString())) {
            int selected = spnWeight.getSelectedItemPosition();
            // Position 0 is kilograms and is used as typed; otherwise the value is pounds, e.g. 22
            // lb × 0.45359237 gives about 9.98 kg.
            if (selected == 0) {
                weight = Double.parseDouble(edtWeight.getText().toString());
            } else {
                weight = Double.parseDouble(edtWeight.getText().toString()) * 0.45359237;
            }
        } else {
            // Without a weight, it is looked up by age: in months under one year, and from one
            // year on in whole years, so 2 years 5 months looks up 24 while the age sent is 29.
            if (ageMonth < 12) {
                weight = App.getInstance().getRepository().getAgeWeight(ageMonth).getWeight();
            } else {
                // This branch parses the year box again, so it expects that box to hold a number
                // whenever ageMonth reaches 12.
                weight = App.getInstance().getRepository().getAgeWeight(Integer.parseInt(edtYear.getText().toString()) * 12).getWeight();
            }
        }

        Intent listingIntent = new Intent(getActivity(), DrugsListingActivity.class);
        // Age goes as an int in months and weight as a double in kilograms, under the same keys
        // FragmentDrugsListing reads from its activity's intent.
        listingIntent.putExtra("age", ageMonth);
        listingIntent.putExtra("weight", weight);
        startActivity(listingIntent);
    }

    //use ages to estimate weight for BTN Estimate
    @OnClick(R.id.btnEstimate)
    void estimate() {
        String year = edtYear.getText().toString();
        String month = edtMonth.getText().toString();

        // Empty boxes count as zero, so a month typed alone, e.g. 4, is estimated from the month
        // table.
        if (year.equals("")) {
            year = "0";
        }
        if (month.equals("")) {
            month = "0";
        }
        String weight;
        // With no age given, a newborn default is written directly: 3.5 kg, or 7.71618 lb, which
        // is 3.5 divided by 0.45359237.
        if (year.equals("0") && month.equals("0")) {
            if (spnWeight.getSelectedItemPosition() == 0) {
                weight = "3.5";
            } else {
                weight = "7.71618";
            }
            edtWeight.setText(weight);
        } else {
            // The two-decimal text is parsed back to a float, so trailing zeros drop, e.g. "10.00"
            // is shown as 10.0.
            float estimate = Float.parseFloat(estimateWeightText(Integer.parseInt(year), Integer.parseInt(month)));
            edtWeight.setText(String.valueOf(estimate));
        }
    }

    /**
     * Uses the male table when rbMale is checked and the female table otherwise, including when
     * neither button is checked. The result is formatted to two decimals with an English locale,
     * so the decimal point is always a dot for the float parse in estimate. For pounds the
     * kilogram figure is multiplied by 2.205, e.g. a one-year-old boy gives 10 × 2.205 = "22.05".
     */
    private String estimateWeightText(int year, int month) {
        float estimate;
        if (rbMale.isChecked()) {
            estimate = maleEstimate(year, month);
        } else {
            estimate = femaleEstimate(year, month);
        }

        if (spnWeight.getSelectedItemPosition() == 0) {
            return String.format(Locale.ENGLISH, "%.2f", estimate);
        } else {
            return String.format(Locale.ENGLISH, "%.2f", estimate * 2.205);
        }
    }


    /**
     * Returns kilograms from a fixed table. Years 1 to 10 each have a listed value, and years
     * above 10 use four times the year, e.g. 12 gives 48. A zero year falls through to the month
     * table.
     */
    private float maleEstimate(int year, int month) {
        float weight;
        if (year > 0) {
            switch (year) {
                case 1:
                    weight = 10;
                    break;
                case 2:
                    weight = 12;
                    break;
                case 3:
                    weight = 14;
                    break;
                case 4:
                    weight = 16;
                    break;
                case 5:
                    weight = 18;
                    break;
                case 6:
                    weight = 21;
                    break;
                case 7:
                    weight = 23;
                    break;
                case 8:
                    weight = 25;
                    break;
                case 9:
                    weight = 28;
                    break;
                case 10:
                    weight = 31;
                    break;
                default:
                    weight = year * 4;
                    break;
            }
        } else {
            // Months 1–2 give 4.5 and months 3–5 give 6.5; every other month, including 0 and 6 to
            // 11, gives 8.
            switch (month) {
                case 1:
                case 2:
                    weight = 4.5f;
                    break;
                case 3:
                case 4:
                case 5:
                    weight = 6.5f;
                    break;
                default:
                    weight = 8;
                    break;
            }
        }
        return weight;
    }

    /**
     * Same layout as maleEstimate with its own figures: year 1 gives 9, years 6, 7 and 10 give 20,
     * 22 and 32, and months 3–5 and the month default give 6.0 and 7.
     */
    private float femaleEstimate(int year, int month) {
        float weight;
        if (year > 0) {
            switch (year) {
                case 1:
                    weight = 9;
                    break;
                case 2:
                    weight = 12;
                    break;
                case 3:
                    weight = 14;
                    break;
                case 4:
                    weight = 16;
                    break;
                case 5:
                    weight = 18;
                    break;
                case 6:
                    weight = 20;
                    break;
                case 7:
                    weight = 22;
                    break;
                case 8:
                    weight = 25;
                    break;
                case 9:
                    weight = 28;
                    break;
                case 10:
                    weight = 32;
                    break;
                default:
                    weight = year * 4;
                    break;
            }
        } else {
            switch (month) {
                case 1:
                case 2:
                    weight = 4.5f;
                    break;
                case 3:
                case 4:
                case 5:
                    weight = 6.0f;
                    break;
                default:
                    weight = 7;
                    break;
            }
        }
        return weight;
    }
}
