/*
 * Pager adapter with one page per GuidelineTopic, titled with the topic name. Each page's fragment
 * is built on demand from the topic id, and FragmentStatePagerAdapter saves and destroys pages
 * that are off screen.
 */
package co.cyrevik.rcpch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.cyrevik.rcpch.data.GuidelineTopic;
import co.cyrevik.rcpch.fragment.FragmentTeachingInside;

import java.util.ArrayList;
import java.util.List;

public class TeachingPagerAdapter extends FragmentStatePagerAdapter {

    private List<GuidelineTopic> sections;

    public TeachingPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // Starts empty, so the pager shows no pages until setSections is called.
        sections = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs a new fragment; each page receives just the topic id.
        return FragmentTeachingInside.newInstance(sections.get(position).getId());
    }

    public List<GuidelineTopic> getSections() {
        // Returns the live list, so changes made to it change the pager's data.
        return sections;
    }

    public void setSections(List<GuidelineTopic> sections) {
        // Only swaps the reference; the caller must call notifyDataSetChanged, or the pager throws
        // when it finds the count has changed.
        this.sections = sections;
    }
}
