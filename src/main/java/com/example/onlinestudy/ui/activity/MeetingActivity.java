/*
 * Shows the meetings of one type named in the launch Intent, paging MeetingFragment instances
 * through ExpertFragmentAdapter in a ViewPager. Type 1 gets three tabs with one fragment per
 * title; every other type gets a single fragment with the tab bar and divider hidden.
 * cancelMatchingRequests reads the extras and views, then setupTabs fills the adapter.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.model.CategoryEntity;
import com.example.onlinestudy.ui.adapter.ExpertFragmentAdapter;
import com.example.onlinestudy.ui.expert.MeetingFragment;

public class MeetingActivity extends BaseToolBarActivity {

    TabLayout tabLayout;


    /**
     * Starts empty, so types other than 1 take the single-page branch of setupTabs.
     */
    String[] tabTitles = new String[0];


    ViewPager viewPager;

    ExpertFragmentAdapter pagerAdapter;
    public static String EXTRA_TYPE_ID = "typeID";
    public static String EXTRA_TYPE_NAME = "typeName";

    String typeName;
    int typeId;

    View lineView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        cancelMatchingRequests();

    }

    private void cancelMatchingRequests() {
        typeName = this.getIntent().getStringExtra(EXTRA_TYPE_NAME);
        // A missing type id defaults to 0, which falls into the single-page case.
        typeId = this.getIntent().getIntExtra(EXTRA_TYPE_ID, 0);
        if(typeId ==1){
            tabTitles = new String[] {"全部","收费","免费" };
        }
        this.setTitle(typeName);
        tabLayout = (TabLayout) this.findViewById(R.id.tabs);
        lineView = findViewById(R.id.line_view);
        viewPager = (ViewPager) this.findViewById(R.id.pager);
        pagerAdapter = new ExpertFragmentAdapter(this,
                this.getSupportFragmentManager());
        setupTabs();
    }
    private void setupTabs() {
        CategoryEntity category;
        if (tabTitles != null && tabTitles.length > 0) {
            for (int i = 0; i < tabTitles.length; i++) {
                category = new CategoryEntity();
                category.setName(tabTitles[i]);
                // Each page's fragment receives the same name as its tab title.
                pagerAdapter.addFragment(category, MeetingFragment.newInstance(category.getName()));
                tabLayout.addTab(tabLayout.newTab());
            }
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(this.pagerAdapter);
            // Links the tabs to the pager so page swipes and tab taps follow each other.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        }else{
            lineView.setVisibility(View.GONE);
            category = new CategoryEntity();
            // The category's name is never set here, so the fragment gets whatever getName returns
            // for a new CategoryEntity.
            pagerAdapter.addFragment(category, MeetingFragment.newInstance(category.getName()));
            tabLayout.setVisibility(View.GONE);
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(this.pagerAdapter);
        }

    }

    /**
     * Callers pass the type id and name that cancelMatchingRequests reads back from the extras.
     */
    public static void start(Context context, int typeId, String typeName) {
        Intent intent = new Intent(context, MeetingActivity.class);
        intent.putExtra(EXTRA_TYPE_ID, typeId);
        intent.putExtra(EXTRA_TYPE_NAME, typeName);
        context.startActivity(intent);
    }
}
