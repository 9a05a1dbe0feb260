package co.cyrevik.rcpch.network;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;

import co.cyrevik.rcpch.App;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * Downloads one image per task. It shares App.imagesDone and App.totalImages with the other
 * download tasks, so one progress display covers all of them.
 */
public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
    App app = App.getInstance();

    private WeakReference<Activity> activityRef;
    private String url;

    public ImageDownloadTask(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    /**
     * Returns null on any failure, including data BitmapFactory cannot decode. The url is kept so
     * onPostExecute can name the file.
     */
    private Bitmap downloadBitmap(String url) {
        this.url = url;
        Bitmap bm = null;
        try {
            InputStream downloadStream = new URL(url).openStream();
            bm = BitmapFactory.decodeStream(downloadStream);
            downloadStream.close();
        } catch (Exception e) {
            Log.d("DownloadImage", "Exception 1, Something went wrong!");
            e.printStackTrace();
        }
        return bm;
    }


    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first URL is used; extra arguments are ignored.
        return downloadBitmap(urls[0]);
    }

    @Override
    protected void onPostExecute(Bitmap downloadedImage) {

        // Counted even when the download failed, so the progress still reaches totalImages.
        app.imagesDone++;
        // Files are written through the application context, which outlives the activity.
        // The file name is the text after the last '/', e.g. ".../img/a.png" gives "a.png". A url
        // with no '/' gives the whole string (-1 + 1 = 0).
        saveImage(app, downloadedImage, url.substring(url.lastIndexOf("/") + 1));

    }

    public void saveImage(final Context context, final Bitmap bmp, final String fileName) {

        Log.d("Download images", "completed " + app.imagesDone + " of " + app.totalImages);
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

        Runnable downloadRunnable = new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                    // PNG is lossless, so the quality value 100 is ignored.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    Log.d("saveImage", "Exception 2, Something went wrong!");
                    e.printStackTrace();
                    // A failed download leaves no empty file, so the viewer loads the link instead.
                    context.deleteFile(fileName);
                }
            }
        };
        // The write runs off the UI thread. Completion was counted above, before the write, so the
        // last file may still be writing when progress is dismissed.
        new Thread(downloadRunnable).start();
    }
}
