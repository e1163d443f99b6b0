/*
 * Backs a tabbed pager with two parallel lists, fragments and categories. addFragment appends to
 * both lists at once, so they always have the same length. Position i gives the i-th fragment, and
 * the i-th category's name as the tab title.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.onlinestudy.model.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pages built one by one: each addFragment call adds a page and the category whose name is
 * the page title.
 */
public class ExpertFragmentAdapter extends FragmentPagerAdapter {
    protected Context context;
    private final List<CategoryEntity> categories = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public ExpertFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    public void addFragment(CategoryEntity category, Fragment fragment) {
        categories.add(category);
        fragments.add(fragment);
        // Notifying lets the pager, and any tab strip driven by getPageTitle, pick up the new
        // count.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when the FragmentManager does not already
        // hold that page's fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the category list, which stays in step with fragments because both are filled
        // only by addFragment.
        return categories.get(position).getName();
    }
}
