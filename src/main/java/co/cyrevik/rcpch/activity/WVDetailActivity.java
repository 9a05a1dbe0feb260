/*
 * Shows a single PDF or image named by a link passed in the launching intent. It prefers a copy
 * already saved in the app's private file storage and otherwise fetches the link with Glide.
 * start() packs the title and link extras that onCreate reads back. The base class inflates the
 * layout and binds the three views before onCreate's own code runs, so the views are ready here.
 * The file extension picks which of the PDF view, the zoomable photo view or the "not supported"
 * text is made visible; the others keep the visibility the layout gives them.
 */
package co.cyrevik.rcpch.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseActivity;
import co.cyrevik.rcpch.utils.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileInputStream;
import java.util.Objects;

public class WVDetailActivity extends BaseActivity {
    /**
     * Both are read from intent extras in onCreate; link must be non-null there, since its
     * substring is taken without a check.
     */
    private String title,link;

    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tvNotSupported)
    TextView tvNotSupported;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wv_detail;
    }

    /**
     * These extra keys must match the ones onCreate reads; a null link makes onCreate throw.
     */
    public static void start(Context context, String title,String link) {
        Intent i = new Intent(context, WVDetailActivity.class);
        i.putExtra("title",title);
        i.putExtra("link",link);
        context.startActivity(i);
    }

    /**
     * Decodes a file from this app's private files directory by bare name. Returns null when the
     * file can't be opened or the data can't be decoded; an exception is only logged.
     */
    public Bitmap loadBitmap(Context context, String picName){
        Bitmap b = null;
        FileInputStream fis;
        try {
            fis = context.openFileInput(picName);
            b = BitmapFactory.decodeStream(fis);
            fis.close();

        }
        catch (Exception e) {
            Log.d("saveImage", "Exception 3, Something went wrong!");
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");

        final CircularProgressDrawable cpd = new CircularProgressDrawable(this);
        cpd.setStrokeWidth(15f);
        cpd.setCenterRadius(50f);
        cpd.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        cpd.start();

        // requireNonNull throws if the theme supplies no action bar, so the second call is only
        // reached when one exists.
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A locally stored copy is named after the last path segment of the link, without "small"
        File storedFile = getApplicationContext().getFileStreamPath(link.substring(link.lastIndexOf("/") + 1).replace("small",""));
        // The extension comes from the stored name, so "small" is already removed; e.g. a link
        // ending in /thumb_small.jpg is looked up as thumb_.jpg.
        String type = ImageUtils.getExtension(storedFile.getName());

        // With a local copy nothing is fetched from the network; otherwise the same extension
        // decides how the link is loaded remotely.
        if(storedFile.exists()) {
                if(type.equals("pdf")) {

                    pdfView.setVisibility(View.VISIBLE);
                    // The PDF viewer reads the file straight from internal storage.
                    pdfView.fromFile(storedFile).load();

                }
                else if (ImageUtils.isImageExtension(type)) {
                    photoView.setVisibility(View.VISIBLE);
                    // This name must match storedFile, so it repeats the same derivation.
                    photoView.setImageBitmap(loadBitmap(getApplicationContext(), link.substring(link.lastIndexOf("/") + 1).replace("small","")));
                }
                else{
                    tvNotSupported.setVisibility(View.VISIBLE);
                }
        }else{
            if(type.equals("pdf")) {

                pdfView.setVisibility(View.VISIBLE);
                // The remote PDF is downloaded from the unmodified link, with "small" kept, and
                // opened from the downloaded file.
                Glide.with(this).downloadOnly().load(link).into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // Runs once the download finishes; the file handed back sits in Glide's
                        // cache, and this code does not copy it to storedFile's name.
                        pdfView.fromFile(resource).load();
                    }
                });

            }
            else if (ImageUtils.isImageExtension(type)) {
                photoView.setVisibility(View.VISIBLE);

                // Error image on failure, caching of both source and transformed data, and the
                // spinning drawable as placeholder.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(cpd);
                RequestManager requestManager = Glide.with(this);
                // This changes the defaults of the request manager tied to this activity, so they
                // apply to the load below.
                requestManager.applyDefaultRequestOptions(options);
                // onLoadStarted is called directly on the returned target, so ic_download is shown
                // once into() returns.
                requestManager.load(link).into(photoView)
                        .onLoadStarted(ContextCompat.getDrawable(this, R.drawable.ic_download));
            }
            else{
                tvNotSupported.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only the up arrow, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
