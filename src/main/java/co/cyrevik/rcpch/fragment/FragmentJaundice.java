/*
 * Collects gestation in weeks, age in days and hours, and a bilirubin level with its unit.
 * submitCalculation validates these and, when every check passes, starts JaundiceDetailActivity
 * with the values as extras. The unit list is filled in onCreate and wrapped by the spinner
 * adapter in onViewCreated, so the list order defines the spinner positions. The go button runs
 * the checks, and reset clears the age and level fields.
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
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.activity.JaundiceDetailActivity;
import co.cyrevik.rcpch.base.BaseFragment;
import co.cyrevik.rcpch.utils.IntRangeFilter;

import java.util.ArrayList;

public class FragmentJaundice extends BaseFragment {
    /**
     * Order is relied on: index 0 is mg/dL and index 1 is micromol/litre, and submitCalculation
     * reads spinner positions as indexes into this list.
     */
    private ArrayList<String> unitList = new ArrayList<>();
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Set by the spinner listener on each selection and sent as the bilirubinName extra; it stays
     * null until a selection event arrives.
     */
    private String selectedUnit;

    @BindView(R.id.edtGestation)
    EditText edtGestation;
    @BindView(R.id.edtDay)
    EditText edtDay;
    @BindView(R.id.edtHour)
    EditText edtHour;
    @BindView(R.id.edtBilirubin)
    EditText edtBilirubin;
    @BindView(R.id.btnGo)
    Button btnGo;
    @BindView(R.id.spnUnit)
    Spinner spnUnit;

    public static FragmentJaundice newInstance() {
        return new FragmentJaundice();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled here, before onViewCreated wraps this same list in the spinner adapter.
        unitList.add("mg/dL");
        unitList.add("micromol/litre");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jaundice;
    }

    @Override
    protected void initViews() {
        edtHour.setFilters(new InputFilter[]{new IntRangeFilter("1", "23")});
        edtDay.setFilters(new InputFilter[]{new IntRangeFilter("1", "13")});
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is backed by unitList, so spinner positions match unitList indexes.
        spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, unitList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnUnit.setAdapter(spinnerAdapter);
        spnUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // Clearing the level when the unit changes keeps a number typed for one unit from
                // being read as the other.
                edtBilirubin.setText("");
                selectedUnit = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.btnGo)
    void clickGo() {
        submitCalculation();
    }

    @OnClick(R.id.btnReset)
    void clickReset() {
        edtDay.setText("");
        edtHour.setText("");
        edtBilirubin.setText("");
    }

    /**
     * Runs the checks in a fixed order: gestation, then age, then the bilirubin range for each
     * unit, then the limit for 35 weeks and over. It stops at the first failure and marks that
     * field with an error. The detail screen is built and started only when every check passes.
     */
    private void submitCalculation() {
        // Gestation must be from 28 to 42 inclusive: 27 is rejected, 42 is accepted and 43 is
        // rejected.
        if (TextUtils.isEmpty(edtGestation.getText().toString())) {
            edtGestation.setError("Please enter Gestation weeks!");
            return;
        } else if (Integer.parseInt(edtGestation.getText().toString()) < 28) {
            edtGestation.setError("Gestation weeks must be greater than 27");
            return;
        } else if (Integer.parseInt(edtGestation.getText().toString()) > 42) {
            edtGestation.setError("Gestation weeks must be smaller than 42");
            return;
        } else {
            edtGestation.setError(null);
        }

        // At least one of day or hour must be given. Above 34 weeks, age is capped near 11 days:
        // 12 days fails, and 11 days with hour 3 fails, but 11 days with no hour passes. An empty
        // day field makes parseInt throw, and the catch swallows it, so an age given in hours
        // alone skips the cap.
        if (TextUtils.isEmpty(edtDay.getText().toString()) && TextUtils.isEmpty(edtHour.getText().toString())) {
            edtDay.setError("Please enter Age!");
            edtHour.setError("Please enter Age!");
            return;
        } else if (Integer.parseInt(edtGestation.getText().toString()) > 34) {
            try {
                if (Integer.parseInt(edtDay.getText().toString()) > 11) {
                    edtDay.setError("Age must be younger than 11 Days for Gestation weeks!");
                    return;
                } else if (!TextUtils.isEmpty(edtHour.getText().toString()) && Integer.parseInt(edtDay.getText().toString()) == 11 && Integer.parseInt(edtHour.getText().toString()) > 0) {
                    edtDay.setError("Age must be younger than 11 Days for Gestation weeks!");
                    return;
                }
            } catch (NumberFormatException e) {
                e.fillInStackTrace();
            }
        } else {
            edtDay.setError(null);
            edtHour.setError(null);
        }

        // Below 35 weeks the level, taken in micromol/litre with mg/dL multiplied by 17.2, must
        // not exceed 550. For example, 32 mg/dL gives 550.4 and fails, while 31.9 gives 548.68 and
        // passes.
        if (TextUtils.isEmpty(edtBilirubin.getText().toString())) {
            edtBilirubin.setError("Please enter Bilirubin level!");
            return;
        } else if (unitList.get(spnUnit.getSelectedItemPosition()).equals("mg/dL")) {
            try {
                if (Integer.parseInt(edtGestation.getText().toString()) < 35) {
                    if (edtBilirubin.getText() == null) {
                        edtBilirubin.setError(null);
                        return;
                    } else if (Float.parseFloat(edtBilirubin.getText().toString()) * 17.2 > 550) {
                        edtBilirubin.setError(String.format("Bilirubin level must be smaller than 550 for Gestation %s weeks.", edtGestation.getText().toString()));
                        return;
                    }
                }
            } catch (NumberFormatException e) {
                // Only the stack trace is refreshed and no error is shown, so a level that cannot
                // be parsed skips this range check.
                e.fillInStackTrace();
            }
        } else if (unitList.get(spnUnit.getSelectedItemPosition()).equals("micromol/litre")) {
            try {
                if (Integer.parseInt(edtGestation.getText().toString()) < 35) {
                    if (edtBilirubin.getText() == null) {
                        edtBilirubin.setError(null);
                        return;
                    } else if (Float.parseFloat(edtBilirubin.getText().toString()) > 550) {
                        edtBilirubin.setError(String.format("Bilirubin level must be smaller than 550 for Gestation %s weeks.", edtGestation.getText().toString()));
                        return;
                    }
                }
            } catch (NumberFormatException e) {
                e.fillInStackTrace();
            }
        } else {
            edtBilirubin.setError(null);
        }

        // Upper limit for 35 weeks and more applies to every unit, mg/dL converted to micromol/litre
        try {
            // The factor is picked by spinner position: 30 mg/dL gives 516 and fails, while 29.8
            // gives 512.56 and passes.
            if (Integer.parseInt(edtGestation.getText().toString()) >= 35) {
                if (edtBilirubin.getText() == null) {
                    edtBilirubin.setError(null);
                    return;
                } else if (Float.parseFloat(edtBilirubin.getText().toString()) * (spnUnit.getSelectedItemPosition() == 0 ? 17.2 : 1) > 513) {
                    edtBilirubin.setError(String.format("Bilirubin level must be smaller than 514 for Gestation %s weeks.", edtGestation.getText().toString()));
                    return;
                }
            }
        } catch (NumberFormatException e) {
            e.fillInStackTrace();
        }

        // Gestation has already passed the range check, so this is the same value that was
        // validated above.
        int gestation = Integer.parseInt(edtGestation.getText().toString());
        // Age is counted in days, with hours as a fraction: 2 days and 6 hours gives 2.25. An
        // empty field adds nothing, so 12 hours alone gives 0.5.
        float age = 0;
        if (!TextUtils.isEmpty(edtDay.getText().toString()))
            age += Float.parseFloat(edtDay.getText().toString());

        if (!TextUtils.isEmpty(edtHour.getText().toString())) {
            age = age + Float.parseFloat(edtHour.getText().toString()) / 24;
        }

        float bilirubin = Float.parseFloat(edtBilirubin.getText().toString());

        Intent intent = new Intent(getActivity(), JaundiceDetailActivity.class);
        intent.putExtra("gestation", gestation);
        intent.putExtra("age", age);
        // mg/dL is converted here, so the bilirubin extra is in micromol/litre either way; for
        // example, 10 mg/dL is sent as 172. The multiplier extra of 1.0 is put only when the unit
        // is micromol/litre.
        if (spnUnit.getSelectedItemPosition() == 0) {
            //User select 0:mg/dL, 1:micromol/litre
            bilirubin *= 17.2;
            intent.putExtra("bilirubin", bilirubin);
        } else {
            intent.putExtra("bilirubin", bilirubin);
            intent.putExtra("multiplier", 1.0f);
        }
        // unit is read from unitList by spinner position, and bilirubinName from selectedUnit as
        // last set by the listener.
        intent.putExtra("unit", unitList.get(spnUnit.getSelectedItemPosition()));
        intent.putExtra("bilirubinName", selectedUnit);

        startActivity(intent);
    }
}
