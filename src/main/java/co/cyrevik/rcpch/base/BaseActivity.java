/*
 * Base for activities that each supply a layout id. onCreate locks portrait, inflates that layout
 * and binds annotated views with Butter Knife, and onDestroy releases those bindings. Subclasses
 * must call super.onCreate before touching bound views.
 */
package co.cyrevik.rcpch.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Called twice per onCreate, for the log line and for setContentView, so it should return the
     * same value each time.
     */
    protected abstract int getLayoutId();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every subclass's base context goes through ViewPumpContextWrapper.wrap before the framework uses it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("SSSSSSSSSSSSS","asd " + getLayoutId());
        setContentView(getLayoutId());
        // Binding must follow setContentView, because views are looked up in the content just set.
        unbinder = ButterKnife.bind(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the bound fields so views aren't referenced after destruction; unbinder is set
        // only in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }
}
