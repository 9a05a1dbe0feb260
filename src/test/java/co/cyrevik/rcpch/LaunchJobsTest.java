/*
 * Robolectric tests of the screens and system hooks around MainActivity. They cover the terms
 * links on the splash and onboarding screens, and the path from splash through onboarding to the
 * four bottom-navigation tabs. They also cover the daily reminder alarm and the notification its
 * receiver posts, the notification-permission request and how its result is handled, and the photo
 * screen loading its image. setUp calls TestSupport.useDeadApi before each test and tearDown calls
 * TestSupport.reset after it. Several tests build MainActivity without granting the permission, so
 * its request is still made during setup.
 */
package co.cyrevik.rcpch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.cyrevik.rcpch.activity.MainActivity;
import co.cyrevik.rcpch.activity.OnboardingActivity;
import co.cyrevik.rcpch.activity.PhotoActivity;
import co.cyrevik.rcpch.activity.SplashActivity;
import co.cyrevik.rcpch.fragment.FragmentDrugs;
import co.cyrevik.rcpch.fragment.FragmentGuideline;
import co.cyrevik.rcpch.fragment.FragmentJaundice;
import co.cyrevik.rcpch.fragment.FragmentTeaching;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 3, 14, 15 and 16: the screens and system hooks around the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    /**
     * Data string that both terms texts must open with ACTION_VIEW.
     */
    private static final String TERMS = "https://docs.example/document/terms-and-conditions";
    /**
     * Robolectric's application, used for package-manager lookups, system services and permission
     * grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.useDeadApi();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void termsTextsOpenTheTermsPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_term_and_condition).performClick();
        Intent fromSplash = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fromSplash.getAction());
        assertEquals(TERMS, fromSplash.getDataString());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // The onboarding terms text is found by position: it is the first child of the root view
        // inside android.R.id.content.
        ViewGroup root = (ViewGroup) ((ViewGroup) onboarding.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        Intent fromOnboarding = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fromOnboarding.getAction());
        assertEquals(TERMS, fromOnboarding.getDataString());
    }

    @Test
    public void startLeadsThroughOnboardingToTheFourTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_start).performClick();
        Intent toOnboarding = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), toOnboarding.getComponent().getClassName());
        // Pressing start both opens onboarding and finishes the splash.
        assertTrue(splash.isFinishing());

        // Onboarding is built from the splash's own intent, so it starts as it would in the app.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, toOnboarding).setup().get();
        onboarding.findViewById(R.id.btnStart).performClick();
        Intent toMain = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        AHBottomNavigation nav = main.findViewById(R.id.bottom_navigation);
        assertEquals(4, nav.getItemsCount());
        Class<?>[] fragments = {FragmentGuideline.class, FragmentDrugs.class, FragmentJaundice.class, FragmentTeaching.class};
        String[] titles = {"Guidelines", "Drugs Calculator", "Jaundice Calculator", "Supplements to the guidelines"};
        // Tab 0 comes last, so every click moves away from the tab chosen before it.
        for (int tab : new int[] {1, 2, 3, 0}) {
            nav.getViewAtPosition(tab).performClick();
            shadowOf(getMainLooper()).idle();
            // Each tab index maps to its fragment class in fragment_container and to its action
            // bar title.
            assertEquals(fragments[tab],
                    main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
            assertEquals(titles[tab], main.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void alarmFromMainActivityPostsTheReminder() throws Exception {
        // The receiver must be declared in the manifest for the alarm's broadcast to reach it.
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, AlarmReceiver.class), 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlarmManager alarms = main.getSystemService(AlarmManager.class);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The first alarm fires more than 27 days from now and then repeats every day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 27 * AlarmManager.INTERVAL_DAY);
        // The alarm's PendingIntent must target AlarmReceiver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        new AlarmReceiver().onReceive(app, fired); // Robolectric delivers no broadcast to a filterless receiver
        // The receiver posts its notification with id 0.
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Reminder", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.mps_logo, reminder.getSmallIcon().getResId());
        // Tapping the reminder opens MainActivity.
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void deniedNotificationPermissionClosesMainScreen() throws Exception {
        // The permission must be declared in the manifest for the runtime request to be possible.
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.POST_NOTIFICATIONS));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission is not granted here, so MainActivity requests it during setup with
        // request code 0.
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
        assertEquals(Arrays.asList(perms), Arrays.asList(request.requestedPermissions));

        // A denial under code 0 shows a toast and finishes the screen.
        main.onRequestPermissionsResult(0, perms, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permissions are required in order to run this app!", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationPermissionGrantedKeepsMainScreen() {
        String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
        MainActivity asked = Robolectric.buildActivity(MainActivity.class).setup().get();
        asked.onRequestPermissionsResult(0, perms, new int[] {PackageManager.PERMISSION_GRANTED});
        // A grant under code 0 and a denial under code 1 both leave the screen open and show no
        // toast.
        asked.onRequestPermissionsResult(1, perms, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(asked.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Once the permission is already granted, a new MainActivity requests nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity allowed = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(allowed).getLastRequestedPermission());
    }

    @Test
    public void photoScreenShowsTheLifeSupportChart() throws Exception {
        assertNotNull(app.getPackageManager().getActivityInfo(new ComponentName(app, PhotoActivity.class), 0));
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        ImageView image = photo.findViewById(R.id.image);
        // The drawable is polled with TestSupport.idleUntil instead of being read once right after
        // setup.
        TestSupport.idleUntil(() -> image.getDrawable() != null);
    }
}
