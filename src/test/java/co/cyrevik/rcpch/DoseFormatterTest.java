package co.cyrevik.rcpch;

import static org.junit.Assert.assertEquals;

import co.cyrevik.rcpch.database.model.Dose;
import co.cyrevik.rcpch.database.model.Drug;
import co.cyrevik.rcpch.utils.DoseFormatter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DoseFormatter's rules, on doses read by Gson as DbHelper reads res/raw/dose.json. */
@RunWith(RobolectricTestRunner.class)
public class DoseFormatterTest {

    private static final Gson GSON = new Gson();

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void eachCalculationTypeFormatsItsLineAndLinesJoinWithoutTrailingNewline() {
        // 1: amounts as given; a fraction kept as written; no remark when ToAmount is 0.
        assertEquals("200 - 400 mg N R", format(0, 12, "CalculationType:1,FromAmount:200,ToAmount:400"));
        assertEquals("0.125 mg N", format(0, 12, "CalculationType:1,FromAmount:0.125"));
        // 2: scaled by weight, one decimal when not whole.
        assertEquals("6 - 12 mg N R", format(0, 12, "CalculationType:2,FromAmount:0.5,ToAmount:1"));
        assertEquals("7.3 mg N R", format(0, 14.5, "CalculationType:2,FromAmount:0.5"));
        // 3 and 4: as 1 and 2 when the age condition holds.
        assertEquals("5 mg N", format(4, 2, "CalculationType:3,ConditionType:4,FromAge:3,FromAmount:5"));
        assertEquals("10 mg N R", format(4, 2, "CalculationType:4,ConditionType:4,FromAge:3,FromAmount:5"));
        // 5: weight times 3 only.
        assertEquals("37.5 mg N R", format(0, 12.5, "CalculationType:5,FromAmount:9"));
        assertEquals("36 mg N R", format(0, 12, "CalculationType:5"));
        // 6: amounts as given when the weight condition holds.
        assertEquals("250 - 500 mg N R", format(0, 12, "CalculationType:6,ConditionType:3,FromWeight:10,FromAmount:250,ToAmount:500"));
        // Unknown type adds nothing; lines are joined by newlines and the last one is dropped.
        assertEquals("", format(0, 12, "CalculationType:7,FromAmount:1"));
        assertEquals("200 mg N\n36 mg N R", format(0, 12, "CalculationType:1,FromAmount:200", "CalculationType:7", "CalculationType:5"));
    }

    @Test
    public void conditionsBoundAgeForTypes3And4AndWeightForType6() {
        // Ages 2 to 6 against FromAge 3 and ToAge 5, per condition type 0 to 5.
        String[] ages = {"", "234", "345", "456", "3456", ""};
        for (int type = 3; type <= 4; type++) {
            for (int condition = 0; condition < ages.length; condition++) {
                StringBuilder shown = new StringBuilder();
                for (int age = 2; age <= 6; age++) {
                    if (!format(age, 1, "CalculationType:" + type + ",ConditionType:" + condition
                            + ",FromAge:3,ToAge:5,FromAmount:1").isEmpty()) shown.append(age);
                }
                assertEquals("type " + type + " condition " + condition, ages[condition], shown.toString());
            }
        }
        // Weights 9.5, 10, 15, 20, 20.5 (as a to e) against FromWeight 10 and ToWeight 20.
        String[] weights = {"", "a", "bcd", "cde", ""};
        double[] values = {9.5, 10, 15, 20, 20.5};
        for (int condition = 0; condition < weights.length; condition++) {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                if (!format(0, values[i], "CalculationType:6,ConditionType:" + condition
                        + ",FromWeight:10,ToWeight:20,FromAmount:1").isEmpty()) shown.append((char) ('a' + i));
            }
            assertEquals("type 6 condition " + condition, weights[condition], shown.toString());
        }
    }

    @Test
    public void maxCapsEachScaledAmountWhenPositive() {
        assertEquals("6 - 10 mg N R", format(0, 12, "CalculationType:2,FromAmount:0.5,ToAmount:1,Max:10"));
        assertEquals("1.2 - 7.5 mg N R", format(0, 12, "CalculationType:4,ConditionType:4,FromAmount:0.1,ToAmount:1,Max:7.5"));
        // Both capped to the same value: shown once.
        assertEquals("10 mg N R", format(0, 12, "CalculationType:2,FromAmount:1,ToAmount:2,Max:10"));
        // No cap when Max is 0.
        assertEquals("1200 - 2400 mg N R", format(0, 12, "CalculationType:2,FromAmount:100,ToAmount:200"));
    }

    /** Formats doses given as JSON members over zero bounds, MaxNote "N" and Remark "R", for a drug in mg. */
    private static String format(int age, double weight, String... doses) {
        List<Dose> list = new ArrayList<>();
        for (String dose : doses) {
            list.add(GSON.fromJson("{FromWeight:0,ToWeight:0,FromAge:0,ToAge:0,FromAmount:0,ToAmount:0,"
                    + "Max:0,MaxNote:'N',Remark:'R'," + dose + "}", Dose.class));
        }
        Drug drug = GSON.fromJson("{Unit:'mg'}", Drug.class);
        drug.setDoseList(list);
        return DoseFormatter.formatDoses(age, weight, drug);
    }
}
