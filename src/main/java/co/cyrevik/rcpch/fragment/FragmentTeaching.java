package co.cyrevik.rcpch.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.adapter.TeachingPagerAdapter;
import co.cyrevik.rcpch.base.BaseFragment;
import co.cyrevik.rcpch.data.GuidelineTopic;
import co.cyrevik.rcpch.g.DoseListPresenter;
import co.cyrevik.rcpch.h.DoseListView;

import java.util.Collections;
import java.util.List;

/**
 * Shows guideline topics as tabs. The data is loaded through DoseListPresenter, which calls back
 * showLoading and showSupplements.
 */
public class FragmentTeaching extends BaseFragment implements DoseListView {
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.vpg)
    ViewPager viewPager;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private DoseListPresenter presenter;
    private TeachingPagerAdapter pagerAdapter;

    public static FragmentTeaching newInstance() {
        return new FragmentTeaching();
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads everything. showSupplements clears the spinner again.
                swipeRefreshLayout.setRefreshing(true);
                presenter.loadSupplements(getContext());
            }
        });
    }

    private void hideTabLayout() {
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, detached in onDestroyView and attached in initViews.
        presenter = new DoseListPresenter();
        presenter.attachView(this);
    }

    @Override
    public void showSupplements(List<GuidelineTopic> sections) {
        tabLayout.setVisibility(View.VISIBLE);
        viewOverlay.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Sorts the caller's list in place by GuidelineTopic's natural order.
        Collections.sort(sections);

        pagerAdapter.setSections(sections);
        // The adapter is set again after its sections change so the pager rebuilds its pages. Tabs
        // are then rebuilt from the pager.
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // The overlay covers the screen only while nothing has been loaded yet.
        if (pagerAdapter.getSections().size() > 0) viewOverlay.setVisibility(View.GONE);
        else viewOverlay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teaching;
    }

    @Override
    protected void initViews() {
        // A view made again without onCreate (after detach) needs the presenter attached again.
        presenter.attachView(this);
        // A new adapter is made each time the views are created. Supplements are requested only when it
        // holds no sections.
        pagerAdapter = new TeachingPagerAdapter(getActivity().getSupportFragmentManager());

        // Tabs stay hidden until showSupplements has data to show.
        hideTabLayout();
        setupSwipeRefresh();
        if (pagerAdapter.getSections().size() <= 0) {
            presenter.loadSupplements(getContext());
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
