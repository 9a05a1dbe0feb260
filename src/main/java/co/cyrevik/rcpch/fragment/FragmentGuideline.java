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
import co.cyrevik.rcpch.adapter.GuidelinePagerAdapter;
import co.cyrevik.rcpch.base.BaseFragment;
import co.cyrevik.rcpch.data.GuidelineCategory;
import co.cyrevik.rcpch.g.DrugListPresenter;
import co.cyrevik.rcpch.h.DrugListView;

import java.util.Collections;
import java.util.List;

/**
 * Fragment to show list of grouped guideline in Guideline screen
 */
public class FragmentGuideline extends BaseFragment implements DrugListView {

    private GuidelinePagerAdapter adapter;

    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.vpg)
    ViewPager viewPager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_overlay)
    View viewOverlay;

    private DrugListPresenter presenter;

    public static FragmentGuideline newInstance() {
        return new FragmentGuideline();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter attached here is detached in onDestroyView.
        presenter = new DrugListPresenter();
        presenter.attachView(this);
    }

    /* when user swipes from top of screen, app reloads data through "loadGuidelines" method from DrugListPresenter*/
    private void setUpSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh runs the same load as the first display; showGuidelines turns the indicator
                // off again.
                swipeRefreshLayout.setRefreshing(true);
                presenter.loadGuidelines(getContext());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guideline;
    }

    @Override
    protected void initViews() {
        // A view made again without onCreate (after detach) needs the presenter attached again.
        presenter.attachView(this);
        adapter = new GuidelinePagerAdapter(getActivity().getSupportFragmentManager());
        hideTabs();
        setUpSwipeRefresh();
        // Loads only when the adapter holds no categories.
        if (adapter.getCategories().size() <= 0) {
            presenter.loadGuidelines(getContext());
        }
    }

    /*hide tabs until guideline data is shown*/
    private void hideTabs() {
        // Tabs stay hidden until showGuidelines makes them visible.
        tabLayout.setVisibility(TabLayout.GONE);
    }

    /* show tabs with loaded guideline categories and dismiss loading views*/
    @Override
    public void showGuidelines(List<GuidelineCategory> categories) {
        tabLayout.setVisibility(TabLayout.VISIBLE);
        viewOverlay.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Sorts the caller's list in place, so the element type must be comparable.
        Collections.sort(categories);
        adapter.setCategories(categories);
        // The adapter is set on the pager before setupWithViewPager, so the tabs are built from
        // its pages.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Stops the refresh indicator after both a swipe refresh and the first load.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
