/*
 * Holds process-wide state reached through the static getInstance: the DataManager repository, one
 * shared progress dialog, and the counters that MainActivity uses to track content downloads.
 * onCreate sets the instance first, then installs the default font through ViewPump and
 * Calligraphy and starts analytics. showProgress must run before dismissProgress or
 * updateDownloadMessage, because both use the dialog it creates.
 */
package co.cyrevik.rcpch;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;

import co.cyrevik.rcpch.manager.DataManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class App extends Application {

    /**
     * Replaced on every showProgress call, so dismissProgress only reaches the most recent dialog.
     */
    ProgressDialog progressDialog;
    private static App instance;
    private DataManager repository;
    /**
     * MainActivity raises totalImages for every PDF or image download it starts and compares it
     * with imagesDone to decide when the dialog may close.
     */
    public int totalImages, imagesDone;


    public static App getInstance() {
        return instance;
    }

    public DataManager getRepository() {
        return repository;
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }

    public void showProgress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * With totalImages at 10 and filesDone at 3, the first line reads "Downloading image 3 of 10".
     */
    public void updateDownloadMessage(int filesDone) {
        progressDialog.setMessage("Downloading image " + filesDone + " of " + totalImages
                + "\nYou'll have access to all our guidelines offline very soon!");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so fields such as MainActivity's app, which are read when an
        // activity is constructed, see a non-null instance.
        instance = this;
        repository = new DataManager(this);

        ViewPump.Builder fontInjectorBuilder = ViewPump.builder();

        fontInjectorBuilder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Montserrat-Regular.ttf")
                .setFontAttrId(R.attr.fontPath).build()));
        ViewPump.init(fontInjectorBuilder.build());

        // Called to create the analytics instance; the returned object is not kept.
        FirebaseAnalytics.getInstance(this);

    }

}
