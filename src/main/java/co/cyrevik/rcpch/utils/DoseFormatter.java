/*
 * Turns a drug's dose list into display text for a patient's age and weight, one line per dose
 * that applies. formatDoses picks a formatter from each dose's calculation type and, for the
 * conditional types, tests age or weight against the dose's bounds according to its condition
 * type. Types 1 and 3 print stored amounts, 2 and 4 multiply amounts by weight with an optional
 * cap, 5 prints weight times three, and 6 prints stored amounts chosen by weight. Each formatter
 * ends its line with a newline, which formatDoses strips from the last line.
 */
package co.cyrevik.rcpch.utils;

import android.text.TextUtils;
import android.util.Log;

import co.cyrevik.rcpch.database.model.Dose;
import co.cyrevik.rcpch.database.model.Drug;

import java.text.DecimalFormat;
import java.util.Locale;

public class DoseFormatter {

    /**
     * Builds one line per matching dose and drops the final newline. Unknown calculation or
     * condition types add nothing. Age and weight bounds are whole numbers.
     */
    public static String formatDoses(int age, double weight, Drug drug) {

        // Lines are appended in the order of the drug's dose list.
        String doses = "";

        for (Dose dose : drug.getDoseList()) {
            // Calling toString here means a null calculation type throws before the switch is
            // reached.
            Log.d("TEST", dose.getCalculationType().toString());
            switch (dose.getCalculationType()) {
                case 1:
                    doses += formatAmountDose(drug, dose);
                    break;
                case 2:
                    doses += formatFixedDose(drug, dose, weight);
                    break;
                // Condition type 1 means under toAge, 2 means fromAge to toAge inclusive, 3 means
                // over fromAge and 4 means at or over fromAge; for age 5 and fromAge 5, type 3
                // skips the dose while type 4 includes it.
                case 3:

                    switch (dose.getConditionType()) {
                        case 1:
                            if (age < dose.getToAge()) doses += formatAmountDose(drug, dose);
                            break;
                        case 2:
                            if (age >= dose.getFromAge() && age <= dose.getToAge())
                                doses += formatAmountDose(drug, dose);
                            break;
                        case 3:
                            if (age > dose.getFromAge()) doses += formatAmountDose(drug, dose);
                            break;
                        case 4:
                            if (age >= dose.getFromAge()) doses += formatAmountDose(drug, dose);
                            break;
                    }

                    break;
                // Same age conditions as calculation type 3, but the amount is scaled by weight
                // through formatFixedDose.
                case 4:

                    switch (dose.getConditionType()) {
                        case 1:
                            if (age < dose.getToAge()) doses += formatFixedDose(drug, dose, weight);
                            break;
                        case 2:
                            if (age >= dose.getFromAge() && age <= dose.getToAge())
                                doses += formatFixedDose(drug, dose, weight);
                            break;
                        case 3:
                            if (age > dose.getFromAge()) doses += formatFixedDose(drug, dose, weight);
                            break;
                        case 4:
                            if (age >= dose.getFromAge()) doses += formatFixedDose(drug, dose, weight);
                            break;
                    }

                    break;
                // Applies to every patient, with no condition check.
                case 5:
                    doses += formatBsaDose(drug, dose, weight);
                    break;
                // Types 1 and 3 use fromWeight as their bound and only type 2 reads toWeight,
                // while condition type 4 adds nothing here; a weight of 10.5 passes type 3 with
                // fromWeight 10 but fails type 2 with bounds 5 to 10.
                case 6:

                    switch (dose.getConditionType()) {
                        case 1:
                            if (weight < dose.getFromWeight())
                                doses += formatWeightDose(drug, dose);
                            break;
                        case 2:
                            if (weight >= dose.getFromWeight() && weight <= dose.getToWeight())
                                doses += formatWeightDose(drug, dose);
                            break;
                        case 3:
                            if (weight > dose.getFromWeight())
                                doses += formatWeightDose(drug, dose);
                            break;
                    }

                    break;
            }
        }

        // The isEmpty guard stops substring from being called with an end of -1 when no dose
        // matched, so an empty string is returned.
        if (!TextUtils.isEmpty(doses)) {
            doses = doses.substring(0, doses.length() - 1);
        }

        return doses;
    }

    /**
     * Multiplies the per-kilogram amounts by weight and clamps each end to max when max is
     * positive, printing whole results without decimals and others with one decimal place.
     */
    private static String formatFixedDose(Drug drug, Dose dose, double weight) {


        double fromFloatAmount = dose.getFromAmount() * weight;
        String fromAmount;

        // With fromAmount 15, weight 20 and max 250, the product 300 becomes 250.
        if (dose.getMax() > 0 && fromFloatAmount > dose.getMax()) fromFloatAmount = dose.getMax();

        // Locale.getDefault sets the decimal separator, so 7 × 1.5 = 10.5 may print as "10,5" on
        // some devices.
        if ((fromFloatAmount % 1) == 0) {
            fromAmount = String.format(Locale.getDefault(), "%.0f", fromFloatAmount);
        } else {
            fromAmount = String.format(Locale.getDefault(), "%.1f", fromFloatAmount);
        }

        // The upper end is worked out the same way as the lower: toAmount times weight, clamped to
        // a positive max. A toAmount of 0, or an upper end equal to the lower one, prints a single
        // value; with fromAmount 15, toAmount 20, weight 20 and max 250 both ends clamp to 250 and
        // only "250" comes before the unit, note and remark.
        return fromAmount + (dose.getToAmount() == 0 ? "" : (fromFloatAmount == ((dose.getMax() > 0 && dose.getToAmount() * weight > dose.getMax()) ? dose.getMax() : dose.getToAmount() * weight)) ? "" : " - " + (((dose.getMax() > 0 && dose.getToAmount() * weight > dose.getMax()) ? dose.getMax() : dose.getToAmount() * weight) % 1 == 0 ? String.format(Locale.getDefault(), "%.0f", (dose.getMax() > 0 && dose.getToAmount() * weight > dose.getMax()) ? dose.getMax() : dose.getToAmount() * weight) : String.format(Locale.getDefault(), "%.1f", (dose.getMax() > 0 && dose.getToAmount() * weight > dose.getMax()) ? dose.getMax() : dose.getToAmount() * weight))) + " " + drug.getUnit() + " " + dose.getMaxNote() + " " + dose.getRemark() + "\n";

    }

    /**
     * Ignores the dose amounts and uses weight × 3, so 12 kg prints "36" and 12.5 kg prints
     * "37.5".
     */
    private static String formatBsaDose(Drug drug, Dose dose, double weight) {
        double fixedDose = (weight * 3);
        DecimalFormat decimalFormat;

        if ((fixedDose % 1) == 0) {
            decimalFormat = new DecimalFormat("##");
        } else {
            decimalFormat = new DecimalFormat("##.0");
        }
        return decimalFormat.format(fixedDose) + " " + drug.getUnit() + " " + dose.getMaxNote() + " " + dose.getRemark() + "\n";
    }

    /**
     * Prints the stored amounts without weight scaling; whole values drop the decimal part, while
     * others use String.valueOf, so 2.5 stays "2.5" with a point whatever the locale.
     */
    private static String formatWeightDose(Drug drug, Dose dose) {
        String fromAmount = dose.getFromAmount() % 1 == 0 ? String.format(Locale.getDefault(), "%.0f", dose.getFromAmount()) : String.valueOf(dose.getFromAmount());
        String toAmount = dose.getToAmount() % 1 == 0 ? String.format(Locale.getDefault(), "%.0f", dose.getToAmount()) : String.valueOf(dose.getToAmount());

        // When toAmount is 0 only fromAmount is shown, and the remark is left out, unlike the
        // range line.
        return dose.getToAmount() == 0 ? fromAmount + " " + drug.getUnit() + " " + dose.getMaxNote() + "\n" : fromAmount + " - " + toAmount + " " + drug.getUnit() + " " + dose.getMaxNote() + " " + dose.getRemark() + "\n";
    }

    /**
     * Builds the same text as formatWeightDose; the two differ only in which calculation types
     * call them.
     */
    private static String formatAmountDose(Drug drug, Dose dose) {
        String fromAmount = dose.getFromAmount() % 1 == 0 ? String.format(Locale.getDefault(), "%.0f", dose.getFromAmount()) : String.valueOf(dose.getFromAmount());
        String toAmount = dose.getToAmount() % 1 == 0 ? String.format(Locale.getDefault(), "%.0f", dose.getToAmount()) : String.valueOf(dose.getToAmount());
        return dose.getToAmount() == 0 ? fromAmount + " " + drug.getUnit() + " " + dose.getMaxNote() + "\n" : fromAmount + " - " + toAmount + " " + drug.getUnit() + " " + dose.getMaxNote() + " " + dose.getRemark() + "\n";
    }

}
