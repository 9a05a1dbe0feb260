/*
 * Shows one tab's list of guideline groups. newInstance stores the tab position in the arguments.
 * onViewCreated reads the position back, loads that tab's groups from AppPreferences and fills a
 * GuidelineAdapter shown in a vertical RecyclerView. When the list is empty it shows tvMessage
 * instead. onViewCreated relies on the adapter that initViews creates.
 */
package co.cyrevik.rcpch.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.adapter.GuidelineAdapter;
import co.cyrevik.rcpch.base.BaseFragment;
import co.cyrevik.rcpch.prefs.AppPreferences;
import co.cyrevik.rcpch.data.GuidelineGroup;
import co.cyrevik.rcpch.utils.GridSpacingDecoration;

import java.util.List;

public class FragmentTeachingInside extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    private GuidelineAdapter adapter;

    public static FragmentTeachingInside newInstance(int tabPosition) {
        Bundle args = new Bundle();
        // TAB_POSITION is the key onViewCreated reads back. Without these arguments, getArguments
        // would return null there.
        args.putInt("TAB_POSITION", tabPosition);

        FragmentTeachingInside fragment = new FragmentTeachingInside();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teaching_inside;
    }

    @Override
    protected void initViews() {
        // A fresh, empty adapter is made each time, so the list is filled again from preferences
        // whenever the view is created.
        adapter = new GuidelineAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int tabPosition = getArguments().getInt("TAB_POSITION");
        List<GuidelineGroup> sections = AppPreferences.getInstance(getContext()).getSupplementSections(tabPosition);
        // When the result is empty, the adapter is left without items and only the message is
        // shown.
        if (sections.size() > 0) {
            tvMessage.setVisibility(View.GONE);
            adapter.setItems(sections);
        } else tvMessage.setVisibility(View.VISIBLE);

        rv.addItemDecoration(new GridSpacingDecoration(1, 8, true));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
    }
}
