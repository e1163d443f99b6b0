/*
 * Lists the participants of one meeting, identified by the meetid extra, in a paged RecyclerView
 * with pull-to-refresh, a sign-status spinner and a text search. PageLoader gets this activity as
 * its RequestSender, whose sendRequest posts page, page size, meeting id, filterType and
 * fuzzyMatch to /api/GetParticipantList. A search comes back through onActivityResult and is
 * removed with the clear button; both refresh the loader and request again. Tapping a person's
 * sign control signs them in or cancels it depending on isSigned, and updateCounts shows the
 * totals.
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
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingNamelistActivity extends BaseToolBarActivity implements View.OnClickListener,RequestSender,PersonnelAdapter.OnSignClickListener {

    RecyclerView recyclerView;
    PersonnelAdapter namelistAdapter;
    SwipeRefreshLayout swipeRefresh;
    TextView countText;
    TextView searchText;

    TextView selectTypeText;

    Spinner typeSpinner;

    ImageView clearSearchButton;

    String peopleCountText;
    String signCountText;
    private LoadingLayout loadingLayout;
    PageLoader<Personnel> listLoader;
    private MenuItem qrCodeMenuItem;
    private String meetId;
    int totalQuantity;
    int signedQuantity;
    List<Personnel> personnelList = new ArrayList<>();
    /**
     * Starts at -1 and is sent as is with every list request.
     */
    int filterType = -1;


    /**
     * Null until a search returns; clearing sets it to an empty string rather than back to null.
     */
    private String fuzzyMatch=null;
    /**
     * Request code for SearchActivity; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_SEARCH = 8;
    private static final String TAG = "MeetingNamelistActivity";
    public static final String EXTRA_MEET_ID ="meetid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_namelist);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        this.setTitle(getString(R.string.name_meeting_list));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        meetId = this.getIntent().getStringExtra(EXTRA_MEET_ID);
        cancelMatchingRequests();

    }
    private void cancelMatchingRequests() {
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview_namelist);
        swipeRefresh = (SwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_widget);
        loadingLayout = (LoadingLayout) this.findViewById(R.id.loading_layout);
        namelistAdapter = new PersonnelAdapter(this);
        namelistAdapter.setOnSignClickListener(this);
        recyclerView.addItemDecoration(new ListDividerDecoration  (this,
                1));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(namelistAdapter);

        // The loader shares the swipe layout, loading layout, list and adapter; setRequestSender
        // lets it reach loadNamelist through sendRequest.
        listLoader = new PageLoader<Personnel>(this, swipeRefresh, loadingLayout, recyclerView, namelistAdapter);
        listLoader.setRequestSender(this);

        searchText = (TextView) findViewById(R.id.tv_serch);
        searchText.setHint("搜索姓名，手机号");
        searchText.setOnClickListener(this);
        selectTypeText = (TextView) this.findViewById(R.id.tv_selectType);
        // INVISIBLE hides the type label but keeps its space in the layout.
        selectTypeText.setVisibility(View.INVISIBLE);

        clearSearchButton = (ImageView) findViewById(R.id.iv_delfuzzymatch);
        clearSearchButton.setOnClickListener(this);

        typeSpinner = (Spinner) findViewById(R.id.select_spinner);
        setupSpinner();
        countText = (TextView) this.findViewById(R.id.tv_count);

        // Both counts show 0 until updateCounts is called with real values.
        peopleCountText = String.format(getString(R.string.people_count),0);
        signCountText = String.format(getString(R.string.sign_count),0);
        countText.setText(peopleCountText+"   "+signCountText);
    }

    /**
     * Page and page size come from listLoader, so each request matches the loader's current paging
     * position; the reply goes to ParticipantListCallback.
     */
    final void loadNamelist() {
        OnlineStudyApi.listParticipants(this, "/api/GetParticipantList", listLoader.getPage(),
                listLoader.getPageSize(),meetId, filterType, fuzzyMatch, new ParticipantListCallback(this));
    }

    private void setupSpinner() {
        ArrayAdapter<CharSequence> adapter;
        adapter = ArrayAdapter.createFromResource(this,
                R.array.name_list_spinner_array, R.layout.myspinner_item);
        adapter.setDropDownViewResource(R.layout.myspinner_dropdown_item);
        AutoUtils.autoSize(typeSpinner);
        typeSpinner.setAdapter(adapter);
        typeSpinner.setOnItemSelectedListener(new SignStatusSelectedListener(this));

    }

    /**
     * Example: 20 and 5 fill the two format strings, which are joined by three spaces in
     * countText.
     */
    void updateCounts(int participantCount,int signedCount) {
        peopleCountText = String.format(getString(R.string.people_count),participantCount);
        signCountText = String.format(getString(R.string.sign_count),signedCount);
        countText.setText(peopleCountText+"   "+signCountText);
    }

    @Override
    public void sendRequest() {
        loadNamelist();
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

                QrCodeActivity.start2(this);
                break;
            default:
                break;

        }
        // Returns false for every item, including after starting the QR screen.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the loader before the superclass teardown.
        listLoader.release();
        super.onDestroy();
    }

    public static void start(Context context,String meetId) {
        Intent intent = new Intent(context, MeetingNamelistActivity.class);
        intent.putExtra(EXTRA_MEET_ID,meetId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_serch:
                // SearchActivity gets the list name and this class's name as extras; its answer
                // returns in onActivityResult under REQUEST_CODE_SEARCH.
                Intent intent = new Intent();
                intent.putExtra("searchType", getString(R.string.name_meeting_list));
                intent.putExtra("class","MeetingNamelistActivity");
                intent.setClass(this, SearchActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEARCH);
                break;
            case R.id.iv_delfuzzymatch:
                fuzzyMatch = "";
                searchText.setText("");
                searchText.setHint("搜索姓名，手机号");
                clearSearchButton.setVisibility(View.INVISIBLE);
                // onRefresh runs before loadNamelist so the request reads the loader's paging
                // state after the refresh.
                listLoader.onRefresh();
                loadNamelist();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 65 is handled; data must be non-null here, and its fuzzy_match extra
        // becomes both the search term and the label text.
        if (requestCode == REQUEST_CODE_SEARCH && resultCode==65) {
            fuzzyMatch = data.getStringExtra("fuzzy_match");
            searchText.setText(fuzzyMatch);
            clearSearchButton.setVisibility(View.VISIBLE);
            listLoader.onRefresh();
            loadNamelist();

        }
    }

    @Override
    public void onSignClick(Personnel p) {
        // Unsigned people are signed in via /api/Sign with their ID, the current user id and 1;
        // signed people go to /api/CancelSign, where the user id comes before the person's ID.
        // Both show LoadingDialog first and pass p to their callback.
        if(!p.isSigned()){
            LoadingDialog.show(this);
            OnlineStudyApi.updateDetailOrderReady(this, "/api/Sign", p.getID(),
                    ConfigProvider.getUserPrefs().getUserId(), 1,
                    new SignInCallback(this,p));

        }else{
            LoadingDialog.show(this);
            OnlineStudyApi.confirmDetailOrder(this, "/api/CancelSign", ConfigProvider.getUserPrefs().getUserId(), p.getID(),new CancelSignInCallback(this,p));
        }
    }
}
