/*
 * Main screen of the app, which switches between four content fragments from a bottom navigation
 * bar and keeps the action bar title matched to the chosen tab. On first run, and whenever the
 * user confirms the download menu's dialog, fetchContent requests guidelines and supplements,
 * saves each list through AppPreferences, and starts a PDF or image download task for every
 * document URL. The progress dialog and the download counters it uses live in App and are shared
 * with those tasks. Each creation also reschedules a daily reminder alarm handled by AlarmReceiver
 * and, on Android 13 and later, asks for the notification permission.
 */
package co.cyrevik.rcpch.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import co.cyrevik.rcpch.AlarmReceiver;
import co.cyrevik.rcpch.App;
import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseActivity;
import co.cyrevik.rcpch.data.GuidelineCategory;
import co.cyrevik.rcpch.data.GuidelineGroup;
import co.cyrevik.rcpch.data.GuidelineTopic;
import co.cyrevik.rcpch.fragment.FragmentDrugs;
import co.cyrevik.rcpch.fragment.FragmentGuideline;
import co.cyrevik.rcpch.fragment.FragmentJaundice;
import co.cyrevik.rcpch.fragment.FragmentTeaching;
import co.cyrevik.rcpch.fragment.RatingHelper;
import co.cyrevik.rcpch.network.ApiClient;
import co.cyrevik.rcpch.network.ImageDownloadTask;
import co.cyrevik.rcpch.network.PdfDownloadTask;
import co.cyrevik.rcpch.prefs.AppPreferences;
import co.cyrevik.rcpch.utils.ImageUtils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;

import rx.Subscriber;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    /**
     * Filled in by MainActivity_ViewBinding from the bottom_navigation view in the layout.
     */
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigationView;

    SharedPreferences preferences;

    /**
     * Read when the activity is constructed, which is after App.onCreate has set the instance.
     */
    App app = App.getInstance();

    /*
    This is the method that downloads all the guidelines, PDFs, images, drugs etc.
     */
    private void fetchContent() {
        // Keeps the device awake while files download. A failed request with no download left
        // clears the flag here; otherwise the last download task does.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The dialog is shown before either request starts, so the error handlers and the download
        // tasks always find one to update or dismiss.
        app.showProgress(MainActivity.this);
        // The request runs on an IO thread, and its callbacks come back on the main thread because
        // they touch the window flags and the dialog.
        ApiClient.getInstance().getGuidelines()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<GuidelineCategory>>() {

                    // Completion does nothing, so the dialog and the keep-screen-on flag stay as
                    // they are at this point.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and close the progress unless downloads are still
                        // running. Guidelines saved earlier stay as they were.
                        Log.d("Download Images", "error!" + e);
                        // Both requests run at once and share these counters, so the dialog is
                        // only closed when every download started so far has finished. For
                        // example, with 5 started and 3 done it stays open; with 5 and 5 it
                        // closes.
                        if (app.totalImages == app.imagesDone) {
                            app.dismissProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }

                    @Override
                    public void onNext(List<GuidelineCategory> categories) {
                        // The list is stored before any file is fetched, so the saved guidelines
                        // are replaced even if some downloads later fail.
                        AppPreferences.getInstance(MainActivity.this).saveGuidelines(categories);
                        // Walks category, then group, then document; every document URL is passed
                        // on, and a URL listed twice is downloaded twice.
                        for (int i = 0; i < categories.size(); i++) {
                            List<GuidelineGroup> categoryList = categories.get(i).getCategories();
                            for (int j = 0; j < categoryList.size(); j++) {
                                for (int k = 0; k < categoryList.get(j).getDocuments().size(); k++) {
                                    downloadFile(categoryList.get(j).getDocuments().get(k).getDocumentUrl());
                                }
                            }
                        }
                    }
                });

        ApiClient.getInstance().getSupplements()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<GuidelineTopic>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and close the progress unless downloads are still
                        // running. Supplements saved earlier stay as they were.
                        Log.d("Download Images", "error!" + e);
                        if (app.totalImages == app.imagesDone) {
                            app.dismissProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }

                    @Override
                    public void onNext(List<GuidelineTopic> supplements) {
                        // The supplements are saved first, and the walk below mirrors the
                        // guideline one.
                        AppPreferences.getInstance(MainActivity.this).saveSupplements(supplements);
                        // Walks topic, then group, then document, and passes each URL to
                        // downloadFile.
                        for (int i = 0; i < supplements.size(); i++) {
                            List<GuidelineGroup> supplementList = supplements.get(i).getCategories();
                            for (int j = 0; j < supplementList.size(); j++) {
                                for (int k = 0; k < supplementList.get(j).getDocuments().size(); k++) {
                                    downloadFile(supplementList.get(j).getDocuments().get(k).getDocumentUrl());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Chooses a download task from the URL's extension and counts it in App.totalImages before
     * starting it, so PDFs are counted as well. The extension must equal "pdf" exactly to get a
     * PdfDownloadTask, an extension that ImageUtils accepts gets an ImageDownloadTask, and any
     * other URL is skipped without being counted.
     */
    private void downloadFile(String url) {
        String extension = ImageUtils.getExtension(url);
        if (extension.equals("pdf")) {
            app.totalImages++;
            new PdfDownloadTask(MainActivity.this).execute(url);
        } else if (ImageUtils.isImageExtension(extension)) {
            app.totalImages++;
            new ImageDownloadTask(MainActivity.this).execute(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When "firstrun" has never been written it reads as true, so a fresh install fetches
        // content at once.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (preferences.getBoolean("firstrun", true)) {
            fetchContent();
            // The flag is written as soon as the requests start, not when they finish; later
            // refreshes come only from the download menu item.
            preferences.edit().putBoolean("firstrun", false).apply();
        }

        bottomNavigationView.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        bottomNavigationView.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // The tabs come from R.menu.nav, and their order must match both the titles array and the
        // switch below.
        new AHBottomNavigationAdapter(this, R.menu.nav).setupWithBottomNavigation(bottomNavigationView);

        // Indexed by tab position 0 to 3; a fifth menu item would make titles[position] throw
        // ArrayIndexOutOfBoundsException.
        final String[] titles = {"Guidelines", "Drugs Calculator", "Jaundice Calculator", "Supplements to the guidelines"};

        bottomNavigationView.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Tapping the tab that is already selected returns false and leaves the fragment
                // and title unchanged.
                if (!wasSelected) {
                    FragmentTransaction transaction;
                    // Each case puts a new fragment instance in the container, so the state of the
                    // previous tab's fragment is not kept.
                    switch (position) {
                        case 0:
                            transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, FragmentGuideline.newInstance());
                            transaction.commit();
                            break;
                        case 1:
                            transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, FragmentDrugs.newInstance());
                            transaction.commit();
                            break;
                        case 2:
                            transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, FragmentJaundice.newInstance());
                            transaction.commit();
                            break;
                        case 3:
                            transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.fragment_container, FragmentTeaching.newInstance());
                            transaction.commit();
                            break;
                    }
                    // requireNonNull throws if the theme provides no action bar.
                    Objects.requireNonNull(getSupportActionBar()).setTitle(titles[position]);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Every creation, including recreation after a configuration change, starts on the
        // guidelines tab.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, FragmentGuideline.newInstance());
        transaction.commit();
        Objects.requireNonNull(getSupportActionBar()).setTitle(titles[0]);

        RatingHelper.checkRating(this);

        //This is an instance of AlarmManager
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        //This contains details of your intention to alert user
        Intent alarmReceiverIntent = new Intent(this, AlarmReceiver.class);
        alarmReceiverIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // receiver, so each launch reschedules the alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                alarmReceiverIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day of the month, so day 31 becomes the last day of a following
        // month that has only 30 days.
        calendar.add(Calendar.MONTH, 1);

        //This is where the alarm is set to repeat daily, starting one month from now
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        // Getting notification permissions for the application
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 added POST_NOTIFICATIONS as a runtime permission; earlier versions grant
            // notifications without asking, so nothing is requested there.
            String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                onNotificationsAllowed();
            } else {
                // Request code 0 is the value onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this, permissions, 0);
            }
        }
    }

    private void onNotificationsAllowed() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated download item appear in the action bar.
        getMenuInflater().inflate(R.menu.download, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the download item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_download) {
            showUpdateDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks before refetching, because fetchContent cannot be cancelled once it starts; Continue
     * runs it whatever the first-run flag says.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Update Content");
        builder.setMessage("\nYou are about to update the MPS app content.\n" +
                "\nIt's best to do this over wifi if possible, if you are updating the content via your mobile data connection please" +
                " bear in mind you will use a portion of your data allowance.\n" +
                "\nOnce you start the update it can't be stopped.");
        builder.setPositiveButton("Continue", (dialog, which) -> {
            dialog.dismiss();
            fetchContent();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is called only after show(), because the dialog's buttons are null until then.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.stop_red));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        //After the notifications permission is requested, get the permission results here and if
        //the user agrees then notifications will appear in the app
        if (requestCode == 0) {
            // An empty result array, which a cancelled request returns, counts as a refusal, and a
            // refusal closes the activity after the toast.
            if (grantResults.length > 0 && grantResults[0] == (PackageManager.PERMISSION_GRANTED)) {
                onNotificationsAllowed();
            } else {
                Toast.makeText(this, "Permissions are required in order to run this app!", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
