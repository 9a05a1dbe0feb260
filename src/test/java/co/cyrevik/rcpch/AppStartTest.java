/*
 * Starts the app under Robolectric and checks that the application object is App and that it holds
 * a repository. Then it builds the splash activity through its lifecycle and checks that both its
 * text views are visible and non-empty before printing their text. Nothing is asserted about the
 * exact wording, so string changes don't break it.
 */
package co.cyrevik.rcpch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import co.cyrevik.rcpch.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, and the README's start command: Robolectric creates App from the manifest and launches
 * the launcher activity; the test prints what the splash screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() throws Exception {
        // TestSupport.reset runs after every test here, whatever the test changed.
        TestSupport.reset();
    }

    @Test
    public void appStartsAndSplashShowsItsTexts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.getInstance().getRepository());

        // setup() runs create, start and resume, so the layout is inflated before the views are
        // looked up.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView terms = splash.findViewById(R.id.tv_term_and_condition);
        TextView start = splash.findViewById(R.id.tv_start);
        assertEquals(View.VISIBLE, terms.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(terms.getText().length() > 0);
        assertTrue(start.getText().length() > 0);

        System.out.println("Splash screen of " + splash.getString(R.string.app_name) + ":");
        System.out.println("  [" + terms.getText() + "]");
        System.out.println("  [" + start.getText() + "]");
    }
}
