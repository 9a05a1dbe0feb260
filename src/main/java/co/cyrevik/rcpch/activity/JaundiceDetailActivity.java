/*
 * Shows the jaundice detail layout under an action bar with its own title and an Up arrow.
 */
package co.cyrevik.rcpch.activity;

import android.os.Bundle;
import android.view.MenuItem;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseActivity;

public class JaundiceDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jaundice_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.activity_jaundice_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the Up arrow included, closes this screen and returns to the screen
        // below it.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
