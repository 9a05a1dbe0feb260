/*
 * Tests the rating prompt, both through MainActivity launches and by calling
 * RatingHelper.checkRating directly. Time passing is simulated by moving AppPreferences' stored
 * launch time back. The first check only records that time. The dialog appears once a full day has
 * passed. Later restarts the wait, while No thanks and Rate stop any further prompt. shown()
 * counts every dialog ShadowDialog has recorded, so the assertions compare running totals.
 */
package co.cyrevik.rcpch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import co.cyrevik.rcpch.activity.MainActivity;
import co.cyrevik.rcpch.fragment.RatingHelper;
import co.cyrevik.rcpch.prefs.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: the rating prompt MainActivity asks for on each launch, and the rule behind it. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void launchAfterADayOffersRatingAndRateOpensTheStore() throws Exception {
        TestSupport.useDeadApi();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppPreferences prefs = AppPreferences.getInstance(first);
        assertTrue(prefs.isFirstLaunch());
        // Moving the stored launch time back a day makes the next launch look a day later.
        prefs.setLaunchTime(prefs.getLaunchTime() - DAY);

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // Rate records the answer, closes the dialog and opens the store page.
        rating.findViewById(R.id.tvRate).performClick();
        assertTrue(prefs.isRateApp());
        assertFalse(rating.isShowing());
        Intent market = shadowOf(later).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=co.cyrevik.rcpch", market.getDataString());

        // Counted before the third launch, so that launch can be shown to add no dialog.
        int dialogs = shown();
        prefs.setLaunchTime(prefs.getLaunchTime() - DAY);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(dialogs, shown()); // rated: never asked again
    }

    @Test
    public void ratingRuleWaitsADayAndRemembersTheAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppPreferences prefs = AppPreferences.getInstance(activity);

        RatingHelper.checkRating(activity); // first launch: only records the time
        assertTrue(prefs.isFirstLaunch());
        long now = prefs.getLaunchTime();
        assertTrue(now > 0);
        assertEquals(0, shown());

        // A minute short of a full day shows no dialog.
        prefs.setLaunchTime(now - DAY + 60000L); // a minute short of a day
        RatingHelper.checkRating(activity);
        assertEquals(0, shown());

        prefs.setLaunchTime(now - DAY);
        assertEquals(1, check(activity, R.id.tvLater));
        // Later moves the stored launch time up to at least the time first recorded.
        assertTrue(prefs.getLaunchTime() >= now); // the wait starts again
        assertFalse(prefs.isNoThanks() || prefs.isRateApp());
        // Because Later restarted the wait, an immediate check adds nothing and the total stays at
        // 1.
        RatingHelper.checkRating(activity);
        assertEquals(1, shown());

        prefs.setLaunchTime(now - DAY);
        assertEquals(2, check(activity, R.id.tvNoThanks));
        assertTrue(prefs.isNoThanks());
        // After No thanks, even a full day later nothing is shown.
        prefs.setLaunchTime(now - DAY);
        RatingHelper.checkRating(activity);
        assertEquals(2, shown());
    }

    /** Runs the check, answers the dialog it shows and returns how many dialogs were shown. */
    private static int check(Activity activity, int answer) {
        RatingHelper.checkRating(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(answer).performClick();
        assertFalse(dialog.isShowing());
        return shown();
    }

    private static int shown() {
        return ShadowDialog.getShownDialogs().size();
    }
}
