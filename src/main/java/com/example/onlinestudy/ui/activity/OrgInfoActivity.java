/*
 * Shows one organization. onCreate reads the orgId extra, builds the two OrgInfoFragment tabs from
 * it and then requests the header data along with the signed-in user id. The follow button sends
 * AddFollow or CancelFollow depending on the loaded organization's isFollow, behind a loading
 * dialog that OrgInfoFollowCallback dismisses. initViews must run before initTabs, because
 * initTabs uses the pager, the tab strip and the scroll host, and orgId must be read before
 * either, because the tabs copy it.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.ui.adapter.TitledFragmentPagerAdapter;
import com.example.onlinestudy.ui.expert.OrgInfoFragment;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.widget.ExpandableTextView;
import com.example.onlinestudy.widget.ListScrollHost;
import com.example.onlinestudy.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * One organization: its header (logo, name, meeting, training and follower counts, description,
 * follow button) from /api/GetOrganizationById, and its meetings and trainings in two tabs of
 * OrgInfoFragment. The organization is named by the "orgId" extra.
 */
public class OrgInfoActivity extends BaseToolBarActivity implements View.OnClickListener {
    private static final String TAG = "OrgInfoActivity";
    /** The follow type of an organization in AddFollow and CancelFollow. */
    private static final String FOLLOW_TYPE_ORG = "3";

    /**
     * Read once in onCreate, then copied into each tab's arguments and sent as orgid with every
     * request.
     */
    String orgId;
    /**
     * onClick ignores the follow button while this is null.
     */
    Orgnazition organization;
    ImageView logoView;
    TextView orgNameView;
    TextView meetCountView;
    TextView trainingCountView;
    TextView followCountView;
    ExpandableTextView orgDescView;
    TextView followView;
    ListScrollHost scrollHost;
    /** The tab pages, in tab order. */
    List<Fragment> providers = new ArrayList<>();
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_info);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("机构详情");
        orgId = getIntent().getStringExtra("orgId");
        initViews();
        initTabs();
        loadOrganization();
    }

    private void initViews() {
        scrollHost = (ListScrollHost) findViewById(R.id.scrollableLayout);
        logoView = (ImageView) findViewById(R.id.iv_org_logo);
        orgNameView = (TextView) findViewById(R.id.tv_org_name);
        meetCountView = (TextView) findViewById(R.id.tv_meet_count);
        trainingCountView = (TextView) findViewById(R.id.tv_training_count);
        followCountView = (TextView) findViewById(R.id.tv_follow_count);
        orgDescView = (ExpandableTextView) findViewById(R.id.etv_org_desc);
        orgDescView.setOnExpandStateChangeListener(new OrgInfoExpandListener(this));
        followView = (TextView) findViewById(R.id.tv_follow);
        followView.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
    }

    /** Meetings (flag 0) and trainings (flag 1) of this organization. */
    private void initTabs() {
        // flag 0 and flag 1 give two tabs, in the same order as the titles passed to the adapter.
        for (int flag = 0; flag < 2; flag++) {
            OrgInfoFragment fragment = new OrgInfoFragment();
            Bundle args = new Bundle();
            args.putInt("flag", flag);
            args.putString("orgId", orgId);
            fragment.setArguments(args);
            providers.add(fragment);
        }
        viewPager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(),
                new String[]{"会议", "培训"}, providers));
        // The first tab starts as the scroll host's scrollable container. The cast requires
        // OrgInfoFragment to implement ScrollableProvider, or it throws ClassCastException.
        scrollHost.getHelper().setCurrentScrollableContainer((ListScrollHost.ScrollableProvider) providers.get(0));
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new OrgInfoPageChangeListener(this));
        // A limit equal to the page count keeps both tab pages alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(providers.size());
        viewPager.setCurrentItem(0);
    }

    /**
     * Package-visible and final: OrgInfoFollowCallback calls it again after a follow request
     * returns code 0, so the header is requested anew.
     */
    final void loadOrganization() {
        ParamsMap params = new ParamsMap();
        params.put("orgid", orgId);
        // The user id is read from the stored user preferences on each call.
        params.put("userid", ConfigProvider.getUserPrefs().getUserId());
        OnlineStudyApi.getOrganization(this, "/api/GetOrganizationById", params, new OrgInfoRequestCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Acts only once the organization has loaded and LoginChecker.checkLogin passes; the user
        // id is read after that check.
        if (v.getId() == R.id.tv_follow && organization != null && LoginChecker.checkLogin(this)) {
            String userId = ConfigProvider.getUserPrefs().getUserId();
            LoadingDialog.show(this);
            // The loaded isFollow chooses the call: CancelFollow when the organization is already
            // followed, AddFollow otherwise. Both send FOLLOW_TYPE_ORG and use the same callback.
            if (organization.isFollow()) {
                OnlineStudyApi.removeFavorite(this, "/api/CancelFollow", userId, FOLLOW_TYPE_ORG, orgId,
                        new OrgInfoFollowCallback(this));
            } else {
                OnlineStudyApi.addFavorite(this, "/api/AddFollow", userId, FOLLOW_TYPE_ORG, orgId,
                        new OrgInfoFollowCallback(this));
            }
        }
    }
}
