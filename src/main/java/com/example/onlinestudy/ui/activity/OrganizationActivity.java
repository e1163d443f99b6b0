/*
 * Shows a paged list of organizations that can be narrowed by a search keyword, an area and an
 * organization level, and opens a detail screen for a tapped row. PageLoader owns the page index
 * and size and calls back sendRequest, which posts buildParams to the organization list endpoint;
 * buildParams reads the current keyword, areaId and levelId fields, so filters apply only at the
 * next refresh. Area and level are picked in panels inside a right-side drawer: province, then
 * optionally city, then level. The drawer's confirm and cancel buttons clear the list and refresh.
 * The keyword comes from the launching intent or from SearchActivity's result, and a static
 * needRefresh flag forces one reload on resume.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.City;
import com.example.onlinestudy.model.OrgLevel;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.model.Province;
import com.example.onlinestudy.ui.adapter.CityAdapter;
import com.example.onlinestudy.ui.adapter.CityAdapter4;
import com.example.onlinestudy.ui.adapter.OrganizationAdapter;
import com.example.onlinestudy.ui.adapter.CityAdapter2;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class OrganizationActivity extends BaseToolBarActivity implements View.OnClickListener, RequestSender, CityAdapter.OnCityItemClickListener, OrganizationAdapter.OrganizationItemListener, CityAdapter2.CityItemListener, CityAdapter4.OnItemClickListener {
    public static final int VERTICAL = 1;
    /**
     * Same value as the request code literal passed to startActivityForResult in onClick and
     * checked in onActivityResult; the two must stay equal.
     */
    public static final int REQUEST_SEARCH = 2;
    /**
     * Same value as the drawer gravity literal 5 used in onClick and onItemClick, which is
     * Android's right-edge gravity.
     */
    public static final int GRAVITY_END = 5;
    private static final int DEFAULT_SPAN_COUNT = 2;
    private static final String TAG = "OrganizationActivity";
    /**
     * Static, so it is shared by every instance; onResume reads it and clears it, so setting it
     * true triggers exactly one refresh the next time this screen resumes.
     */
    public static boolean needRefresh = false;
    private LinearLayout areaSelectLayout;
    private LinearLayout navigatSelect5Layout;
    private LinearLayout levelSelectLayout;
    TextView cityText;
    TextView levelText;
    private String searchKeyword;
    /**
     * Empty string means no area filter; holds a province id or, after a city pick, that city's
     * id.
     */
    String areaId;
    /**
     * buildParams passes this as-is, so it stays null until a level is picked or resetFilters sets
     * it to an empty string.
     */
    String levelId;
    private LoadingLayout loadingLayout;
    View provincePopup;
    private RecyclerView provinceList;
    CityAdapter2 provinceAdapter;
    private ImageView closeProvinceButton;
    private TextView allProvinceButton;
    /**
     * Read by position in onItemClick alongside provinceAdapter, so both must list provinces in
     * the same order.
     */
    List<Province> provinces;
    View cityPopup;
    private RecyclerView cityList;
    private CityAdapter4 cityAdapter;
    private ImageView closeCityButton;
    private List<City> cities;
    private TextView allCityButton;
    View levelPopup;
    private RecyclerView levelList;
    CityAdapter levelAdapter;
    private ImageView closeLevelButton;
    List<OrgLevel> levels;
    private TextView allLevelButton;
    /**
     * Built in initOrgList and registered with this activity as its RequestSender; onRefresh here
     * goes back through sendRequest.
     */
    PageLoader<Orgnazition> orgPageController;
    protected String pageTitle;
    protected boolean isLoading;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView typeRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private OrganizationAdapter typeAdapter;
    private DrawerLayout drawerLayout;
    private TextView typeSelectButton;
    private TextView typeSureButton;
    private TextView typeCancelButton;
    private TextView searchButton;
    private ImageView clearSearchButton;
    private LinearLayout typeContentLayout;
    private LinearLayout typeNavigatLayout;
    private LinearLayout navigatSelect1Layout;
    private LinearLayout navigatSelect2Layout;
    private LinearLayout navigatSelect3Layout;
    List<Orgnazition> orgs = new ArrayList<>();
    /**
     * True only when the launching intent carried isFromHomeSearch; makes initViews show the
     * keyword and its clear button.
     */
    private boolean fromHomeSearch = false;
    /**
     * Remembered so a later city pick can prefix the province name on cityText.
     */
    private String selectedProvince = "";
    private String selectedCity = "";

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The flag is cleared right after the refresh, so a second resume does not reload again.
        super.onResume();
        if (needRefresh) {
            this.orgPageController.onRefresh();
            needRefresh = false;
        }
    }

    /**
     * Reads the intent before initViews because initViews checks fromHomeSearch; without that
     * extra, searchKeyword stays null and buildParams sends an empty org_name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreshow);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        setTitle(getString(R.string.organization_list));
        Intent intent = getIntent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (intent != null && intent.getBooleanExtra("isFromHomeSearch", false)) {
            this.searchKeyword = intent.getStringExtra("fuzzy_match");
            this.fromHomeSearch = intent.getBooleanExtra("isFromHomeSearch", false);
        }
        initViews();
    }

    /**
     * The response goes to OrganizationListCallback2, which is given this activity; the page
     * requested is whatever orgPageController reports at call time.
     */
    private void loadOrganizations() {
        OnlineStudyApi.listOrganizations(this, "/api/GetOrganizationList", buildParams(), new OrganizationListCallback2(this));
    }

    /**
     * Turns null or empty keyword and area into empty strings. Example: searchKeyword "math",
     * areaId null, levelId "3", page 1, size 10 gives page_index 1, page_size 10, org_name "math",
     * area_id "", org_level_id "3", with userid added only when the stored user id is not empty.
     */
    private ParamsMap buildParams() {
        ParamsMap params = new ParamsMap();
        params.put("page_index", this.orgPageController.getPage());
        params.put("page_size", this.orgPageController.getPageSize());
        String keyword = TextUtils.isEmpty(this.searchKeyword) ? "" : this.searchKeyword;
        String area = TextUtils.isEmpty(this.areaId) ? "" : this.areaId;
        params.put("org_name", keyword);
        params.put("area_id", area);
        params.put("org_level_id", this.levelId);
        if (!TextUtils.isEmpty(ConfigProvider.getUserPrefs().getUserId())) {
            params.put("userid", ConfigProvider.getUserPrefs().getUserId());
        }
        return params;
    }

    /**
     * Clears only area and level (ids and labels back to the 全部 text in gray); the search keyword
     * and the remembered province and city names are left as they are.
     */
    private void resetFilters() {
        this.areaId = "";
        this.cityText.setText("全部");
        this.cityText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
        this.levelId = "";
        this.levelText.setText("全部");
        this.levelText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
    }

    private void initViews() {
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        this.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        this.loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.id_drawerlayout);
        this.typeRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview_type);
        // Must run after refreshLayout, loadingLayout and typeRecyclerView are found, because the
        // PageLoader constructor receives those views.
        initOrgList();
        this.searchButton = (TextView) findViewById(R.id.tv_serch);
        this.searchButton.setOnClickListener(this);
        this.clearSearchButton = (ImageView) findViewById(R.id.iv_delfuzzymatch);
        this.clearSearchButton.setOnClickListener(this);
        if (this.fromHomeSearch) {
            this.searchButton.setText(this.searchKeyword);
            // 0 is View.VISIBLE; the clear button only appears when there is a keyword to clear.
            this.clearSearchButton.setVisibility(0);
        }
        this.typeSelectButton = (TextView) findViewById(R.id.tv_selectType);
        this.typeSureButton = (TextView) findViewById(R.id.tv_typeselect_sure);
        this.typeCancelButton = (TextView) findViewById(R.id.tv_typeselect_cancel);
        this.typeSelectButton.setOnClickListener(this);
        this.typeCancelButton.setOnClickListener(this);
        this.typeSureButton.setOnClickListener(this);
        this.typeContentLayout = (LinearLayout) findViewById(R.id.fragment_type_content);
        this.typeNavigatLayout = (LinearLayout) findViewById(R.id.ll_fargment_type_navigat);
        ((Spinner) findViewById(R.id.select_spinner)).setVisibility(4);
        this.navigatSelect1Layout = (LinearLayout) findViewById(R.id.navigat_select_1);
        // 8 is View.GONE; slots 1, 2, 3 and 5 are hidden with their divider lines, leaving only
        // slot 4 (area) and slot 6 (level) clickable.
        this.navigatSelect1Layout.setVisibility(8);
        findViewById(R.id.line_bottom_select1).setVisibility(8);
        this.navigatSelect2Layout = (LinearLayout) findViewById(R.id.navigat_select_2);
        this.navigatSelect2Layout.setVisibility(8);
        findViewById(R.id.line_bottom_select2).setVisibility(8);
        this.navigatSelect3Layout = (LinearLayout) findViewById(R.id.navigat_select_3);
        this.navigatSelect3Layout.setVisibility(8);
        findViewById(R.id.line_bottom_select3).setVisibility(8);
        this.areaSelectLayout = (LinearLayout) findViewById(R.id.navigat_select_4);
        this.areaSelectLayout.setOnClickListener(this);
        ((TextView) findViewById(R.id.navigat_select_city)).setText("地区");
        this.navigatSelect5Layout = (LinearLayout) findViewById(R.id.navigat_select_5);
        this.navigatSelect5Layout.setVisibility(8);
        findViewById(R.id.line_bottom_select5).setVisibility(8);
        this.levelSelectLayout = (LinearLayout) findViewById(R.id.navigat_select_6);
        this.levelSelectLayout.setOnClickListener(this);
        ((TextView) findViewById(R.id.navigat_select_time)).setText("级别");
        // These two labels are what resetFilters and the panel item clicks update to show the
        // chosen filter.
        this.cityText = (TextView) findViewById(R.id.navigat_select_cityData);
        this.levelText = (TextView) findViewById(R.id.navigat_select_timeData);
    }

    private void initOrgList() {
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        this.layoutManager = new LinearLayoutManager(this, 1, false);
        this.typeAdapter = new OrganizationAdapter(this, -2);
        this.typeAdapter.setListener(this);
        this.typeRecyclerView.setAdapter(this.typeAdapter);
        this.typeRecyclerView.setLayoutManager(this.layoutManager);
        this.typeRecyclerView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        this.orgPageController = new PageLoader<>(this, this.refreshLayout, this.loadingLayout, this.typeRecyclerView, this.typeAdapter);
        this.orgPageController.setRequestSender(this);
    }

    /**
     * Runs on every tap of the area slot, so the adapters are recreated and areas are requested
     * again each time.
     */
    private void initProvincePopup() {
        this.provincePopup = findViewById(R.id.ll_provinceselect_layout);
        this.provinceList = (RecyclerView) this.provincePopup.findViewById(R.id.city_list);
        this.provinceAdapter = new CityAdapter2(this);
        this.cityAdapter = new CityAdapter4(this);
        this.provinceAdapter.setListener(this);
        // The list has no adapter only on the first call, so the divider is added once instead of
        // stacking on each reopen.
        if (this.provinceList.getAdapter() == null) {
            this.provinceList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        }
        this.provinceList.setLayoutManager(new LinearLayoutManager(this));
        this.provinceList.setAdapter(this.provinceAdapter);
        this.closeProvinceButton = (ImageView) this.provincePopup.findViewById(R.id.iv_closePopu);
        // The close and all-areas buttons get separate listener objects that hold this activity.
        this.closeProvinceButton.setOnClickListener(new OrgFilterCloseListener(this));
        this.allProvinceButton = (TextView) this.provincePopup.findViewById(R.id.tv_province_all);
        this.allProvinceButton.setOnClickListener(new OrgFilterResetListener(this));
        loadAreas();
    }

    /**
     * Called each time a province that has a city list is picked, replacing cityAdapter with a
     * fresh one wired to this activity.
     */
    private void initCityPopup() {
        this.cityPopup = findViewById(R.id.ll_cityselect_layout);
        this.cityList = (RecyclerView) this.cityPopup.findViewById(R.id.city_list);
        this.cityAdapter = new CityAdapter4(this);
        this.cityAdapter.setListener(this);
        // Same first-call check as the province panel keeps a single divider on the city list.
        if (this.cityList.getAdapter() == null) {
            this.cityList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        }
        this.cityList.setLayoutManager(new LinearLayoutManager(this));
        this.cityList.setAdapter(this.cityAdapter);
        this.closeCityButton = (ImageView) this.cityPopup.findViewById(R.id.iv_closePopu);
        this.closeCityButton.setOnClickListener(new OrgPanelCloseListener(this));
        this.allCityButton = (TextView) this.cityPopup.findViewById(R.id.tv_city_all);
        this.allCityButton.setOnClickListener(new OrgSecondPanelCloseListener(this));
    }

    /**
     * Shows the loading dialog before the request; asks for page 1 with up to 100 areas, and
     * ProvinceListCallback4 receives the result.
     */
    private void loadAreas() {
        LoadingDialog.show(this);
        ParamsMap params = new ParamsMap();
        params.put("page_index", "1");
        params.put("page_size", "100");
        OnlineStudyApi.listProvinces(this, "/api/GetAreaList", params, new ProvinceListCallback4(this));
    }

    /**
     * Reuses the subject selection panel, retitled to 机构级别, for organization levels; the level
     * list is requested on every open.
     */
    private void initLevelPopup() {
        this.levelPopup = findViewById(R.id.ll_subjectselect_layout);
        ((TextView) this.levelPopup.findViewById(R.id.tv_cityelect_tittle)).setText("机构级别");
        this.levelList = (RecyclerView) this.levelPopup.findViewById(R.id.subject_list);
        this.levelAdapter = new CityAdapter(this);
        this.levelAdapter.setListener(this);
        if (this.levelList.getAdapter() == null) {
            this.levelList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        }
        this.levelList.setLayoutManager(new LinearLayoutManager(this));
        this.levelList.setAdapter(this.levelAdapter);
        this.closeLevelButton = (ImageView) this.levelPopup.findViewById(R.id.iv_closePopu);
        this.closeLevelButton.setOnClickListener(new OrgLevelPanelCloseListener(this));
        this.allLevelButton = (TextView) this.levelPopup.findViewById(R.id.tv_all);
        this.allLevelButton.setOnClickListener(new OrgLevelPanelResetListener(this));
        loadLevels();
    }

    /**
     * Same one-page, 100-item request as loadAreas, handled by OrgLevelListCallback.
     */
    private void loadLevels() {
        LoadingDialog.show(this);
        ParamsMap params = new ParamsMap();
        params.put("page_index", "1");
        params.put("page_size", "100");
        OnlineStudyApi.listOrgLevels(this, "/api/GetOrganizationLevelList", params, new OrgLevelListCallback(this));
    }

    /**
     * Confirm and cancel both clear the adapter before onRefresh so old rows are not shown with
     * the new filters; when the drawer is closed, those buttons only open it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_serch:
                Intent intent2 = new Intent();
                intent2.putExtra("searchType", getResources().getString(R.string.search_org));
                intent2.putExtra("class", "OrganizationActivity");
                intent2.setClass(this, SearchActivity.class);
                // The extras tell SearchActivity what kind of search this is and which screen
                // started it; the result comes back through onActivityResult.
                startActivityForResult(intent2, 2);
                return;
            case R.id.iv_delfuzzymatch:
                this.searchKeyword = "";
                this.searchButton.setText("");
                this.clearSearchButton.setVisibility(8);
                // Refreshes with an empty keyword; area and level filters stay as they were.
                this.orgPageController.onRefresh();
                return;
            case R.id.tv_selectType:
                if (this.drawerLayout.isDrawerOpen(5)) {
                    this.drawerLayout.closeDrawer(5);
                    return;
                } else {
                    this.drawerLayout.openDrawer(5);
                    this.typeContentLayout.setFocusable(true);
                    return;
                }
            case R.id.tv_typeselect_sure:
                if (this.drawerLayout.isDrawerOpen(5)) {
                    this.drawerLayout.closeDrawer(5);
                    this.typeAdapter.clear();
                    this.orgPageController.onRefresh();
                    return;
                } else {
                    this.drawerLayout.openDrawer(5);
                    return;
                }
            case R.id.tv_typeselect_cancel:
                if (this.drawerLayout.isDrawerOpen(5)) {
                    this.drawerLayout.closeDrawer(5);
                    this.typeAdapter.clear();
                    // Filters are reset before onRefresh so buildParams reads the cleared ids.
                    resetFilters();
                    this.orgPageController.onRefresh();
                    return;
                } else {
                    this.drawerLayout.openDrawer(5);
                    return;
                }
            case R.id.navigat_select_4:
                // The panel is built and its data requested even when the drawer is closed, but it
                // is only shown while the drawer is open.
                initProvincePopup();
                if (this.drawerLayout.isDrawerOpen(5)) {
                    this.provincePopup.setVisibility(0);
                    this.provincePopup.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    this.provincePopup.setClickable(true);
                    return;
                }
                return;
            case R.id.navigat_select_6:
                // Same as the area slot: init and level request always run, the panel appears only
                // with the drawer open.
                initLevelPopup();
                if (this.drawerLayout.isDrawerOpen(5)) {
                    this.levelPopup.setVisibility(0);
                    this.levelPopup.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    this.levelPopup.setClickable(true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Tap on an organization row; the row's ID is passed to OrgInfoActivity under orgId.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("orgId", this.typeAdapter.getItem(position).getID());
        intent.setClass(this, OrgInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    // type: 1 province, 2 city, 5 organization level
    @Override
    public void onItemClick(View view, int position, int type) {
        switch (type) {
            case 1:
                Province item = this.provinceAdapter.getItem(position);
                this.selectedProvince = item.getCity();
                this.cityText.setText(this.selectedProvince);
                this.areaId = this.provinces.get(position).getID();
                this.cityText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                // Only a null city list closes the panel here; a non-null empty list still opens
                // an empty city panel.
                if (this.provinces.get(position).getCityList() == null) {
                    this.provincePopup.setVisibility(8);
                    this.provincePopup.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                    return;
                }
                initCityPopup();
                this.cities = this.provinces.get(position).getCityList();
                Log.e(TAG, "mCitys>>>" + this.cities.toString());
                this.cityAdapter.setData(this.cities);
                this.provincePopup.setVisibility(8);
                if (this.drawerLayout.isDrawerOpen(5)) {
                    this.cityPopup.setVisibility(0);
                    this.cityPopup.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    this.cityPopup.setClickable(true);
                    return;
                }
                return;
            case 2:
                City item2 = this.cityAdapter.getItem(position);
                this.selectedCity = item2.getCity();
                // Replacing areaId makes the city, not its province, the area filter sent by
                // buildParams.
                this.areaId = item2.getID();
                this.cityText.setText(this.selectedProvince + this.selectedCity);
                this.cityText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                this.cityPopup.setVisibility(8);
                this.cityPopup.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                return;
            case 5:
                // Read by position from levels, so that list must match levelAdapter's order.
                OrgLevel item3 = this.levels.get(position);
                this.levelText.setText(item3.getLevel());
                this.levelId = item3.getID();
                this.levelText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                this.levelPopup.setVisibility(8);
                this.levelPopup.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, int type) {
    }

    /**
     * Only request code 2 with result code 17 is handled; the keyword is read from data, so that
     * result must carry an intent. The keyword is set before onRefresh so the reload uses it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 17) {
            this.searchKeyword = data.getStringExtra("fuzzy_match");
            this.typeAdapter.clear();
            this.orgPageController.onRefresh();
            this.searchButton.setText(this.searchKeyword);
            this.clearSearchButton.setVisibility(0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each call builds its params fresh, so it picks up the controller's current page and whatever
     * filters are set at that moment.
     */
    @Override
    public void sendRequest() {
        loadOrganizations();
    }
}
