/*
 * Pager adapter with one page per GuidelineCategory, titled with the category name. Each page's
 * fragment is built on demand from the category id, and FragmentStatePagerAdapter saves and
 * destroys pages that are off screen.
 */
package co.cyrevik.rcpch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import co.cyrevik.rcpch.data.GuidelineCategory;
import co.cyrevik.rcpch.fragment.FragmentGuidelineInside;

import java.util.ArrayList;
import java.util.List;

public class GuidelinePagerAdapter extends FragmentStatePagerAdapter {

    private List<GuidelineCategory> categories;

    public GuidelinePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // Starts empty, so the pager shows no pages until setCategories is called.
        categories = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs a new fragment; each page receives just the category
        // id.
        return FragmentGuidelineInside.newInstance(categories.get(position).getId());
    }

    public List<GuidelineCategory> getCategories() {
        // Returns the live list, so changes made to it change the pager's data.
        return categories;
    }

    public void setCategories(List<GuidelineCategory> categories) {
        // Only swaps the reference; the caller must call notifyDataSetChanged, or the pager throws
        // when it finds the count has changed.
        this.categories = categories;
    }
}
