/*
 * Onboarding screen: the start button replaces this screen with MainActivity, and the terms link
 * opens the terms page in an external viewer.
 */
package co.cyrevik.rcpch.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseActivity;

public class OnboardingActivity extends BaseActivity {

    static final String TERMS_URL = "https://docs.example/document/terms-and-conditions";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The click is wired by OnboardingActivity_ViewBinding through a debouncing listener.
     */
    @OnClick(R.id.btnStart)
    void next() {
        // Finishing first takes this screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    public void onTandCClick(View view) {
        // ACTION_VIEW hands the URL to whichever installed app handles it, and throws
        // ActivityNotFoundException if there is none.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_URL)));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnboardingActivity.class));
    }
}
