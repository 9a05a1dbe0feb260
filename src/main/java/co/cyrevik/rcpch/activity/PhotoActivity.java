/*
 * Shows the bundled newborn life support image in a single ImageView.
 */
package co.cyrevik.rcpch.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseActivity;

public class PhotoActivity extends BaseActivity {


    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Glide.with(this) ties the load to the activity's lifecycle, so it is cancelled when the
        // activity is destroyed.
        Glide.with(this)
                .load(R.drawable.newborn_life_support)
                .into(imageView);
    }
}
