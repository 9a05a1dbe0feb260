package co.cyrevik.rcpch.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;

import co.cyrevik.rcpch.App;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Counts PDFs in the same App.imagesDone and App.totalImages as images, so mixed downloads finish
 * together.
 */
public class PdfDownloadTask extends AsyncTask<String, Void, InputStream> {
    App app = App.getInstance();

    private WeakReference<Activity> activityRef;
    private String url;

    public PdfDownloadTask(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    /**
     * Only opens the connection: the body is read later on the writer thread. Returns null on
     * failure.
     */
    private InputStream downloadStream(String url) {
        this.url = url;
        try {
            return new URL(url).openStream();
        } catch (Exception e) {
            Log.d("DownloadPdf", "Exception 1, Something went wrong!");
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected InputStream doInBackground(String... urls) {
        return downloadStream(urls[0]);
    }

    @Override
    protected void onPostExecute(InputStream downloadedStream) {

        // Counted even when opening failed, keeping the shared total reachable.
        app.imagesDone++;
        // Files are written through the application context, which outlives the activity.
        savePdf(app, downloadedStream, url.substring(url.lastIndexOf("/") + 1));

    }

    public void savePdf(final Context context, final InputStream inputStream, final String fileName) {

        Log.d("Download PDFs", "completed " + app.imagesDone + " of " + app.totalImages);
        app.updateDownloadMessage(app.imagesDone);

        // All downloads finished: hide the progress, let the screen sleep again and reset the counters
        if (app.totalImages == app.imagesDone) {
            app.dismissProgress();
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            app.imagesDone = 0;
            app.totalImages = 0;
        }

        // Network reading happens here, on a plain thread, not in doInBackground. Both streams are
        // closed whether or not the copy succeeds.
        Runnable downloadRunnable = new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                     InputStream in = inputStream) {
                    IOUtils.copy(in, out, 1024);
                } catch (Exception e) {
                    Log.d("savePdf", "Exception 2, Something went wrong!");
                    e.printStackTrace();
                    // A failed download leaves no partial file, so the viewer loads the link instead.
                    context.deleteFile(fileName);
                }
            }
        };
        new Thread(downloadRunnable).start();
    }


}
