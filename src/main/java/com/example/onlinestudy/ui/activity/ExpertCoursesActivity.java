/*
 * Shows a paged, pull-to-refresh list of type "3" products. A right-hand drawer narrows the list
 * by area (province, then city), organization and department, and a keyword from the search page
 * narrows it further. Choosing a filter only updates the matching id field and its label. The list
 * reloads when confirm, cancel, clearing the keyword or a returned search calls
 * pageLoader.onRefresh. pageLoader has this activity as its RequestSender, and sendRequest builds
 * the product query from those fields. Each filter panel is built when its drawer row is tapped
 * and fetches its options from the server; taps inside it come back through onItemClick with a
 * TYPE_ code naming the panel.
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
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.City;
import com.example.onlinestudy.model.Department;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.model.Province;
import com.example.onlinestudy.ui.adapter.CityAdapter2;
import com.example.onlinestudy.ui.adapter.CityAdapter4;
import com.example.onlinestudy.ui.adapter.DepartmentAdapter;
import com.example.onlinestudy.ui.adapter.ExpertCourseAdapter;
import com.example.onlinestudy.ui.adapter.OrgAdapter;
import com.example.onlinestudy.ui.adapter.SortAdapter;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.CharacterParser;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.OrgnazitionComparator;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.SideBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapters and views call back into this one activity through these interfaces; the province,
 * city, organization and department adapters all land in onItemClick(View, int, int) and are told
 * apart by its type argument.
 */
public class ExpertCoursesActivity extends BaseToolBarActivity implements View.OnClickListener, RequestSender, ExpertCourseAdapter.ExpertCourseItemListener, OrgAdapter.OnOrgItemClickListener, CityAdapter2.CityItemListener, CityAdapter4.OnItemClickListener, DepartmentAdapter.DepartmentItemListener {
    /**
     * Type codes that onItemClick switches on to learn which filter list reported the tap; 1, 2, 3
     * and 6 are the only values it handles, and any other type does nothing.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_ORG = 3;
    public static final int TYPE_DEPARTMENT = 6;

    private static final String TAG = "ExpertCoursesActivity";

    /**
     * Request code for SearchActivity; onActivityResult reacts only when this code comes back
     * together with result code 33.
     */
    private static final int REQUEST_SEARCH = 4;

    List<Product> products = new ArrayList<>();

    boolean initialLoad = true;

    /**
     * Set from the launching intent; when true, initViews copies the keyword into the search box
     * and shows the clear button.
     */
    private boolean fromHomeSearch = false;

    /**
     * Keyword sent as fuzzy_match; null or empty is sent as an empty string, which
     * buildProductParams treats the same as no keyword.
     */
    private String fuzzyMatch;

    /**
     * Fixed to "3" in onCreate and never changed here, so every product request carries type_id 3.
     */
    private String typeId;
    /**
     * Selected filter ids; each is empty after resetFilters and is replaced by the id of whatever
     * item onItemClick last received for that filter.
     */
    String organizationId;
    String areaId;
    String isFee;
    String departmentId;

    private SwipeRefreshLayout swipeRefresh;
    LoadingLayout loadingLayout;
    private RecyclerView typeList;
    private RecyclerView.LayoutManager layoutManager;
    ExpertCourseAdapter courseAdapter;

    /**
     * Owns page index, page size, refresh and list state; buildProductParams reads its page and
     * page size, so it must exist before any product request is built.
     */
    PageLoader<Product> pageLoader;

    private DrawerLayout drawerLayout;
    private TextView searchView;
    private ImageView clearFuzzyButton;
    private TextView selectTypeButton;
    private TextView typeSureButton;
    private TextView typeCancelButton;
    private Spinner courseSpinner;

    private LinearLayout typeContent;
    private LinearLayout navigationLayout;
    private LinearLayout navSelect1, navSelect2, navSelect3, areaRow, orgRowLayout, subjectRow;

    TextView areaValueView;
    TextView orgValueView;
    TextView subjectValueView;

    View provincePanel;
    private RecyclerView provinceList;
    CityAdapter2 provinceAdapter;
    private ImageView closeProvinceButton;
    private TextView allProvinceButton;
    /**
     * Must stay in the same order as provinceAdapter's items, because onItemClick reads the
     * adapter and this list with the same position.
     */
    List<Province> provinces;
    /**
     * Kept after a province tap so a later city tap can show province and city together in the
     * area label.
     */
    private String provinceName = "";

    View cityPanel;
    private RecyclerView cityList;
    private CityAdapter4 cityAdapter;
    private ImageView closeCityButton;
    private TextView allCityButton;
    private List<City> cities;
    private String cityName = "";

    View orgPanel;
    private TextView orgTitleView;
    private TextView recommendTab;
    private TextView sortTab;
    private LinearLayout orgContainer;
    private FrameLayout sortContainer;
    private RecyclerView orgList;
    OrgAdapter orgAdapter;
    private ImageView closeOrgButton;
    /**
     * Sorted in place by orgComparator each time the sort tab is opened; stays null until it is
     * assigned outside the code shown here, in which case the sort tab just clears its list.
     */
    List<Orgnazition> orgnazitions;

    // 机构排序面板 =====================================================
    private SideBar sideBar;
    private TextView dialogView;
    SortAdapter sortAdapter;
    ListView sortListView;
    List<Orgnazition> orgnazitionCache = new ArrayList<>();
    private TextView allOrgButton;
    private CharacterParser characterParser;
    /**
     * 排列ListView里面数据的比较器
     */
    private OrgnazitionComparator orgComparator;

    View subjectPanel;
    private RecyclerView subjectList;
    DepartmentAdapter subjectAdapter;
    private ImageView closeSubjectButton;
    /**
     * Indexed directly by the adapter position in onItemClick, so it must hold the same items, in
     * the same order, as subjectAdapter.
     */
    List<Department> departments;
    private TextView allSubjectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreshow);

        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.expert_lesson));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Extras are read before initViews because initViews uses fromHomeSearch and fuzzyMatch to
        // prefill the search box.
        Intent intent = getIntent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (intent != null) {
            // The keyword is taken only when isFromHomeSearch is true; a fuzzy_match extra without
            // that flag is ignored.
            if (intent.getBooleanExtra("isFromHomeSearch", false)) {
                fuzzyMatch = intent.getStringExtra("fuzzy_match");
                fromHomeSearch = intent.getBooleanExtra("isFromHomeSearch", false);
            }
        }

        typeId = "3";

        // Filter panels are not built here; each one is built only when its drawer row is tapped.
        initViews();
    }

    private void loadProducts() {
        // Sends the product list query; the parameters come from the current filter fields and
        // pageLoader's paging state at the moment of the call.
        OnlineStudyApi.listProducts(this, "/api/GetProductList", buildProductParams(), new ExpertCoursesListCallback(this));
    }

    private ParamsMap buildProductParams() {
        ParamsMap params = new ParamsMap();
        // Page index and size come from pageLoader, so a refresh or a load-more changes them
        // without this method knowing which one happened.
        params.put("page_index", pageLoader.getPage());
        params.put("page_size", pageLoader.getPageSize());
        // Every optional filter is always sent as a key, with an empty string standing for no
        // filter; for example, after resetFilters the query carries organization_id "", area_id ""
        // and departmentid "".
        params.put("fuzzy_match", TextUtils.isEmpty(fuzzyMatch) ? "" : fuzzyMatch);//产品模糊查询
        params.put("type_id", TextUtils.isEmpty(typeId) ? "" : typeId);//产品类型
        params.put("departmentid", TextUtils.isEmpty(departmentId) ? "" : departmentId);

        params.put("organization_id", TextUtils.isEmpty(organizationId) ? "" : organizationId);// 机构id(可选)
        params.put("area_id", TextUtils.isEmpty(areaId) ? "" : areaId);//区域id(可选)
        params.put("isfee", TextUtils.isEmpty(isFee) ? "" : isFee);//是否收费
        // userid is added only when the stored user id is non-empty, so a signed-out user's query
        // has no userid key at all.
        if (!TextUtils.isEmpty(ConfigProvider.getUserPrefs().getUserId())) {
            params.put("userid", ConfigProvider.getUserPrefs().getUserId());
        }

        return params;
    }

    /**
     * Returns the area, organization and department filters to "全部" in gray; gray marks an unset
     * filter, while onItemClick paints a chosen one in colorPrimary. The keyword, typeId and isFee
     * are left unchanged.
     */
    private void resetFilters() {
        areaId = "";
        areaValueView.setText("全部");
        areaValueView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));

        organizationId = "";
        orgValueView.setText("全部");
        orgValueView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));

        departmentId = "";
        subjectValueView.setText("全部");
        subjectValueView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
    }

    private void initViews() {
        // 显示内容层
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        // 抽屉层
        drawerLayout = (DrawerLayout) findViewById(R.id.id_drawerlayout);
        typeList = (RecyclerView) findViewById(R.id.id_recyclerview_type);
        // Must run after swipeRefresh and loadingLayout are found and before anything can trigger
        // a request, since it creates pageLoader.
        initCourseList();
        searchView = (TextView) findViewById(R.id.tv_serch);
        searchView.setOnClickListener(this);
        clearFuzzyButton = (ImageView) findViewById(R.id.iv_delfuzzymatch);
        clearFuzzyButton.setOnClickListener(this);
        // A keyword carried in from the home search is shown and can be cleared with the button;
        // it is already in fuzzyMatch, so the first query uses it.
        if (fromHomeSearch) {
            searchView.setText(fuzzyMatch);
            clearFuzzyButton.setVisibility(View.VISIBLE);
        }
        selectTypeButton = (TextView) findViewById(R.id.tv_selectType);
        typeSureButton = (TextView) findViewById(R.id.tv_typeselect_sure);
        typeCancelButton = (TextView) findViewById(R.id.tv_typeselect_cancel);
        selectTypeButton.setOnClickListener(this);
        typeCancelButton.setOnClickListener(this);
        typeSureButton.setOnClickListener(this);

        courseSpinner = (Spinner) findViewById(R.id.select_spinner);
        AutoUtils.autoSize(courseSpinner);
        initCourseSpinner();

        typeContent = (LinearLayout) findViewById(R.id.fragment_type_content);
        navigationLayout = (LinearLayout) findViewById(R.id.ll_fargment_type_navigat);

        // The first three drawer rows are hidden along with their bottom lines; this screen
        // filters only by the three rows below.
        navSelect1 = (LinearLayout) findViewById(R.id.navigat_select_1);
        navSelect1.setVisibility(View.GONE);
        findViewById(R.id.line_bottom_select1).setVisibility(View.GONE);
        navSelect2 = (LinearLayout) findViewById(R.id.navigat_select_2);
        navSelect2.setVisibility(View.GONE);
        findViewById(R.id.line_bottom_select2).setVisibility(View.GONE);
        navSelect3 = (LinearLayout) findViewById(R.id.navigat_select_3);
        navSelect3.setVisibility(View.GONE);
        findViewById(R.id.line_bottom_select3).setVisibility(View.GONE);

        // Rows 4, 5 and 6 are reused as the area, organization and department filters, and their
        // labels are overwritten to match.
        areaRow = (LinearLayout) findViewById(R.id.navigat_select_4);
        areaRow.setOnClickListener(this);
        ((TextView) findViewById(R.id.navigat_select_city)).setText("地区");

        orgRowLayout = (LinearLayout) findViewById(R.id.navigat_select_5);
        orgRowLayout.setOnClickListener(this);
        ((TextView) findViewById(R.id.navigat_select_organization)).setText("机构");

        subjectRow = (LinearLayout) findViewById(R.id.navigat_select_6);
        subjectRow.setOnClickListener(this);
        ((TextView) findViewById(R.id.navigat_select_time)).setText("科室");

        // Labels that show the chosen value of each filter; onItemClick writes them and
        // resetFilters sets them back to "全部".
        areaValueView = (TextView) findViewById(R.id.navigat_select_cityData);
        orgValueView = (TextView) findViewById(R.id.navigat_select_organizationData);
        subjectValueView = (TextView) findViewById(R.id.navigat_select_timeData);

    }

    /**
     * 初始化Spinner
     */
    private void initCourseSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.course_spinner_array, R.layout.myspinner_item);
        adapter.setDropDownViewResource(R.layout.myspinner_dropdown_item);
        courseSpinner.setAdapter(adapter);
        // Spinner choices are handled by FilterSpinnerSelectListener, which is given this
        // activity.
        courseSpinner.setOnItemSelectedListener(new FilterSpinnerSelectListener(this));
    }

    /**
     * 初始化RecyclerView
     */
    private void initCourseList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The course adapter reports taps to onItemClick3, which opens the tapped product.
        courseAdapter = new ExpertCourseAdapter(this);
        courseAdapter.setOnItemClickListener(this);
        typeList.setAdapter(courseAdapter);
        typeList.setLayoutManager(layoutManager);
        typeList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        pageLoader = new PageLoader<Product>(this, swipeRefresh, loadingLayout, typeList, courseAdapter);
        // Registering this activity means pageLoader's requests end in sendRequest and so in
        // loadProducts.
        pageLoader.setRequestSender(this);
    }

    private void initProvincePanel() {
        // Runs on every tap of the area row: it builds a new adapter, re-fetches the provinces and
        // resets the close and "all" buttons each time.
        provincePanel = findViewById(R.id.ll_provinceselect_layout);
        provinceList = (RecyclerView) provincePanel.findViewById(R.id.city_list);
        provinceAdapter = new CityAdapter2(this);
        cityAdapter = new CityAdapter4(this);
        provinceAdapter.setListener(this);
        // On the first call the list has no adapter yet, so the divider is added once; later calls
        // find the previous adapter and skip it, so dividers do not stack.
        if (provinceList.getAdapter() == null) {
            provinceList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        }
        provinceList.setLayoutManager(new LinearLayoutManager(this));
        provinceList.setAdapter(provinceAdapter);
        closeProvinceButton = (ImageView) provincePanel.findViewById(R.id.iv_closePopu);
        // The close button and the "all provinces" button get their own listener objects, which
        // receive this activity.
        closeProvinceButton.setOnClickListener(new HideFilterClickListener(this));
        allProvinceButton = (TextView) provincePanel.findViewById(R.id.tv_province_all);
        allProvinceButton.setOnClickListener(new ResetFilterClickListener(this));

        loadProvinces();
    }

    private void loadProvinces() {
        // Shows the loading dialog for the province request; ProvinceListCallback receives the
        // result.
        LoadingDialog.show(this);
        ParamsMap params = new ParamsMap();
        // Asks for page 0 with up to 100 areas; the department request below starts from page 1
        // instead.
        params.put("page_index", "0");
        params.put("page_size", "100");
        OnlineStudyApi.listProvinces(this, "/api/GetAreaList", params, new ProvinceListCallback(this));
    }

    private void initCityPanel() {
        // Built when a province with a city list is tapped; like the province panel, it adds its
        // divider only when the list has no adapter yet.
        cityPanel = findViewById(R.id.ll_cityselect_layout);
        cityList = (RecyclerView) cityPanel.findViewById(R.id.city_list);
        // Replaces the CityAdapter4 made in initProvincePanel, so the city tap handler reads the
        // adapter that received setData.
        cityAdapter = new CityAdapter4(this);
        cityAdapter.setListener(this);
        if (cityList.getAdapter() == null) {
            cityList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        }
        cityList.setLayoutManager(new LinearLayoutManager(this));
        cityList.setAdapter(cityAdapter);
        closeCityButton = (ImageView) cityPanel.findViewById(R.id.iv_closePopu);
        closeCityButton.setOnClickListener(new CloseSearchPanelClickListener(this));
        allCityButton = (TextView) cityPanel.findViewById(R.id.tv_city_all);
        allCityButton.setOnClickListener(new CloseSecondaryPanelClickListener(this));
    }

    private void initOrgPanel() {
        // Rebuilt and re-fetched on every tap of the organization row; it opens on the recommend
        // list, with the sort list hidden by initOrgSortPanel.
        orgPanel = findViewById(R.id.ll_orgselect_layout);
        orgTitleView = (TextView) orgPanel.findViewById(R.id.tv_cityelect_tittle);
        orgTitleView.setText("机构");
        // Keeps "机构" at 18 in the title because this panel shares the title view id used by the
        // other panels.
        orgTitleView.setTextSize(18);
        orgContainer = (LinearLayout) orgPanel.findViewById(R.id.ll_organization);
        orgContainer.setVisibility(View.VISIBLE);
        recommendTab = (TextView) orgPanel.findViewById(R.id.tv_organization_recommend);
        recommendTab.setOnClickListener(this);
        sortTab = (TextView) orgPanel.findViewById(R.id.tv_organization_sort);
        sortTab.setOnClickListener(this);
        orgList = (RecyclerView) orgPanel.findViewById(R.id.recyclerview_orgnization);
        orgList.setVisibility(View.VISIBLE);
        orgAdapter = new OrgAdapter(this);
        orgAdapter.setListener(this);
        if (orgList.getAdapter() == null) {
            orgList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        }
        orgList.setLayoutManager(new LinearLayoutManager(this));
        orgList.setAdapter(orgAdapter);
        closeOrgButton = (ImageView) orgPanel.findViewById(R.id.iv_closePopu);
        closeOrgButton.setOnClickListener(new HideOrgPanelClickListener(this));
        allOrgButton = (TextView) orgPanel.findViewById(R.id.tv_organiza_all);
        // The "all" button and the close button act through helper listeners that receive this
        // activity.
        allOrgButton.setOnClickListener(new ResetOrgFilterClickListener(this));

        initOrgSortPanel();
        loadOrganizations();
    }

    private void initOrgSortPanel() {
        sortContainer = (FrameLayout) orgPanel.findViewById(R.id.fl_org_sort);
        // The A-Z sort view starts hidden; the sort tab in onClick shows it and hides the
        // recommend list.
        sortContainer.setVisibility(View.GONE);
        characterParser = CharacterParser.getInstance();
        orgComparator = new OrgnazitionComparator();
        sideBar = (SideBar) orgPanel.findViewById(R.id.sidrbar);
        dialogView = (TextView) orgPanel.findViewById(R.id.dialog);
        // The side bar is given dialogView so it can show the touched letter while
        // SectionScrollListener handles the scroll.
        sideBar.setTextView(dialogView);
        //设置字母触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SectionScrollListener(this));
        sortListView = (ListView) orgPanel.findViewById(R.id.country_lvcountry);
        sortAdapter = new SortAdapter(this);
        sortListView.setAdapter(sortAdapter);
        // Taps in the sorted list go to OrganizationItemClickListener, not to onItemClick, because
        // this is a plain ListView.
        sortListView.setOnItemClickListener(new OrganizationItemClickListener(this));
    }

    private void loadOrganizations() {
        LoadingDialog.show(this);
        // Asks for page "1" with a page size of "10000", which fetches the organization names and
        // ids in one request.
        OnlineStudyApi.listOrgNames(this, "/api/GetOrgNameIdList", "1", "10000", new OrganizationListCallback(this));
    }

    private void initSubjectPanel() {
        // Rebuilt and re-fetched on every tap of the department row; its title is set to "科室" on
        // the shared title view id.
        subjectPanel = findViewById(R.id.ll_subjectselect_layout);
        ((TextView) subjectPanel.findViewById(R.id.tv_cityelect_tittle)).setText("科室");
        subjectList = (RecyclerView) subjectPanel.findViewById(R.id.subject_list);
        subjectAdapter = new DepartmentAdapter(this);
        subjectAdapter.setListener(this);
        if (subjectList.getAdapter() == null) {
            subjectList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        }
        subjectList.setLayoutManager(new LinearLayoutManager(this));
        subjectList.setAdapter(subjectAdapter);
        closeSubjectButton = (ImageView) subjectPanel.findViewById(R.id.iv_closePopu);
        closeSubjectButton.setOnClickListener(new HideTypeFilterClickListener(this));
        allSubjectButton = (TextView) subjectPanel.findViewById(R.id.tv_all);
        allSubjectButton.setOnClickListener(new ResetTypeFilterClickListener(this));

        // The department list is filled from the server after the panel is built.
        loadDepartments();

    }

    private void loadDepartments() {
        LoadingDialog.show(this);
        ParamsMap params = new ParamsMap();
        // Departments start from page "1" with up to 100 entries, unlike provinces, which start
        // from "0".
        params.put("page_index", "1");
        params.put("page_size", "100");
        OnlineStudyApi.listDepartments(this, "/api/GetDepartmentList", params, new DepartmentsCallback(this));
    }

    @Override
    public void onClick(View v) {
        // One handler serves the organization tabs, the search box, clearing the keyword, the
        // drawer buttons and the three filter rows, switching on the view id.
        switch (v.getId()) {
            case R.id.tv_organization_recommend:
                sortContainer.setVisibility(View.GONE);
                orgList.setVisibility(View.VISIBLE);
                recommendTab.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                sortTab.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
                break;
            case R.id.tv_organization_sort:
                // Sorts the shared organization list in place with orgComparator before giving it
                // to the sort adapter; a null list only clears that adapter.
                if (orgnazitions != null) {
                    Collections.sort(orgnazitions, orgComparator);
                    sortAdapter.updateListView(orgnazitions);
                } else {
                    sortAdapter.clear();
                }
                orgList.setVisibility(View.GONE);
                sortContainer.setVisibility(View.VISIBLE);
                sortTab.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                recommendTab.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
                break;
            case R.id.tv_serch:
                // Opens the search page for a result; the extras tell SearchActivity the search
                // type and the calling screen, and the answer comes back in onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("searchType", getResources().getString(R.string.search_Course));
                intent.putExtra("class", "ExpertCoursesActivity");
                intent.setClass(this, SearchActivity.class);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.iv_delfuzzymatch:
                // Clearing the keyword reloads at once, without waiting for confirm, using the
                // filters currently chosen in the drawer.
                fuzzyMatch = "";
                searchView.setText("");
                clearFuzzyButton.setVisibility(View.GONE);
                pageLoader.onRefresh();
                break;
            case R.id.tv_selectType:
                // The filter button opens or closes the right-hand drawer.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    typeContent.setFocusable(true);
                }
                break;
            case R.id.tv_typeselect_cancel:
                // Cancel closes an open drawer, clears the list, drops all three drawer filters
                // and reloads; the keyword survives. If the drawer is closed, it opens it instead.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    courseAdapter.clear();
                    resetFilters();
                    pageLoader.onRefresh();
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.tv_typeselect_sure:
                // Confirm applies the chosen filters: the list is cleared before the refresh so
                // rows from the old filter are not shown with new ones.
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    courseAdapter.clear();
                    pageLoader.onRefresh();
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.navigat_select_4:
                // Each filter row builds and loads its panel first, but shows and animates it only
                // while the drawer is open; with the drawer closed, the panel stays hidden.
                initProvincePanel();
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    provincePanel.setVisibility(View.VISIBLE);
                    provincePanel.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    provincePanel.setClickable(true);
                }
                break;
            case R.id.navigat_select_5:
                initOrgPanel();
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    orgPanel.setVisibility(View.VISIBLE);
                    orgPanel.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    orgPanel.setClickable(true);
                    // The organization panel always opens on the recommend tab, so the tab colors
                    // are set to match.
                    recommendTab.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    sortTab.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
                }
                break;
            case R.id.navigat_select_6:
                initSubjectPanel();
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    subjectPanel.setVisibility(View.VISIBLE);
                    subjectPanel.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    subjectPanel.setClickable(true);
                }
                break;
        }
    }

    @Override
    public void onItemClick3(View v, int position) {
        // The position indexes the course adapter's current items, and that product's ID is passed
        // to the video player.
        VideoPlayActivity.launch(this, courseAdapter.getItems().get(position).getID());
    }

    @Override
    public void onItemLongClick3(View v, int position) {

    }

    @Override
    public void onItemClick(View v, int position, int type) {
        switch (type) {
            // A province tap selects that province at once: its id becomes areaId, and a later
            // city tap narrows it further.
            case TYPE_PROVINCE:
                Province province = provinceAdapter.getItem(position);
                provinceName = province.getCity();
                areaValueView.setText(provinceName);
                areaId = province.getID();
                areaValueView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                // A province with no city list ends the choice here; otherwise the city panel
                // opens with that province's cities.
                if (province.getCityList() == null) {
                    provincePanel.setVisibility(View.GONE);
                    provincePanel.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                } else {
                    initCityPanel();
                    // Cities are read from provinces at the same position as the tapped adapter
                    // item, so both lists must be in the same order.
                    cities = provinces.get(position).getCityList();
                    cityAdapter.setData(cities);
                    provincePanel.setVisibility(View.GONE);
                    if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        cityPanel.setVisibility(View.VISIBLE);
                        cityPanel.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                        cityPanel.setClickable(true);
                    }

                }
                break;
            case TYPE_CITY:
                City city = (City) cityAdapter.getItem(position);
                cityName = city.getCity();
                // The label joins the remembered province and the city with no separator, e.g.
                // province "A" and city "B" show as "AB".
                areaValueView.setText(provinceName + cityName);
                // The city id replaces the province id in areaId, so the query is narrowed to the
                // city.
                areaId = city.getID();
                areaValueView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                cityPanel.setVisibility(View.GONE);
                cityPanel.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                break;
            case TYPE_ORG:
                // Only the recommend list's adapter reaches this case; picks from the sorted list
                // are handled by OrganizationItemClickListener.
                Orgnazition org = (Orgnazition) orgAdapter.getItem(position);
                organizationId = org.getID();
                orgValueView.setText(org.getOrgName());
                orgValueView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                orgPanel.setVisibility(View.GONE);
                orgPanel.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                break;
            case TYPE_DEPARTMENT:
                // The department is read from departments, not from the adapter, so a position
                // past that list's end would throw.
                Department department = departments.get(position);
                subjectValueView.setText(department.getDepartName());
                departmentId = department.getID();
                subjectValueView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                subjectPanel.setVisibility(View.GONE);
                subjectPanel.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                break;
        }
    }

    @Override
    public void onItemLongClick(View v, int position, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 33: search page returned a keyword
        if (requestCode == REQUEST_SEARCH && resultCode == 33) {
            // A keyword from the search page replaces fuzzyMatch, and the list is cleared and
            // refreshed straight away with the drawer's current filters.
            fuzzyMatch = data.getStringExtra("fuzzy_match");
            courseAdapter.clear();
            pageLoader.onRefresh();
            searchView.setText(fuzzyMatch);
            clearFuzzyButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendRequest() {
        // Every page request from pageLoader ends here and is rebuilt from the current filter
        // fields.
        loadProducts();
    }
}
