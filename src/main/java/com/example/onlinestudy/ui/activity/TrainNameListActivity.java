/*
 * Lists the participants of one meeting, identified by the meetId intent extra, with paging
 * handled by a PageLoader. The loader calls back through sendRequest, and requestList sends the
 * loader's page and page size plus meetId, sortType and fuzzyMatch to listParticipants, with
 * TrainNameListCallback receiving the reply. A search result or clearing the search sets
 * fuzzyMatch, tells the loader to refresh, and requests again. Tapping a row's sign control calls
 * the sign or cancel-sign endpoint, depending on that person's current state.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Personnel;
import com.example.onlinestudy.ui.adapter.PersonnelAdapter;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:会议名单列表
 * 内容:参会人员名单列表，可筛选、搜索、签到
 */
public class TrainNameListActivity extends BaseToolBarActivity implements View.OnClickListener, RequestSender, PersonnelAdapter.OnSignClickListener {
    private static final String TAG39 = "TrainNameListActivity";
    private static final String EXTRA_TITLE = "title";
    /**
     * Public so callers can build the intent themselves; start fills it in.
     */
    public static final String EXTRA_MEET_ID = "meetid";
    /**
     * Paired with onActivityResult, which accepts a result only for this code and resultCode 73.
     */
    private static final int REQUEST_SEARCH = 9;    //请求代码-点击搜索

    /**
     * Null until a search is made; clearing sets it to an empty string rather than back to null.
     * The value is passed unchanged in every list request.
     */
    private String fuzzyMatch = null;   //模糊搜索-文字内容
    private LoadingLayout loadingLayout;
    RecyclerView recyclerView;
    PersonnelAdapter personnelAdapter;
    List<Personnel> personnels = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;
    PageLoader<Personnel> personnelLoader;
    TextView countView; //会议详情人数
    TextView searchView;
    TextView selectTypeView;
    Spinner spinner;    //筛选-Spinner
    ImageView clearFuzzyView;
    /**
     * -1 until changed; it is sent with every list request.
     */
    int sortType = -1;  //筛选类型
    String peopleCountText; //文字:总人数
    String signCountText;
    int peopleCount;    //总人数
    int signCount;  //已报到数
    private String meetId;  // 会议ID
    private MenuItem qrCodeMenuItem;    //menuItem-二维码扫描

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_namelist);
        // 设置toolbar标志
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.name_train_list));
        // 激活导航按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // start always puts this extra; an intent built without it leaves meetId null, and that
        // null is sent with every request.
        meetId = getIntent().getStringExtra(EXTRA_MEET_ID);
        cancelMatchingRequests();
    }

    private void cancelMatchingRequests() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_namelist);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        personnelAdapter = new PersonnelAdapter(TrainNameListActivity.this);
        personnelAdapter.setOnSignClickListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TrainNameListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(personnelAdapter);
        // The loader is registered as the request sender's client on the next line, so that
        // loader-driven loads reach requestList through sendRequest.
        personnelLoader = new PageLoader<Personnel>(this, refreshLayout, loadingLayout, recyclerView, personnelAdapter);   //参数:this:当前activity context, layout, 空/错误视图, recyclerView, Adapter
        personnelLoader.setRequestSender(this);
        // 初始化搜索栏
        searchView = (TextView) findViewById(R.id.tv_serch);
        searchView.setHint("搜索姓名，手机号");
        searchView.setOnClickListener(this);
        selectTypeView = (TextView) findViewById(R.id.tv_selectType);
        selectTypeView.setVisibility(View.INVISIBLE);
        // 初始化-取消筛选按钮
        clearFuzzyView = (ImageView) findViewById(R.id.iv_delfuzzymatch);
        clearFuzzyView.setOnClickListener(this);
        // 初始化Spinner
        spinner = (Spinner) findViewById(R.id.select_spinner);
        initSpinner();
        // 设置人数
        countView = (TextView) findViewById(R.id.tv_count);
        // Both counts start at 0 and are joined with three spaces. updateCounts rebuilds the same
        // text; for example, updateCounts(30, 12) formats 30 and 12 into the two resource strings.
        peopleCountText = String.format(getString(R.string.people_count), 0);   //初始值为0
        signCountText = String.format(getString(R.string.sign_count), 0);   //已报到人数
        countView.setText(peopleCountText + "   "  + signCountText);
    }

    /**
     * 请求参会人名单列表
     */
    final void requestList() {
        // The page and page size come from the loader, so the loader's state decides which slice
        // is fetched.
        OnlineStudyApi.listParticipants(this, "/api/GetParticipantList", personnelLoader.getPage(), personnelLoader.getPageSize(), meetId, sortType, fuzzyMatch,
                new TrainNameListCallback(this));
    }

    void updateCounts(int peopleCount, int signCount) {
        peopleCountText = String.format(getString(R.string.people_count), peopleCount);
        signCountText = String.format(getString(R.string.sign_count), signCount);
        countView.setText(peopleCountText + "   " + signCountText);
    }

    /**
     * 初始化Spinner
     *
     */
    private void initSpinner() {
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.name_list_spinner_array, R.layout.myspinner_item);
        arrayAdapter.setDropDownViewResource(R.layout.myspinner_dropdown_item); //对应下拉的每个Item
        AutoUtils.autoSize(spinner);    //autoLayout
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new TrainNameFilterListener(this));
    }

    @Override
    public void sendRequest() {
        requestList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_qr_code, menu);
        qrCodeMenuItem = menu.findItem(R.id.action_qr_code);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_qr_code:
                // 进入二维码扫一扫
                QrCodeActivity.start2(this);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The loader is released before the base class tears the activity down.
        personnelLoader.release();
        super.onDestroy();
    }

    public static void start(Context context, String meetID) {
        Intent intent = new Intent(context, TrainNameListActivity.class);
        intent.putExtra(EXTRA_MEET_ID, meetID);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_serch:
                // The search screen is opened for a result; its extras tell it which list it
                // serves. The answer comes back in onActivityResult under REQUEST_SEARCH.
                Intent intent = new Intent();
                intent.putExtra("searchType", getString(R.string.name_train_list));
                intent.putExtra("class", "TrainNameListActivity");
                intent.setClass(TrainNameListActivity.this, SearchActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.iv_delfuzzymatch:
                //清除掉搜索
                fuzzyMatch = "";
                searchView.setText("");
                searchView.setHint("搜索姓名，手机号");
                clearFuzzyView.setVisibility(View.INVISIBLE);
                // The loader's onRefresh runs before requestList reads its page and page size, so
                // the request uses the loader's state after the refresh.
                personnelLoader.onRefresh();
                requestList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so the search screen must return an Intent carrying
        // fuzzy_match whenever it answers with resultCode 73.
        if (requestCode == REQUEST_SEARCH && resultCode == 73) {
            // 返回搜索的内容，展示，更新数据
            fuzzyMatch = data.getStringExtra("fuzzy_match");
            searchView.setText(fuzzyMatch);
            clearFuzzyView.setVisibility(View.VISIBLE);
            personnelLoader.onRefresh();
            requestList();
        }
    }

    /**
     * 实现签到状态切换功能接口方法
     */
    @Override
    public void onSignClick(Personnel personnel) {
        // The current sign state decides the call: unsigned people go to /api/Sign with the value
        // 1, signed people go to /api/CancelSign. The two calls take the person's ID and the user
        // ID in opposite order, and each callback receives the same Personnel object.
        if (!personnel.isSigned()) {
            OnlineStudyApi.updateDetailOrderReady(this, "/api/Sign", personnel.getID(),
                    ConfigProvider.getUserPrefs().getUserId(), 1, new SignInCallback3(this, personnel));
        } else {
            OnlineStudyApi.confirmDetailOrder(this, "/api/CancelSign", ConfigProvider.getUserPrefs().getUserId(), personnel.getID(),
                    new CancelSignInCallback2(this, personnel));
        }
    }
}
