/*
 * Drives the drug calculator on MainActivity's second bottom-navigation tab. It covers the errors
 * for empty input, weight estimates by sex, age and unit, and the age and weight extras sent to
 * DrugsListingActivity. A second test opens DrugsListingActivity with those extras and checks the
 * row order, one row's fields and doses, search by name, and the home button. Clicks go through a
 * helper that runs the main looper after each one, and the list helpers lay out the RecyclerView
 * explicitly so that its rows exist as children.
 */
package co.cyrevik.rcpch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.cyrevik.rcpch.activity.DrugsListingActivity;
import co.cyrevik.rcpch.activity.MainActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 7 and 8: the drug calculator tab and the drug listing it opens. */
@RunWith(RobolectricTestRunner.class)
public class DrugCalculatorTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void calculatorTabEstimatesWeightAndOpensListingWithAgeAndWeight() throws Exception {
        TestSupport.useDeadApi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        // Running the looper lets the tab switch finish, so the calculator's views exist for the
        // lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        EditText year = main.findViewById(R.id.edtYear);
        EditText month = main.findViewById(R.id.edtMonth);
        EditText weight = main.findViewById(R.id.edtWeight);
        View estimate = main.findViewById(R.id.btnEstimate);
        View next = main.findViewById(R.id.btnNext);

        // With year, month and weight all empty, Next marks all three fields and starts nothing.
        click(next);
        assertEquals("Please enter Age!", year.getError().toString());
        assertEquals("Please enter Age!", month.getError().toString());
        assertEquals("Please enter Weight!", weight.getError().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Estimate works even with no age or sex chosen, giving 3.5. Male at 1 year gives 10.0,
        // and female at 1 year gives 9.0.
        click(estimate);
        assertEquals("3.5", weight.getText().toString());
        main.findViewById(R.id.rbMale).performClick();
        year.setText("1");
        click(estimate);
        assertEquals("10.0", weight.getText().toString());
        main.findViewById(R.id.rbFemale).performClick();
        click(estimate);
        assertEquals("9.0", weight.getText().toString());

        ((Spinner) main.findViewById(R.id.spnWeight)).setSelection(1);
        // Changing the weight unit to the spinner's second entry empties the weight field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", weight.getText().toString());
        year.setText("");
        click(estimate);
        // In the second unit, no age gives 7.71618 and 2 years gives 26.46.
        assertEquals("7.71618", weight.getText().toString());
        year.setText("2");
        click(estimate);
        assertEquals("26.46", weight.getText().toString());

        // No weight: the AgeWeight row of the whole years (24 months) is sent; the age keeps its months.
        month.setText("5");
        weight.setText("");
        click(next);
        Intent listing = shadowOf(main).getNextStartedActivity();
        assertEquals(DrugsListingActivity.class.getName(), listing.getComponent().getClassName());
        // Age is sent in months: 2 × 12 + 5 = 29.
        assertEquals(29, listing.getIntExtra("age", -1));
        assertEquals(12.0, listing.getDoubleExtra("weight", -1), 1e-9);

        weight.setText("20");
        click(next);
        // The entered 20 is sent as 9.0718474, which is 20 × 0.45359237, the kilograms in 20
        // pounds.
        assertEquals(9.0718474, shadowOf(main).getNextStartedActivity().getDoubleExtra("weight", -1), 1e-9);

        // Under one year the AgeWeight row of the months (5) is sent.
        year.setText("0");
        weight.setText("");
        click(next);
        assertEquals(6.5, shadowOf(main).getNextStartedActivity().getDoubleExtra("weight", -1), 1e-9);

        // The range filters check the text as the edit leaves it.
        month.setText("9");
        // Replacing the leading 9 with 5 gives a month the filter accepts, so the edit stands.
        month.getText().replace(0, 1, "5");
        assertEquals("5", month.getText().toString());
        year.setText("10");
        // Inserting 5 would make 150, which the year filter rejects, so the text stays 10.
        year.getText().insert(1, "5");
        assertEquals("10", year.getText().toString());
    }

    @Test
    public void listingShowsEveryDrugWithItsDosesAndSearchFiltersByName() {
        // These extras match what the calculator sends for 2 years 5 months with no weight.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugsListingActivity.class)
                .putExtra("age", 29).putExtra("weight", 12.0);
        DrugsListingActivity listing = Robolectric.buildActivity(DrugsListingActivity.class, intent).setup().get();
        // Running the looper lets the adapter fill before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(listing.getString(R.string.activity_drugs_listing), listing.getSupportActionBar().getTitle());
        RecyclerView rv = find(listing.getWindow().getDecorView(), RecyclerView.class);
        // The order is checked exactly, and it is not alphabetical.
        assertEquals(Arrays.asList("Paracetamol", "Ibuprofen", "Amoxicillin", "Adrenaline"), names(rv));

        // The second row is Ibuprofen.
        View row = rv.getChildAt(1);
        assertEquals("Pain, fever or inflammation", text(row, R.id.tvIndication));
        assertEquals("Oral", text(row, R.id.tvRoute));
        assertEquals("Every 6-8 hours with food", text(row, R.id.tvFrequency));
        assertEquals(Color.parseColor("#388E3C"), ((ColorDrawable) row.findViewById(R.id.viewColor).getBackground()).getColor());
        // Each Dose of the drug gives one line, and the lines are joined by newlines. At 12 kg the
        // low-dose line is 3 mg/kg × 12 = 36 mg.
        assertEquals("60 - 120 mg (max 400 mg per dose) - 3 months and over\n"
                + "36 mg (low dose, 3 mg/kg) - mild pain, 3 months and over\n"
                + "200 - 400 mg (max 1.2 g per day) - over 12 years or 40 kg", text(row, R.id.tvDoses));

        SearchView search = find(listing.getWindow().getDecorView(), SearchView.class);
        // Matching ignores case, so "iBU" finds Ibuprofen.
        search.setQuery("iBU", false);
        assertEquals(Arrays.asList("Ibuprofen"), names(rv));
        search.setQuery("zzz", false);
        assertEquals(Arrays.asList(), names(rv));
        // The close button clears the query, and all four rows come back.
        click(search.findViewById(android.support.v7.appcompat.R.id.search_close_btn));
        assertEquals(4, names(rv).size());

        // Home in the action bar finishes the listing.
        shadowOf(listing).clickMenuItem(android.R.id.home);
        assertTrue(listing.isFinishing());
    }

    /** Clicks, then lets ButterKnife's debouncing listener take the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(RecyclerView rv) {
        // The tall explicit measure and layout let the RecyclerView attach a child for each of the
        // four rows, so getChildCount equals the number of rows shown.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) names.add(text(rv.getChildAt(i), R.id.tvDrugName));
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search from view through nested ViewGroups. It returns the first view of the
     * type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        // For a view that is not a ViewGroup, the loop condition fails at once and the search
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
