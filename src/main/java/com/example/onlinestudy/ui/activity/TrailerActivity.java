/*
 * Shows meeting trailers as three tabs over a ViewPager. onCreate sets up the toolbar and then
 * calls cancelMatchingRequests, which looks up the views and creates the adapter. setupTabs then
 * registers one TrailerFragment per title before attaching the adapter to the pager and the pager
 * to the tabs.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.model.CategoryEntity;
import com.example.onlinestudy.ui.adapter.ExpertFragmentAdapter;
import com.example.onlinestudy.ui.expert.TrailerFragment;

public class TrailerActivity extends BaseToolBarActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    ExpertFragmentAdapter pagerAdapter;
    View lineView;
    /**
     * The order here is the tab order. Each title becomes both the category name and the argument
     * passed to TrailerFragment.newInstance.
     */
    String[] titles = {"全部会议", "线上会议", "线下会议"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer);
        // 设置toolbar标志
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.meeting_trailer));
        // 激活导航按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cancelMatchingRequests();
    }

    /**
     * 初始化视图
     */
    private void cancelMatchingRequests() {
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        lineView = findViewById(R.id.line_view);
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new ExpertFragmentAdapter(this, getSupportFragmentManager());
        setupTabs();
    }

    private void setupTabs() {
        for (int i = 0; i < titles.length; i++) {
            CategoryEntity category = new CategoryEntity();
            category.setName(titles[i]);
            // Every fragment is added before setAdapter, so the pager sees all three pages when it
            // first queries the adapter.
            pagerAdapter.addFragment(category, TrailerFragment.newInstance(category.getName()));
            tabLayout.addTab(tabLayout.newTab());
        }
        // Keeps one page on each side of the current one alive; with three tabs, all three are
        // retained while the middle tab is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }
}
