/*
 * Robolectric tests for the jaundice calculator tab of MainActivity and the JaundiceDetailActivity
 * chart it opens. openCalculator builds MainActivity and clicks bottom-navigation tab 2. go then
 * types the four values and presses Go. It returns the started chart intent, or null when the
 * input is refused, in which case error() reads the message left on a field. The chart tests
 * either feed go's intent to JaundiceDetailActivity or build intents by hand per gestation band,
 * and read the LineChart datasets. TestSupport.reset runs after every test.
 */
package co.cyrevik.rcpch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import co.cyrevik.rcpch.activity.JaundiceDetailActivity;
import co.cyrevik.rcpch.activity.MainActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs 9 and 10: the jaundice calculator (tab 2) and the chart it opens. */
@RunWith(RobolectricTestRunner.class)
public class JaundiceTest {

    /**
     * The order here is the order of the values passed to go: gestation, day, hour, bilirubin.
     */
    private static final int[] FIELDS = {R.id.edtGestation, R.id.edtDay, R.id.edtHour, R.id.edtBilirubin};

    @After
    public void tearDown() throws Exception {
        // Runs after every test, so shared state set up by one test is not carried into the next.
        TestSupport.reset();
    }

    /** MainActivity with the Jaundice Calculator tab picked from the bottom navigation. */
    private MainActivity openCalculator() throws Exception {
        // Called before the activity is built, so its setup runs with it in place.
        TestSupport.useDeadApi();
        // Granting the permission first means MainActivity makes no permission request during
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).getViewAtPosition(2).performClick();
        // Idling runs the main-thread work posted by the tab click, such as the fragment switch,
        // before the calculator's fields are looked up.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Types gestation, day, hour and bilirubin (clearing old errors) and presses Go. */
    private Intent go(MainActivity main, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = main.findViewById(FIELDS[i]);
            field.setText(values[i]);
            // Clearing each error first means error() later reads only what this press of Go sets.
            field.setError(null);
        }
        main.findViewById(R.id.btnGo).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity gives null when nothing was started, which is how a refused input
        // shows up to the callers.
        return shadowOf(main).getNextStartedActivity();
    }

    private static CharSequence error(MainActivity main, int id) {
        return ((EditText) main.findViewById(id)).getError();
    }

    /**
     * Asserts that the dataset holds exactly one entry and returns it. The tests use this to read
     * the plotted point.
     */
    private static Entry only(LineData data, int index) {
        List<Entry> values = data.getDataSetByIndex(index).getValues();
        assertEquals(1, values.size());
        return values.get(0);
    }

    @Test
    public void calculatorSendsTheEnteredValuesToTheChartAndResetClears() throws Exception {
        MainActivity main = openCalculator();
        // Day 2 plus hour 6 gives 2 + 6/24 = 2.25 days. 10 mg/dL is sent as 172, the factor 17.2
        // matching 31.9 → 548.7 below.
        Intent chart = go(main, "30", "2", "6", "10");

        assertEquals(JaundiceDetailActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(30, chart.getIntExtra("gestation", 0));
        assertEquals(2.25f, chart.getFloatExtra("age", 0), 1e-4);
        assertEquals(172f, chart.getFloatExtra("bilirubin", 0), 1e-3);
        assertEquals("mg/dL", chart.getStringExtra("unit"));
        assertEquals("mg/dL", chart.getStringExtra("bilirubinName"));
        // With the default mg/dL unit no multiplier extra is sent. The micromol/litre test below
        // expects a multiplier of 1.
        assertFalse(chart.hasExtra("multiplier"));

        // Reset keeps the gestation and empties day, hour and bilirubin.
        main.findViewById(R.id.btnReset).performClick();
        assertEquals("30", ((EditText) main.findViewById(R.id.edtGestation)).getText().toString());
        for (int i = 1; i < FIELDS.length; i++) {
            assertEquals("", ((EditText) main.findViewById(FIELDS[i])).getText().toString());
        }
    }

    @Test
    public void checksPutTheirErrorsOnTheFieldsAndAcceptTheLimits() throws Exception {
        MainActivity main = openCalculator();
        String tooOld = "Age must be younger than 11 Days for Gestation weeks!";
        // Each row holds the four typed values, then the field expected to carry the error, then
        // its message. At 35 weeks, day 12 is refused, and so is day 11 once one hour is added.
        Object[][] refused = {
                {"", "1", "", "5", R.id.edtGestation, "Please enter Gestation weeks!"},
                {"27", "1", "", "5", R.id.edtGestation, "Gestation weeks must be greater than 27"},
                {"43", "1", "", "5", R.id.edtGestation, "Gestation weeks must be smaller than 42"},
                {"30", "", "", "5", R.id.edtDay, "Please enter Age!"},
                {"35", "12", "", "5", R.id.edtDay, tooOld},
                {"35", "11", "1", "5", R.id.edtDay, tooOld},
                {"30", "1", "", "", R.id.edtBilirubin, "Please enter Bilirubin level!"},
                {"34", "1", "", "32", R.id.edtBilirubin, "Bilirubin level must be smaller than 550 for Gestation 34 weeks."},
                {"35", "1", "", "30", R.id.edtBilirubin, "Bilirubin level must be smaller than 514 for Gestation 35 weeks."},
        };
        for (Object[] c : refused) {
            // Labels every assertion with the row's input, so a failure shows which case broke.
            String msg = c[0] + "/" + c[1] + "/" + c[2] + "/" + c[3];
            assertNull(msg, go(main, (String) c[0], (String) c[1], (String) c[2], (String) c[3]));
            // String.valueOf turns a missing error into "null", so the comparison fails instead of
            // throwing.
            assertEquals(msg, c[5], String.valueOf(error(main, (Integer) c[4])));
        }

        // mg/dL is checked as micromol/litre: 31.9 and 29 mg/dL are 548.7 and 498.8.
        String[][] accepted = {{"28", "", "23", "31.9"}, {"42", "11", "", "29"}};
        // The accepted rows sit on the edges. One is 28 weeks with an age given only as 23 hours.
        // The other is 42 weeks at day 11 with no hour.
        for (String[] c : accepted) {
            assertEquals(Integer.parseInt(c[0]), go(main, c).getIntExtra("gestation", 0));
        }
    }

    @Test
    public void micromolPerLitreIsCappedAndSentAsTyped() throws Exception {
        MainActivity main = openCalculator();
        ((Spinner) main.findViewById(R.id.spnUnit)).setSelection(1);
        // Idling delivers the spinner's selection to the calculator before the first press of Go.
        shadowOf(getMainLooper()).idle();

        // 550.5 is over the 550 limit for 30 weeks, so no chart opens.
        assertNull(go(main, "30", "1", "", "550.5"));
        assertEquals("Bilirubin level must be smaller than 550 for Gestation 30 weeks.",
                String.valueOf(error(main, R.id.edtBilirubin)));
        assertNull(go(main, "35", "1", "", "513.5"));
        assertEquals("Bilirubin level must be smaller than 514 for Gestation 35 weeks.",
                String.valueOf(error(main, R.id.edtBilirubin)));

        // A value typed in micromol/litre goes out unscaled, as 200 with a multiplier of 1.
        Intent chart = go(main, "30", "1", "", "200");
        assertEquals(200f, chart.getFloatExtra("bilirubin", 0), 1e-4);
        assertEquals(1f, chart.getFloatExtra("multiplier", 0), 0);
        assertEquals("micromol/litre", chart.getStringExtra("unit"));
        assertEquals("micromol/litre", chart.getStringExtra("bilirubinName"));
    }

    @Test
    public void chartScreenShowsTheCalculatorsPointAndUpCloses() throws Exception {
        // Same input as the first test, so the plotted point should be at 2.25 days and 172.
        Intent intent = go(openCalculator(), "30", "2", "6", "10");
        JaundiceDetailActivity detail = Robolectric.buildActivity(JaundiceDetailActivity.class, intent).setup().get();

        assertEquals(detail.getString(R.string.activity_jaundice_detail), detail.getSupportActionBar().getTitle());
        LineData data = ((LineChart) detail.findViewById(R.id.lineChart1)).getData();
        // The point is the last dataset of the first chart.
        Entry point = only(data, data.getDataSetCount() - 1);
        assertEquals(2.25f, point.getX(), 1e-4);
        assertEquals(172f, point.getY(), 1e-3);

        // The Up (home) item finishes the chart screen.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void eachGestationBandDrawsItsChartsAndThePoint() {
        // gestation, exchange transfusion and phototherapy thresholds from day 3 (micromol/litre)
        int[][] bands = {{28, 280, 180}, {32, 300, 200}, {33, 320, 220}, {35, 0, 0}};
        // Each intent is built by hand, bypassing the calculator's checks. The zero thresholds for
        // 35 weeks are never read, because that band takes the other branch.
        for (int[] band : bands) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JaundiceDetailActivity.class)
                    .putExtra("gestation", band[0]).putExtra("age", 3.5f).putExtra("bilirubin", 250f)
                    .putExtra("unit", "micromol/litre").putExtra("multiplier", 1f);
            JaundiceDetailActivity detail = Robolectric.buildActivity(JaundiceDetailActivity.class, intent).setup().get();
            LineData first = ((LineChart) detail.findViewById(R.id.lineChart1)).getData();
            LineData second = ((LineChart) detail.findViewById(R.id.lineChart2)).getData();
            // From 35 weeks two charts are drawn. The first has 7 datasets and the second has 10,
            // with the point in index 9. Below 35 weeks only the first chart has data, with 3
            // datasets.
            boolean older = band[0] >= 35;
            String msg = "gestation " + band[0];

            assertEquals(msg, older ? 7 : 3, first.getDataSetCount());
            if (older) {
                assertEquals(msg, 10, second.getDataSetCount());
                Entry point = only(second, 9);
                assertEquals(msg, 3.5f, point.getX(), 0);
                assertEquals(msg, 250f, point.getY(), 0);
            } else {
                assertNull(msg, second);
                // Entry 2 of dataset 0 and of dataset 1 is the day-3 value of the
                // exchange-transfusion and phototherapy thresholds given in the band row.
                assertEquals(msg, band[1], first.getDataSetByIndex(0).getValues().get(2).getY(), 0);
                assertEquals(msg, band[2], first.getDataSetByIndex(1).getValues().get(2).getY(), 0);
            }
            // In every band the first chart also ends with a one-entry dataset holding the point
            // at 3.5 days and 250.
            Entry point = only(first, first.getDataSetCount() - 1);
            assertEquals(msg, 3.5f, point.getX(), 0);
            assertEquals(msg, 250f, point.getY(), 0);
            // The second chart and both older-child labels are visible only from 35 weeks and gone
            // below that.
            int shown = older ? View.VISIBLE : View.GONE;
            assertEquals(msg, shown, detail.findViewById(R.id.layoutChart2).getVisibility());
            assertEquals(msg, shown, detail.findViewById(R.id.tvLabel1OlderChild).getVisibility());
            assertEquals(msg, shown, detail.findViewById(R.id.tvLabel2OlderChild).getVisibility());
        }
    }
}
