/*
 * Lists meeting products in a two-column grid, either meeting videos or meeting news, depending on
 * the "meetingType" extra, and lets the user narrow the list by keyword, category, area,
 * organization and date. A PageLoader owns paging and refresh. When it needs a page it calls
 * sendRequest, which runs loadProducts; loadProducts builds its request from the filter fields
 * through buildProductParams. Each filter panel in the right-hand drawer is built when its
 * navigation row is tapped, and the category, area and organization panels also fetch their data
 * from the API at that point. Tapping an item in a panel writes the matching id field and label.
 * The drawer's confirm and cancel buttons clear the list and refresh it with the current, or
 * reset, filters. The search screen is opened for a result, and an accepted result sets the
 * keyword and refreshes the list.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.model.Province;
import com.example.onlinestudy.model.SecondSubject;
import com.example.onlinestudy.model.Subject;
import com.example.onlinestudy.ui.adapter.CityAdapter2;
import com.example.onlinestudy.ui.adapter.CityAdapter3;
import com.example.onlinestudy.ui.adapter.CityAdapter4;
import com.example.onlinestudy.ui.adapter.OrgAdapter;
import com.example.onlinestudy.ui.adapter.ProductAdapter;
import com.example.onlinestudy.ui.adapter.SecondSubjectAdapter;
import com.example.onlinestudy.ui.adapter.SortAdapter;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.OrgnazitionComparator;
import com.example.onlinestudy.widget.GridSpacingItemDecoration;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.SideBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class MeetingOnOffLineActivity extends BaseToolBarActivity implements View.OnClickListener, RequestSender,
        ProductAdapter.ItemClickListener, OrgAdapter.OnOrgItemClickListener,
        CityAdapter2.CityItemListener, SecondSubjectAdapter.SecondSubjectItemListener,
        CityAdapter3.ItemClickListener, CityAdapter4.OnItemClickListener {
    /**
     * Sent under the "class" extra when the search row starts SearchActivity.
     */
    private static final String SEARCH_CLASS_NAME = "MeetOnOffLineActivity";
    /**
     * Request code for the search screen; onActivityResult only acts on results that come back
     * under this code.
     */
    private static final int SEARCH_REQUEST_CODE = 0x0008;
    /**
     * Column count of the product grid, given to the GridLayoutManager in initTypeList together
     * with MeetingSpanSizeLookup.
     */
    private static final int GRID_SPAN_COUNT = 2;
    /**
     * Item type codes used as the switch key in the three-argument onItemClick, so one callback
     * can tell which filter list was tapped.
     */
    public static final int PROVINCE_ITEM_TYPE = 1;
    public static final int CITY_ITEM_TYPE = 2;
    public static final int ORGANIZATION_ITEM_TYPE = 3;
    public static final int SUBJECT_ITEM_TYPE = 4;
    public static final int SECOND_SUBJECT_ITEM_TYPE = 7;
    // 视频
    public static final int MEETING_TYPE_VIDEO = 1;
    // 资讯
    public static final int MEETING_TYPE_NEWS = 2;
    /**
     * Set from the search screen's result and cleared by the clear button; when null or empty it
     * is sent as "" in the fuzzy_match parameter.
     */
    private String fuzzyMatch; // 搜索关键字
    /**
     * Only the news branch of onCreate sets this, to "2"; for videos it stays null and is sent as
     * "".
     */
    private String styleId;
    /**
     * Always "1" after onCreate and sent as type_id.
     */
    private String typeId;
    /**
     * onCreate sets "2" for the video screen and "" for the news screen.
     */
    private String prevType; // 2 为视频
    /**
     * The filter ids below are written by the panel item clicks and cleared by resetFilterText;
     * buildProductParams reads them for every page request.
     */
    String organizationId;
    // 分类id
    String subjectCategoryId;
    // 地区分类id
    String areaId;
    // 是否收费
    String isFee;
    // 开始时间
    String startTime;
    // 结束时间
    String endTime;
    private RecyclerView typeRecyclerView;
    GridLayoutManager gridLayoutManager;
    ProductAdapter productAdapter;
    private DrawerLayout drawerLayout;
    private TextView searchView;
    private ImageView clearSearchButton;
    private SwipeRefreshLayout swipeRefresh;
    private TextView typeSelectButton;
    private TextView typeSelectSureButton;
    private TextView typeSelectCancelButton;
    private Spinner courseSpinner;
    private LoadingLayout loadingLayout;
    /**
     * Drives paging and pull-to-refresh for the product grid; it calls back into sendRequest
     * whenever it needs a page.
     */
    PageLoader<Product> productLoader;
    List<Product> products = new ArrayList<>();
    private int meetingType;
    // 导航条
    private LinearLayout navigatContainer;
    // 默认第一个选项
    private LinearLayout select1Layout;
    private LinearLayout select2Layout;
    // 类别选择
    private LinearLayout select3Layout;
    TextView cityText;
    // 地区选择
    private LinearLayout select4Layout;
    // 机构选择
    private LinearLayout select5Layout;
    TextView organizationText;
    // 时间选择
    private LinearLayout select6Layout;
    TextView timeText;
    TextView courseTypeText;
    // 类型列表、及各种筛选条件面板内容
    private LinearLayout fragmentTypeContent;

    //日期筛选面板
    //面板布局
    View datePopupLayout;
    private ImageView dateCloseButton;
    private TextView timeAllButton;
    private Button dateSetButton;
    boolean firstLoad = true;

    //分类筛选面板(subject)
    //面板布局
    View subjectPopupLayout;
    private RecyclerView subjectRecyclerView;
    //adapter
    CityAdapter3 subjectAdapter;
    /**
     * Read by click position in onItemClick, so its order must match the rows shown by
     * subjectAdapter.
     */
    List<Subject> subjectList;
    //关闭按钮
    private ImageView subjectCloseButton;
    private TextView subjectAllButton;
    //筛选条件
    private String subjectName = "";

    //二级分类筛选面板(secondSubject)
    //面板布局
    View secondSubjectPopupLayout;
    private RecyclerView secondSubjectRecyclerView;
    // adapter
    private SecondSubjectAdapter secondSubjectAdapter;
    private List<SecondSubject> secondSubjectList;
    //关闭按钮
    private ImageView secondSubjectCloseButton;
    // 全部按钮
    private TextView secondSubjectAllButton;
    //二级分类筛选条件
    private String secondSubjectName = "";

    //地区筛选面板(province)
    //面板布局
    View provincePopupLayout;
    private RecyclerView provinceRecyclerView;
    //adapter
    CityAdapter2 provinceAdapter;
    /**
     * Read by click position in onItemClick, so its order must match the rows shown by
     * provinceAdapter.
     */
    List<Province> provinceList;
    //关闭按钮
    private ImageView provinceCloseButton;
    private TextView provinceAllButton;
    //筛选条件
    private String provinceName = "";
    private String cityName = "";

    //地区筛选面板-二级选项(city)
    //面板布局
    View cityPopupLayout;

    private RecyclerView cityRecyclerView;
    //adapter
    private CityAdapter4 cityAdapter;
    private List<City> cityList;
    //关闭按钮
    private ImageView cityCloseButton;
    private TextView cityAllButton;

    //机构筛选面板(organization)
    //面板布局
    View organizationPopupLayout;
    private TextView organizationTitle;
    private LinearLayout organizationContainer;
    private TextView organizationRecommendButton;
    private TextView organizationSortButton;
    //推荐列表
    private RecyclerView organizationRecyclerView;
    OrgAdapter organizationAdapter;
    /**
     * sortedOrganizationList is sorted in place by organizationComparator when the sort tab is
     * tapped, and then handed to sortAdapter.
     */
    List<Orgnazition> organizationList = new ArrayList<>();
    List<Orgnazition> sortedOrganizationList = new ArrayList<>();
    //排序列表
    private FrameLayout organizationSortLayout;
    private SideBar sideBar;
    private TextView sideBarDialog;
    ListView countryListView;
    SortAdapter sortAdapter;
    private OrgnazitionComparator organizationComparator;
    //关闭按钮
    private ImageView organizationCloseButton;

    private TextView organizationAllButton;


    /**
     * Reads the meeting type, sets the request fields and the title that depend on it, and then
     * builds the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreshow);
        Toolbar toolbar = findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With no extra the screen acts as the video screen.
        meetingType = getIntent().getIntExtra("meetingType", MEETING_TYPE_VIDEO);
        if (meetingType == MEETING_TYPE_VIDEO) {
            prevType = "2";
            setTitle("会议视频");
        } else {
            styleId = "2";
            prevType = "";
            setTitle("参会资讯");
        }
        typeId = "1";
        // Must run after meetingType is set, because initTypeList chooses the adapter mode from
        // it.
        initViews();
    }

    // 查找控件
    private void initViews() {
        // swipeRefresh and loadingLayout must be found before initTypeList(), which hands them to
        // PageLoader.
        swipeRefresh = findViewById(R.id.swipe_refresh_widget);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        loadingLayout = findViewById(R.id.loading_layout);
        drawerLayout = findViewById(R.id.id_drawerlayout);
        typeRecyclerView = findViewById(R.id.id_recyclerview_type);
        // Applies a 20-unit spacing decoration between grid cells.
        typeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(20));
        initTypeList();
        searchView = findViewById(R.id.tv_serch);
        searchView.setOnClickListener(this);
        clearSearchButton = findViewById(R.id.iv_delfuzzymatch);
        clearSearchButton.setOnClickListener(this);
        typeSelectButton = findViewById(R.id.tv_selectType);
        typeSelectSureButton = findViewById(R.id.tv_typeselect_sure);
        typeSelectCancelButton = findViewById(R.id.tv_typeselect_cancel);
        typeSelectButton.setOnClickListener(this);
        typeSelectCancelButton.setOnClickListener(this);
        typeSelectSureButton.setOnClickListener(this);
        courseSpinner = findViewById(R.id.select_spinner);
        // Lets AutoUtils adjust the spinner's size before its adapter is attached.
        AutoUtils.autoSize(courseSpinner);
        initSpinner();


        fragmentTypeContent = (LinearLayout) findViewById(R.id.fragment_type_content);


        navigatContainer = (LinearLayout) findViewById(R.id.ll_fargment_type_navigat);
        select1Layout = (LinearLayout) findViewById(R.id.navigat_select_1);
        // The first two navigation rows and their divider lines are hidden. Only rows 3 to 6 get
        // click listeners, and their taps are routed to onClick.
        select1Layout.setVisibility(View.GONE);
        findViewById(R.id.line_bottom_select1).setVisibility(View.GONE);
        select2Layout = (LinearLayout) findViewById(R.id.navigat_select_2);
        select2Layout.setVisibility(View.GONE);
        findViewById(R.id.line_bottom_select2).setVisibility(View.GONE);
        select3Layout = (LinearLayout) findViewById(R.id.navigat_select_3);
        select3Layout.setOnClickListener(this);
        select4Layout = (LinearLayout) findViewById(R.id.navigat_select_4);
        select4Layout.setOnClickListener(this);
        select5Layout = (LinearLayout) findViewById(R.id.navigat_select_5);
        select5Layout.setOnClickListener(this);
        select6Layout = (LinearLayout) findViewById(R.id.navigat_select_6);
        select6Layout.setOnClickListener(this);
        cityText = findViewById(R.id.navigat_select_cityData);
        organizationText = findViewById(R.id.navigat_select_organizationData);
        courseTypeText = findViewById(R.id.navigat_select_courseTypeData);
        timeText = findViewById(R.id.navigat_select_timeData);
    }

    private void initSpinner() {
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.course_spinner_array, R.layout.myspinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.myspinner_dropdown_item);
        // Apply the adapter to the spinner
        courseSpinner.setAdapter(adapter);
        // Selection handling is delegated to MeetingFilterSelectedListener, which is given this
        // activity.
        courseSpinner.setOnItemSelectedListener(new MeetingFilterSelectedListener(this));
    }

    //初始化请求列表数据
    private void initTypeList() {
        // Vertical grid with GRID_SPAN_COUNT columns; the span lookup decides how many columns
        // each item takes.
        gridLayoutManager = new GridLayoutManager(this, GRID_SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new MeetingSpanSizeLookup(this));
        if (meetingType == MEETING_TYPE_VIDEO) {
            // Adapter mode 1 is used for videos and mode 2 for news, the same values as the
            // meeting type constants.
            productAdapter = new ProductAdapter(this, 1);
        } else if (meetingType == MEETING_TYPE_NEWS) {
            productAdapter = new ProductAdapter(this, 2);
        }
        productAdapter.setOnItemClickListener(this);
        typeRecyclerView.setAdapter(productAdapter);
        typeRecyclerView.setLayoutManager(gridLayoutManager);
        // The loader receives the refresh widget, the loading layout, the list and the adapter,
        // which is why initViews must find them first.
        productLoader = new PageLoader<>(this, swipeRefresh, loadingLayout, typeRecyclerView, productAdapter);
        // Registers this activity so the loader can trigger sendRequest, and through it
        // loadProducts, for each page.
        productLoader.setRequestSender(this);
    }

    private void loadProducts() {
        // Posts the current filters to the product list endpoint. ProductListCallback is built
        // with this activity and receives the response.
        OnlineStudyApi.listProducts(this, "/api/GetProductList", buildProductParams(), new ProductListCallback(this));
    }

    /**
     * Builds one page request. The page index and page size come from productLoader, so a refresh
     * or a next page is reflected here without separate state.
     */
    private ParamsMap buildProductParams() {
        ParamsMap productParams = new ParamsMap();
        productParams.put("page_index", productLoader.getPage());
        productParams.put("page_size", productLoader.getPageSize());
            // Each string filter is mapped to "" when it is null or empty, so every key is always
            // present in the request. For example, after resetFilterText sets areaId to "",
            // area_id is sent as "".
            productParams.put("fuzzy_match", TextUtils.isEmpty(fuzzyMatch) ? "" : fuzzyMatch);
            productParams.put("style_id", TextUtils.isEmpty(styleId) ? "" : styleId);
            productParams.put("type_id", TextUtils.isEmpty(typeId) ? "" : typeId);
            productParams.put("prevType", TextUtils.isEmpty(prevType) ? "" : prevType);
        productParams.put("organization_id", TextUtils.isEmpty(organizationId) ? "" : organizationId);
        productParams.put("subject_category_id", TextUtils.isEmpty(subjectCategoryId) ? "" : subjectCategoryId);
        productParams.put("area_id", TextUtils.isEmpty(areaId) ? "" : areaId);
        productParams.put("isfee", TextUtils.isEmpty(isFee) ? "" : isFee);
        productParams.put("start_time", TextUtils.isEmpty(startTime) ? "" : startTime);
        productParams.put("end_time", TextUtils.isEmpty(endTime) ? "" : endTime);
        // userid is added only when the stored user id is non-empty, so a request made without a
        // signed-in user omits that key entirely.
        if (!TextUtils.isEmpty(ConfigProvider.getUserPrefs().getUserId())) {
            productParams.put("userid", ConfigProvider.getUserPrefs().getUserId());
        }
        return productParams;
    }


    /**
     * 重置时间、地区、机构、课程/类别的筛选条件
     */
    private void resetFilterText() {
        subjectCategoryId = "";
        courseTypeText.setText("全部");
        courseTypeText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
        areaId = "";
        cityText.setText("全部");
        cityText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
        organizationId = "";
        organizationText.setText("全部");
        organizationText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
        startTime = "";
        endTime = "";
        timeText.setText("全部");
        timeText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
    }


    //初始化“机构”面板
    private void initOrganizationPopup() {
        organizationPopupLayout = findViewById(R.id.ll_orgselect_layout);
        organizationTitle = organizationPopupLayout.findViewById(R.id.tv_cityelect_tittle);
        organizationTitle.setText("机构");
        organizationTitle.setTextSize(18);
        organizationContainer = organizationPopupLayout.findViewById(R.id.ll_organization);
        organizationContainer.setVisibility(View.VISIBLE);
        organizationRecommendButton = organizationPopupLayout.findViewById(R.id.tv_organization_recommend);
        organizationRecommendButton.setOnClickListener(this);
        organizationSortButton = organizationPopupLayout.findViewById(R.id.tv_organization_sort);
        organizationSortButton.setOnClickListener(this);
        organizationRecyclerView = organizationPopupLayout.findViewById(R.id.recyclerview_orgnization);
        organizationRecyclerView.setVisibility(View.VISIBLE);
        organizationAdapter = new OrgAdapter(this);
        organizationAdapter.setListener(this);
        // A layout manager is set just below, so it is null only on the first build. Repeat builds
        // therefore skip this step and do not stack another divider on the list.
        if (organizationRecyclerView.getLayoutManager() == null) {
            organizationRecyclerView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        }
        organizationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        organizationRecyclerView.setAdapter(organizationAdapter);
        organizationCloseButton = organizationPopupLayout.findViewById(R.id.iv_closePopu);
        organizationCloseButton.setOnClickListener(new CloseLastPanelClickListener(this));
        // 机构所有按钮监听器
        organizationAllButton = organizationPopupLayout.findViewById(R.id.tv_organiza_all);
        organizationAllButton.setOnClickListener(new ResetLastPanelClickListener(this));
        // The sort view is built before loading starts, and it begins hidden so that the recommend
        // list is shown first.
        initOrganizationSortPopup();
        loadOrganizations();
    }


    private void initOrganizationSortPopup() {
        organizationSortLayout = organizationPopupLayout.findViewById(R.id.fl_org_sort);
        organizationSortLayout.setVisibility(View.GONE);
        organizationComparator = new OrgnazitionComparator();
        // The SideBar receives the overlay text view and a letter listener, SideBarLetterListener,
        // which holds this activity.
        sideBar = organizationPopupLayout.findViewById(R.id.sidrbar);
        sideBarDialog = organizationPopupLayout.findViewById(R.id.dialog);
        sideBar.setTextView(sideBarDialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
        countryListView = organizationPopupLayout.findViewById(R.id.country_lvcountry);
        sortAdapter = new SortAdapter(this);
        countryListView.setAdapter(sortAdapter);
        countryListView.setOnItemClickListener(new OrgItemClickListener(this));
    }


    private void loadOrganizations() {
        LoadingDialog.show(this);
        // Requests page "1" with a page size of "10000", so all organization names arrive in one
        // response. The loading dialog is shown before the call.
        OnlineStudyApi.listOrgNames(this, "/api/GetOrgNameIdList", "1", "10000", new MeetingOrgListCallback(this));
    }

    //初始化“分类”面板
    private void initSubjectPopup() {
        subjectPopupLayout = findViewById(R.id.ll_subjectselect_layout);
        subjectRecyclerView = subjectPopupLayout.findViewById(R.id.subject_list);
        subjectAdapter = new CityAdapter3(this);
        subjectAdapter.setOnItemClickListener(this);
        if (subjectRecyclerView.getLayoutManager() == null) {
            subjectRecyclerView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        }
        subjectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        subjectRecyclerView.setAdapter(subjectAdapter);
        subjectCloseButton = subjectPopupLayout.findViewById(R.id.iv_closePopu);
        subjectCloseButton.setOnClickListener(new CloseFirstPanelClickListener(this));
        subjectAllButton = subjectPopupLayout.findViewById(R.id.tv_all);
        subjectAllButton.setOnClickListener(new ResetFirstFilterClickListener(this));
        loadMeetTypes();
    }

    //初始化“全部分类”面板
    private void initSecondSubjectPopup() {
        secondSubjectPopupLayout = findViewById(R.id.ll_secondsubjectselect_layout);
        secondSubjectRecyclerView = secondSubjectPopupLayout.findViewById(R.id.secondsubject_list);
        secondSubjectAdapter = new SecondSubjectAdapter(this);
        secondSubjectAdapter.setListener(this);
        if (secondSubjectRecyclerView.getLayoutManager() == null) {
            secondSubjectRecyclerView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        }
        secondSubjectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        secondSubjectRecyclerView.setAdapter(secondSubjectAdapter);
        secondSubjectCloseButton = secondSubjectPopupLayout.findViewById(R.id.iv_closePopu);
        secondSubjectCloseButton.setOnClickListener(new CloseSecondPanelClickListener(this));
        secondSubjectAllButton = secondSubjectPopupLayout.findViewById(R.id.tv_all);
        // The "all" button uses the same listener class as the close button.
        secondSubjectAllButton.setOnClickListener(new CloseSecondPanelClickListener(this));
    }

    // 加载会议分类
    private void loadMeetTypes() {
        LoadingDialog.show(this);
        ParamsMap params = new ParamsMap();
        // Categories are requested as page 1 with up to 100 entries.
        params.put("page_index", "1");
        params.put("page_size", "100");
        OnlineStudyApi.listSubjects(this, "/api/GetMeetTypeList", params, new SubjectListCallback2(this));
    }


    //初始化“地区”面板
    private void initProvincePopup() {
        provincePopupLayout = findViewById(R.id.ll_provinceselect_layout);
        provinceRecyclerView = provincePopupLayout.findViewById(R.id.city_list);
        provinceAdapter = new CityAdapter2(this);
        cityAdapter = new CityAdapter4(this);
        provinceAdapter.setListener(this);
        if (provinceRecyclerView.getLayoutManager() == null) {
            provinceRecyclerView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        }
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceCloseButton = provincePopupLayout.findViewById(R.id.iv_closePopu);
        provinceCloseButton.setOnClickListener(new CloseThirdPanelClickListener(this));
        provinceAllButton = provincePopupLayout.findViewById(R.id.tv_province_all);
        provinceAllButton.setOnClickListener(new ResetThirdPanelClickListener(this));
        loadAreas();
    }

    //初始化“全部城市”面板
    private void initCityPopup() {
        cityPopupLayout = findViewById(R.id.ll_cityselect_layout);
        cityRecyclerView = cityPopupLayout.findViewById(R.id.city_list);
        cityAdapter = new CityAdapter4(this);
        cityAdapter.setListener(this);
        if (cityRecyclerView.getLayoutManager() == null) {
            cityRecyclerView.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
        }
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityRecyclerView.setAdapter(cityAdapter);
        cityCloseButton = cityPopupLayout.findViewById(R.id.iv_closePopu);
        cityCloseButton.setOnClickListener(new CloseFourthPanelClickListener(this));
        cityAllButton = cityPopupLayout.findViewById(R.id.tv_city_all);
        // The "all" button uses CloseFifthPanelClickListener, while the close button uses
        // CloseFourthPanelClickListener.
        cityAllButton.setOnClickListener(new CloseFifthPanelClickListener(this));
    }

    private void loadAreas() {
        LoadingDialog.show(this);
        ParamsMap params = new ParamsMap();
        params.put("page_index", "1");
        params.put("page_size", "100");
        // Areas are requested as page 1 with up to 100 entries. ProvinceListCallback3 receives the
        // response.
        OnlineStudyApi.listProvinces(this, "/api/GetAreaList", params, new ProvinceListCallback3(this));
    }

    //初始化“时间”面板
    private void initDatePopup() {
        datePopupLayout = findViewById(R.id.ll_datepicker_layout);
        dateCloseButton = datePopupLayout.findViewById(R.id.iv_closePopu);
        final DatePicker datePicker = (DatePicker) datePopupLayout.findViewById(R.id.date_picker);
        final DatePicker enDdatePicker = (DatePicker) datePopupLayout.findViewById(R.id.enddate_picker);
        dateSetButton = datePopupLayout.findViewById(R.id.date_time_set);
        // Both the start picker and the end picker start on today's date, and neither has a change
        // listener.
        Calendar calendar = Calendar.getInstance();
        //进行日历控件的初始化
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH), null);
        // Blocking descendant focus stops the picker's inner fields from taking focus.
        datePicker.setDescendantFocusability(android.widget.DatePicker.FOCUS_BLOCK_DESCENDANTS);
        //将日历控件的日的显示影藏
        android.widget.LinearLayout llayout = (android.widget.LinearLayout) datePicker.getChildAt(0);
        llayout = (android.widget.LinearLayout) llayout.getChildAt(0);
        llayout.getChildAt(2).setVisibility(View.GONE);
        enDdatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH), null);
        enDdatePicker.setDescendantFocusability(android.widget.DatePicker.FOCUS_BLOCK_DESCENDANTS);
        //将日历控件的日的显示影藏
        android.widget.LinearLayout enLlayout = (android.widget.LinearLayout) enDdatePicker.getChildAt(0);
        enLlayout = (android.widget.LinearLayout) enLlayout.getChildAt(0);
        enLlayout.getChildAt(2).setVisibility(View.GONE);
        //确认按钮的点击事件
        dateSetButton.setOnClickListener(new DateRangeConfirmClickListener(this, datePicker, enDdatePicker));
        dateCloseButton.setOnClickListener(new CloseDatePanelClickListener(this));
        //时间不限制的点击事件
        timeAllButton = datePopupLayout.findViewById(R.id.tv_time_all);
        timeAllButton.setOnClickListener(new ResetDatePanelClickListener(this));
    }

    @Override
    public void onItemClick(View view, int position) {
        VideoPlayActivity.launch(this, ((Product) productAdapter.getItems().get(position)).getID());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void sendRequest() {
        loadProducts();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_organization_recommend:
                organizationSortLayout.setVisibility(View.GONE);
                organizationRecyclerView.setVisibility(View.VISIBLE);
                organizationRecommendButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                organizationSortButton.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
                break;
            case R.id.tv_organization_sort:
                // Sorts the shared list in place with the comparator each time the tab is tapped,
                // and then swaps the visible view from the recommend list to the sort layout.
                if (sortedOrganizationList != null) {
                    Collections.sort(sortedOrganizationList, organizationComparator);
                    sortAdapter.updateListView(sortedOrganizationList);
                } else {
                    sortAdapter.clear();
                }
                organizationRecyclerView.setVisibility(View.GONE);
                organizationSortLayout.setVisibility(View.VISIBLE);
                organizationSortButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                organizationRecommendButton.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
                break;
            case R.id.tv_serch:
                Intent searchIntent = new Intent();
                searchIntent.putExtra("searchType", getResources().getString(R.string.search_meeting));
                searchIntent.putExtra("class", SEARCH_CLASS_NAME);
                searchIntent.setClass(this, SearchActivity.class);
                startActivityForResult(searchIntent, SEARCH_REQUEST_CODE);
                break;
            // Clears the keyword and hides the clear button. It then refreshes without clearing
            // the adapter first, unlike the drawer's confirm and cancel buttons.
            case R.id.iv_delfuzzymatch:
                fuzzyMatch = "";
                searchView.setText("");
                clearSearchButton.setVisibility(View.GONE);
                productLoader.onRefresh();
                break;
            case R.id.tv_selectType:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            // When the drawer is open, this closes it, empties the grid, resets the filters and
            // reloads. When the drawer is closed, the button opens it instead.
            case R.id.tv_typeselect_cancel:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    productAdapter.clear();
                    resetFilterText();
                    productLoader.onRefresh();
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            // Applies the filters already written by the panel clicks: it empties the grid and
            // reloads page data through productLoader.
            case R.id.tv_typeselect_sure:
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    productAdapter.clear();
                    productLoader.onRefresh();
                } else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            // Each navigation row rebuilds its panel, and fetches the panel's data where that
            // applies, even if the drawer is closed. The panel slides in only while the drawer is
            // open.
            case R.id.navigat_select_3:
                initSubjectPopup();
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    subjectPopupLayout.setVisibility(View.VISIBLE);
                    subjectPopupLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    subjectPopupLayout.setClickable(true);
                }
                break;
            case R.id.navigat_select_4:
                initProvincePopup();
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    provincePopupLayout.setVisibility(View.VISIBLE);
                    provincePopupLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    provincePopupLayout.setClickable(true);
                }
                break;
            case R.id.navigat_select_5:
                initOrganizationPopup();
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    organizationPopupLayout.setVisibility(View.VISIBLE);
                    organizationPopupLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    organizationPopupLayout.setClickable(true);
                    //recyclerview和sortview切换时，tab的文字颜色也需要改变,
                    // 列表对应的tab变蓝
                    organizationRecommendButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    organizationSortButton.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
                }
                break;
            case R.id.navigat_select_6:
                initDatePopup();
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    datePopupLayout.setVisibility(View.VISIBLE);
                    datePopupLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    datePopupLayout.setClickable(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, int itemType) {
        switch (itemType) {
            case PROVINCE_ITEM_TYPE:
                Province province = provinceList.get(position);
                provinceName = province.getCity();
                cityText.setText(provinceName);
                // The province id becomes the area filter straight away, so closing the panel here
                // keeps the province as the filter.
                areaId = province.getID();
                cityText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                //判断下一级地址是否为空
                if (province.getCityList() == null) {//直接返回到上一级
                    provincePopupLayout.setVisibility(View.GONE);
                    provincePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                    break;
                }
                initCityPopup();
                cityList = province.getCityList();
                // 地址
                cityAdapter.setData(cityList);
                //加载二级面板数据后再加载动画
                provincePopupLayout.setVisibility(View.GONE);
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    cityPopupLayout.setVisibility(View.VISIBLE);
                    cityPopupLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    cityPopupLayout.setClickable(true);
                }
                break;
            case CITY_ITEM_TYPE:
                City city2 = (City) cityAdapter.getItem(position);
                cityName = city2.getCity();
                // Example: with province "A" chosen and then city "B", the label shows "AB", and
                // areaId is overwritten with the city's id.
                cityText.setText(provinceName + cityName);
                //筛选列表条件更新为城市
                areaId = city2.getID();
                cityText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                //关闭城市二级面板
                cityPopupLayout.setVisibility(View.GONE);
                cityPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                break;
            case ORGANIZATION_ITEM_TYPE:
                Orgnazition orgnazition = (Orgnazition) organizationAdapter.getItem(position);
                organizationId = orgnazition.getID();
                organizationText.setText(orgnazition.getOrgName());
                organizationText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                organizationPopupLayout.setVisibility(View.GONE);
                organizationPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                break;
            case SUBJECT_ITEM_TYPE:
                Subject subject = subjectList.get(position);
                subjectName = subject.getTypeName();
                courseTypeText.setText(subjectName);
                //筛选列表条件更新为课程类型
                subjectCategoryId = subject.getID();
                courseTypeText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                //判断下一级分类是否为空
                if (subject.getChildList() == null) {//直接返回到上一级
                    subjectPopupLayout.setVisibility(View.GONE);
                    subjectPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                    break;
                }
                //初始化二级面板
                initSecondSubjectPopup();
                //每种科目的条目不一样
                secondSubjectList = subjectList.get(position).getChildList();
                secondSubjectAdapter.setData(secondSubjectList);
                //加载二级面板数据后再加载动画
                subjectPopupLayout.setVisibility(View.GONE);
                if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    secondSubjectPopupLayout.setVisibility(View.VISIBLE);
                    secondSubjectPopupLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                    secondSubjectPopupLayout.setClickable(true);
                }
                break;
            case SECOND_SUBJECT_ITEM_TYPE:
                SecondSubject secondSubject = (SecondSubject) secondSubjectAdapter.getItem(position);
                secondSubjectName = secondSubject.getTypeName();
                // Builds the label from the parent name saved at the category click plus the child
                // name. The child's id replaces the parent id as the filter.
                courseTypeText.setText(subjectName + secondSubjectName);
                subjectCategoryId = secondSubject.getID();
                courseTypeText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                //关闭二级分类面板
                secondSubjectPopupLayout.setVisibility(View.GONE);
                secondSubjectPopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, int itemType) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SEARCH_REQUEST_CODE:
                // Only result code 129 is accepted; any other code leaves the keyword and the list
                // unchanged. With 129, the keyword is expected under "fuzzy_match" in the returned
                // intent.
                if (resultCode == 129) {
                    fuzzyMatch = data.getStringExtra("fuzzy_match");
                    // The grid is emptied before the refresh, so results for the new keyword do
                    // not mix with the old ones.
                    productAdapter.clear();
                    productLoader.onRefresh();
                    searchView.setText(fuzzyMatch);
                    clearSearchButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


}
