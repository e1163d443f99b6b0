/*
 * Lists an organization's accounts in a pull-to-refresh RecyclerView. Each onStart posts an
 * AccountListRefreshRunnable 600 ms later, and a swipe calls onRefresh, which calls loadAccounts.
 * That sends orgId to "/api/GrantList" with an OrgAccountListCallback, and showAccounts either
 * fills the adapter or shows the server's message. The menu's add item opens NewAccountActivity
 * and passes typeId along.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.model.JsonOrgAccountList;
import com.example.onlinestudy.ui.adapter.AccountAdapter;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.ListDividerDecoration;

public class AccountListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static int REQUEST_ADD = 10001;
    private static final String TAG = "AccountListActivity";
    SwipeRefreshLayout refreshLayout;
    private RecyclerView listView;
    private AccountAdapter accountAdapter;
    private String typeId;
    private String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.account_list));
        initViews();
    }



    /**
     * A null response is ignored. Code 0 means success and replaces the adapter data; any other
     * code only toasts the message, so the rows already shown stay.
     */
    void showAccounts(JsonOrgAccountList response) {
        if (response != null) {
            int errCode = response.getCode();
            if (errCode != 0) {
                ToastUtil.showToast(response.getMessage());
            } else {
                accountAdapter.setData(response.getData());
            }
        }
    }

    private void initViews() {
        // orgId is read from the ExtraKeys.orderNo extra and typeId from ExtraKeys.orderDetailId,
        // so callers must put the values under those keys.
        orgId = getIntent().getStringExtra(ExtraKeys.orderNo);
        typeId = getIntent().getStringExtra(ExtraKeys.orderDetailId);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        listView = (RecyclerView) findViewById(R.id.account_list);
        accountAdapter = new AccountAdapter(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A swipe calls onRefresh on this activity, which reloads the list.
        refreshLayout.setOnRefreshListener(this);
        listView.setAdapter(accountAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted on refreshLayout with a 600 ms delay. Because this happens on every onStart,
        // coming back from NewAccountActivity schedules the runnable again.
        refreshLayout.postDelayed(new AccountListRefreshRunnable(this), 600);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_add_account, menu);
        return super.onCreateOptionsMenu(menu);
    }

    void loadAccounts() {

        // Only orgId is sent; typeId plays no part in this request.
        OnlineStudyApi.listOrgAccounts(this, "/api/GrantList", orgId, new OrgAccountListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_account:
                // typeId is forwarded under orderDetailId. The activity is started without asking
                // for a result, so the list changes only when onStart schedules the next run.
                startActivity(new Intent(this, NewAccountActivity.class).putExtra(ExtraKeys.orderDetailId, typeId));
                break;
        }
        // super is still called for the add item, and its return value is what gets returned.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRefresh() {
        loadAccounts();
    }
}
