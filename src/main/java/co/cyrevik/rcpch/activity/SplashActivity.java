package co.cyrevik.rcpch.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.OnClick;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.base.BaseActivity;

/**
 * First screen. It links to the terms and conditions and moves on to onboarding. The click links
 * live in SplashActivity_ViewBinding.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens the same terms page as OnboardingActivity.onTandCClick.
     */
    @OnClick(R.id.tv_term_and_condition)
    void onTandCClick() {
        // Throws ActivityNotFoundException if no installed app handles ACTION_VIEW for this URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(OnboardingActivity.TERMS_URL)));
    }

    @OnClick(R.id.tv_start)
    void onStartClick() {
        OnboardingActivity.start(this);
        // Finishing keeps the splash out of the back stack.
        finish();
    }
}
