package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.ui.adapter.SortAdapter;
import com.example.onlinestudy.util.OrgnazitionComparator;
import com.example.onlinestudy.widget.OrgSelectSearchView;
import com.example.onlinestudy.widget.SideBar;

/**
 * Picks an organization from the whole list, sorted by letter with a side bar, or through the
 * suggestions of the search bar that stands over the toolbar. The pick goes back to the caller with result code 16091 and the
 * extras "orgName" and "orgId".
 */
public class SelectOrgActivity extends BaseToolBarActivity {
    private static final String TAG = "SelectOrgActivity";

    OrgSelectSearchView searchView;
    SortAdapter orgAdapter;
    ListView orgListView;
    OrgnazitionComparator orgComparator;
    private SideBar sideBar;
    private TextView letterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_org);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("选择机构");
        initViews();
        loadOrganizations();
    }

    private void initViews() {
        orgComparator = new OrgnazitionComparator();
        orgListView = (ListView) findViewById(R.id.country_lvcountry);
        orgAdapter = new SortAdapter(this);
        orgListView.setAdapter(orgAdapter);
        orgListView.setOnItemClickListener(new OrgListItemClickListener(this));

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        letterDialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(letterDialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this));

        searchView = (OrgSelectSearchView) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new OrgSearchListener(this));
        searchView.setOnSearchActionListener(new OrgSearchCloseListener(this));
        searchView.setOnItemClickListener(new OrgItemClickListener2(this));
        // The search bar stands over the toolbar for the whole visit; its back button leaves.
        searchView.showSearch();
    }

    private void loadOrganizations() {
        // Page 1 of 10000 brings the whole list in one answer, for the letters and the search.
        OnlineStudyApi.listOrgNames(this, "/api/GetOrgNameIdList", "1", "10000", new OrgListCallback(this));
    }
}
