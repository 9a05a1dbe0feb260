/*
 * Shows the guideline groups of one category. The category id travels in the fragment arguments
 * under "titleID", and the groups are read from AppPreferences for that id, sorted, and put into a
 * GuidelineAdapter on a SmartRecyclerView. A message is shown instead when there are no groups.
 */
package co.cyrevik.rcpch.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.adapter.GuidelineAdapter;
import co.cyrevik.rcpch.base.BaseFragment;
import co.cyrevik.rcpch.component.SmartRecyclerView;
import co.cyrevik.rcpch.data.GuidelineGroup;
import co.cyrevik.rcpch.prefs.AppPreferences;
import co.cyrevik.rcpch.utils.GridSpacingDecoration;

import java.util.Collections;
import java.util.List;

/**
 * Fragment to show Guideline view from each category title in Load Guideline screen
 */
public class FragmentGuidelineInside extends BaseFragment {

    private GuidelineAdapter adapter;

    @BindView(R.id.rv)
    SmartRecyclerView rv;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    /* create fragment for the category with the given id, whose data is read from App prefs*/
    public static FragmentGuidelineInside newInstance(int pageId) {
        Bundle bundle = new Bundle();
        // This key must match the one onViewCreated reads back.
        bundle.putInt("titleID", pageId);
        FragmentGuidelineInside guidelineInside = new FragmentGuidelineInside();
        guidelineInside.setArguments(bundle);
        return guidelineInside;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guideline_inside;
    }

    @Override
    protected void initViews() {
        adapter = new GuidelineAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are set only by newInstance, so this fragment expects to be created
        // through it.
        int titleId = getArguments().getInt("titleID");
        List<GuidelineGroup> guidelineGroupList = AppPreferences.getInstance(getContext()).getGuidelineSections(titleId);
        // Groups are ordered by GuidelineGroup's own natural ordering before display.
        Collections.sort(guidelineGroupList);
        if (guidelineGroupList.size() > 0) {
            tvMessage.setVisibility(View.GONE);
            adapter.setItems(guidelineGroupList);
        } else tvMessage.setVisibility(View.VISIBLE);
        rv.addItemDecoration(new GridSpacingDecoration(1, 8, true));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }

}
