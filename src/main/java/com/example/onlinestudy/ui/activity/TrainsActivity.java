/*
 * Shows a paged, pull-to-refresh list of products requested with a fixed type id of "2", plus a
 * right-hand drawer of filters for study style, subject (two levels), area (province, then city),
 * organization and date range. Each filter panel is built when its row in the drawer is tapped,
 * fetches its own option list from the server, and writes the chosen id and label into fields of
 * this activity. PageLoader is given this activity as its RequestSender, and sendRequest turns
 * those fields into request parameters through buildParams, so whatever a panel has stored is
 * applied on the next refresh. A search screen opened for a result, or extras from the launching
 * intent, set the fuzzy text that is sent along with the filters.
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
import com.example.onlinestudy.util.CharacterParser;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.OrgnazitionComparator;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.SideBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Acts as listener for many adapters at once: the plain onItemClick(View,int) serves product rows,
 * while onItemClick(View,int,int) is shared by the province, city, organization, subject and
 * second-subject adapters and tells them apart by the type code they pass.
 */
public class TrainsActivity extends BaseToolBarActivity implements View.OnClickListener,RequestSender,
		OrgAdapter.OnOrgItemClickListener,CityAdapter2.CityItemListener,SecondSubjectAdapter.SecondSubjectItemListener,
		CityAdapter3.ItemClickListener, ProductAdapter.ProductItemListener,CityAdapter4.OnItemClickListener	{

	private static final String TAG = "TrainsActivity";
	/**
	 * Request code for SearchActivity; onActivityResult only reacts when it comes back together
	 * with result code 41.
	 */
	private static final int REQUEST_SEARCH = 5;
	/**
	 * Type codes matched in the switch of onItemClick(View,int,int); each must stay distinct from
	 * the others or two panels would run the same branch.
	 */
	public static final int PROVINCE_SELECT = 1;
	public static final int CITY_SELECT = 2;
    public static final int ORG_SELECT = 3;
    public static final int SUBJECT_SELECT = 4;
    public static final int SECOND_SUBJECT_SELECT = 7;
	
	private LoadingLayout loadingLayout;
	private SwipeRefreshLayout swipeRefreshLayout;
	private DrawerLayout drawerLayout;

	private RecyclerView typeRecyclerView;

	private TextView typeSelectView;
	private TextView typeSureView;
	private TextView typeCancelView;
	private TextView searchView;

    private ImageView clearFuzzyView;

	private LinearLayout contentLayout;
	private LinearLayout navigatLayout;

	private LinearLayout select1Layout;
	private LinearLayout select2Layout;
	private LinearLayout select3Layout;
	private LinearLayout select4Layout;
	private LinearLayout select5Layout;
	private LinearLayout select6Layout;
	TextView cityDataView;
	private TextView typeDataView;
	TextView studyMethodDataView;
	TextView courseTypeDataView;
	TextView organizationDataView;
	TextView timeDataView;
	
	private RecyclerView.LayoutManager layoutManager;
	ProductAdapter productAdapter;
	List<Product> products = new ArrayList<>();

    private Spinner spinner;

	/**
	 * Filter state read by buildParams; null or empty means "no filter", and both are sent as an
	 * empty string.
	 */
	private String fuzzyMatch;
	String styleId;
	private String typeId;
	String organizationId;
	String subjectCategoryId;
	String areaId;
	String isFee;
	String startTime;
	String endTime;
	/**
	 * Set to true when declared; nothing in this class reads or changes it.
	 */
	boolean isFirst = true;
    /**
     * True only when the launching intent carried isFromHomeSearch=true; initViews then shows the
     * passed fuzzy text in the search box.
     */
    private boolean isFromHomeSearch = false;
	/**
	 * Owns paging for the product list and decides which page index and page size buildParams
	 * sends.
	 */
	PageLoader<Product> pageLoader;
	//Study style select panel
	View styleLayout;
	private TextView allStyleView;
	private TextView onlineStyleView;
	private TextView offlineStyleView;
	private ImageView closeStyleView;

    //City select panel
    List<Province> provinces;
    View cityLayout;
    private RecyclerView cityRecyclerView;
    private CityAdapter4 cityAdapter;
    private ImageView closeCityView;
    private List<City> cities;
    private TextView allCityView;

    //organization select panel
    View orgLayout;
    private RecyclerView orgRecyclerView;
    OrgAdapter orgAdapter;
    private ImageView closeOrgView;
    /**
     * Filled outside this class; the sort button sorts it in place and hands it to sortAdapter, or
     * clears the sort list while it is still null.
     */
    List<Orgnazition> organizations;

    private TextView orgTitleView;
    private TextView orgView;
    private TextView orgRecommendView;
    private TextView orgSortView;
    private LinearLayout orgContainer;
    private FrameLayout orgSortLayout;
    private SideBar sideBar;
    private TextView dialogView;
    SortAdapter sortAdapter;
    ListView sortListView;
    private TextView orgAllView;
    private CharacterParser characterParser;

    //time select panel
    View dateLayout;
    private Button dateSetButton;
    private ImageView closeDateView;
    private TextView allTimeView;

    //subject select panel
    View subjectLayout;
    private RecyclerView subjectRecyclerView;
    CityAdapter3 subjectAdapter;
    private ImageView closeSubjectView;
    private TextView allSubjectView;
    List<Subject> subjects;

    //second subject select panel
    View secondSubjectLayout;
    private RecyclerView secondSubjectRecyclerView;
    private SecondSubjectAdapter secondSubjectAdapter;
    private ImageView closeSecondSubjectView;
    private TextView allSecondSubjectView;
    private List<SecondSubject> secondSubjects;

    //province select panel
    View provinceLayout;
    private RecyclerView provinceRecyclerView;
    CityAdapter2 provinceAdapter;
    private ImageView closeProvinceView;
    private TextView allProvinceView;

    private OrgnazitionComparator orgComparator;
    /**
     * Labels kept so that a second-level choice can be shown joined to its parent, e.g. province
     * "X" and city "Y" give "XY".
     */
    private String subjectName  = "";
    private String secondSubjectName = "";
    private String provinceName ="";
    private String cityName = "";
    List<Orgnazition> orgList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras must be read before initViews, because initViews decides from isFromHomeSearch
		// whether to fill the search box.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foreshow);	
		Toolbar toolbar = findViewById(R.id.super_toolbar);
		setSupportActionBar(toolbar);
        setTitle(getString(R.string.train));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // The fuzzy text is taken only when the flag is set; any other launch starts with
        // fuzzyMatch null, which buildParams sends as "".
        if(null != intent && intent.getBooleanExtra("isFromHomeSearch", false)){
            fuzzyMatch = intent.getStringExtra("fuzzy_match");
            isFromHomeSearch = intent.getBooleanExtra("isFromHomeSearch", false);
        }

		// The type filter starts at "2" and resetFilters puts it back there, so it is never empty
		// in a request.
		typeId = "2";
		initViews();

	}

    /**
     * Runs once per page request: buildParams reads the current page and every filter field, and
     * TrainsCallback, holding this activity, receives the result.
     */
    private void loadProducts() {

        OnlineStudyApi.listProducts(this, "/api/GetProductList",buildParams(),
                new TrainsCallback(this));
    }

    /**
     * Every key is always present; empty or null filters become "", e.g. with only areaId "12"
     * set, area_id is "12" and style_id, organization_id and the rest are "".
     */
    private ParamsMap buildParams(){
        ParamsMap pm = new ParamsMap();

        // Page index and size come from pageLoader, so a refresh or a load-more through it changes
        // only these two values.
        pm.put("page_index", pageLoader.getPage());
        pm.put("page_size", pageLoader.getPageSize());
        pm.put("fuzzy_match", TextUtils.isEmpty(fuzzyMatch) ? "" : fuzzyMatch);
        pm.put("style_id", TextUtils.isEmpty(styleId) ? "" : styleId);
        pm.put("type_id", TextUtils.isEmpty(typeId) ? "" : typeId);
        pm.put("organization_id", TextUtils.isEmpty(organizationId) ? "" : organizationId);
        pm.put("subject_category_id", TextUtils.isEmpty(subjectCategoryId) ? "" : subjectCategoryId);
        pm.put("area_id", TextUtils.isEmpty(areaId) ? "" : areaId);
        Log.e(TAG, "mAreaId:" + areaId);
        pm.put("isfee", TextUtils.isEmpty(isFee) ? "" : isFee);
        Log.e(TAG, "misfee:" + isFee);
        pm.put("start_time", TextUtils.isEmpty(startTime) ? "" : startTime);
        pm.put("end_time", TextUtils.isEmpty(endTime) ? "" : endTime);
        // The user id is added only when the stored id is non-empty; for a user who is not logged
        // in the key is left out instead of being sent empty.
        if(!TextUtils.isEmpty(ConfigProvider.getUserPrefs().getUserId())){
            pm.put("userid", ConfigProvider.getUserPrefs().getUserId());
        }

        return pm;
    }

    /**
     * Returns every drawer filter to its starting state: ids cleared (typeId back to "2"), labels
     * set to "全部" and recolored gray. fuzzyMatch and the search box are not touched, and neither
     * are the stored province, city or subject names.
     */
    private void resetFilters(){
        typeId = "2";
        typeDataView.setText("全部");
        typeDataView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
        styleId = "";
        studyMethodDataView.setText("全部");
        studyMethodDataView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
        subjectCategoryId = "";
        courseTypeDataView.setText("全部");
        courseTypeDataView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
        areaId = "";
        cityDataView.setText("全部");
        cityDataView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
        organizationId = "";
        organizationDataView.setText("全部");
        organizationDataView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
        startTime = "";
        endTime = "";
        timeDataView.setText("全部");
        timeDataView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
    }

	/**
	 * initRecyclerView must run before any code that uses pageLoader; the search and clear buttons
	 * here call pageLoader.onRefresh.
	 */
	private void initViews() {

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_widget);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        loadingLayout = findViewById(R.id.loading_layout);

		drawerLayout = findViewById(R.id.id_drawerlayout);
		typeRecyclerView = findViewById(R.id.id_recyclerview_type);

		//Init RecyclerView
		initRecyclerView();
		//init Search button layout 
		searchView = findViewById(R.id.tv_serch);
		searchView.setOnClickListener(this);
		clearFuzzyView = findViewById(R.id.iv_delfuzzymatch);
        clearFuzzyView.setOnClickListener(this);
		// With a fuzzy text from the home search, it is shown here and the clear icon is made
		// visible so the user can drop it.
		if (isFromHomeSearch) {
            searchView.setText(fuzzyMatch);
            clearFuzzyView.setVisibility(View.VISIBLE);
		}
		//init select button layout
		typeSelectView = findViewById(R.id.tv_selectType);		
		typeSureView = findViewById(R.id.tv_typeselect_sure);
		typeCancelView = findViewById(R.id.tv_typeselect_cancel);
		typeSelectView.setOnClickListener(this);
		typeCancelView.setOnClickListener(this);
		typeSureView.setOnClickListener(this);

        //spinner select
        spinner = findViewById(R.id.select_spinner);
        AutoUtils.autoSize(spinner);
        initSpinner();

		//init select panel bottom layout views
		contentLayout = findViewById(R.id.fragment_type_content);
		navigatLayout = findViewById(R.id.ll_fargment_type_navigat);
		
		select1Layout = findViewById(R.id.navigat_select_1);	
		// Row 1 and its bottom divider are hidden, so only rows 2 to 6 open panels, and typeId
		// stays at what onCreate or resetFilters set.
		select1Layout.setVisibility(View.GONE);
		
		findViewById(R.id.line_bottom_select1).setVisibility(View.GONE);
		
		select1Layout.setOnClickListener(this);		
		select2Layout = findViewById(R.id.navigat_select_2);
		select2Layout.setOnClickListener(this);
		select3Layout = findViewById(R.id.navigat_select_3);		
		select3Layout.setOnClickListener(this);
		select4Layout = findViewById(R.id.navigat_select_4);	
		select4Layout.setOnClickListener(this);
		select5Layout = findViewById(R.id.navigat_select_5);		
		select5Layout.setOnClickListener(this);
		select6Layout = findViewById(R.id.navigat_select_6);	
		select6Layout.setOnClickListener(this);
		
		cityDataView = findViewById(R.id.navigat_select_cityData);		
		organizationDataView = findViewById(R.id.navigat_select_organizationData);
		courseTypeDataView = findViewById(R.id.navigat_select_courseTypeData);
		studyMethodDataView = findViewById(R.id.navigat_select_studymethedData);
		timeDataView =  findViewById(R.id.navigat_select_timeData);
		typeDataView = findViewById(R.id.navigat_select_typeData);
	}
    /**
     * Fills the spinner from a string-array resource with custom item and drop-down layouts;
     * selection changes go to a TrainsStatusSpinnerListener that holds this activity.
     */
    private void initSpinner() {
         ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                 R.array.course_spinner_array, R.layout.myspinner_item);
         adapter.setDropDownViewResource(R.layout.myspinner_dropdown_item);
         spinner.setAdapter(adapter);

         spinner.setOnItemSelectedListener(new TrainsStatusSpinnerListener(this));
    }

	/**
	 * The product adapter is shared by the RecyclerView and pageLoader; registering this activity
	 * as request sender routes each load from pageLoader to sendRequest.
	 */
	private void initRecyclerView() {
		layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        productAdapter = new ProductAdapter(this);
        productAdapter.setOnItemClickListener(this);
        typeRecyclerView.setAdapter(productAdapter);
        typeRecyclerView.setLayoutManager(layoutManager);
        typeRecyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        pageLoader = new PageLoader<>(this, swipeRefreshLayout, loadingLayout, typeRecyclerView, productAdapter);
        pageLoader.setRequestSender(this);
	}

	//初始化学习类型筛选面板
	private void initStyleLayout(){
		styleLayout = findViewById(R.id.ll_Styleselect_layout);

		allStyleView = styleLayout.findViewById(R.id.tv_studyselect_all);
		onlineStyleView = styleLayout.findViewById(R.id.tv_studyselect_online);
		offlineStyleView =styleLayout.findViewById(R.id.tv_studyselect_offline);
		closeStyleView = styleLayout.findViewById(R.id.iv_closePopu);

		allStyleView.setOnClickListener(new TrainsTypeFilterResetListener(this));
		onlineStyleView.setOnClickListener(new TrainsOnlineFilterListener(this));
		offlineStyleView.setOnClickListener(new TrainsOfflineFilterListener(this));
		closeStyleView.setOnClickListener(new TrainsTypePanelCloseListener(this));

	}

    //初始化机构筛选面板
    private void initOrgLayout(){
        orgLayout = findViewById(R.id.ll_orgselect_layout);
        orgTitleView = orgLayout.findViewById(R.id.tv_cityelect_tittle);
        orgTitleView.setText("机构");
        orgTitleView.setTextSize(18);
        orgContainer = orgLayout.findViewById(R.id.ll_organization);
        orgContainer.setVisibility(View.VISIBLE);
        orgRecommendView = orgLayout.findViewById(R.id.tv_organization_recommend);
        orgRecommendView.setOnClickListener(this);
        orgSortView = orgLayout.findViewById(R.id.tv_organization_sort);
        orgSortView.setOnClickListener(this);

        orgRecyclerView = orgLayout.findViewById(R.id.recyclerview_orgnization);
        orgRecyclerView.setVisibility(View.VISIBLE);
        orgAdapter = new OrgAdapter(this);
        orgAdapter.setListener(this);
        // A RecyclerView has no layout manager only before the first build, so the divider is
        // added once; setLayoutManager below then makes the check false on later taps and stops
        // dividers from piling up.
        if (orgRecyclerView.getLayoutManager() == null)
            orgRecyclerView.addItemDecoration(new ListDividerDecoration(this,LinearLayoutManager.VERTICAL));
        orgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orgRecyclerView.setAdapter(orgAdapter);

        closeOrgView = orgLayout.findViewById(R.id.iv_closePopu);
        closeOrgView.setOnClickListener(new TrainsCategoryPanelCloseListener(this));
        orgAllView = orgLayout.findViewById(R.id.tv_organiza_all);
        orgAllView.setOnClickListener(new TrainsCategoryFilterResetListener(this));

        //init sort layout
        initOrgSort();
        loadOrganizations();
    }

    /**
     * Sets up the alphabetical view: hidden until the sort button is tapped, with a SideBar that
     * shows the touched letter in dialogView and a ListView fed by sortAdapter.
     */
    private void initOrgSort(){
        orgSortLayout = orgLayout.findViewById(R.id.fl_org_sort);
        orgSortLayout.setVisibility(View.GONE);

        //init organization sort
        characterParser = CharacterParser.getInstance();
        orgComparator = new OrgnazitionComparator();
        sideBar = orgLayout.findViewById(R.id.sidrbar);
        dialogView = orgLayout.findViewById(R.id.dialog);
        sideBar.setTextView(dialogView);

        sideBar.setOnTouchingLetterChangedListener(new TrainsSideBarListener(this));

        sortListView = orgLayout.findViewById(R.id.country_lvcountry);
        sortAdapter = new SortAdapter(this);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new TrainOrgItemClickListener(this));
    }

    /**
     * Asks for page "1" with size "10000" so the list comes in one request; the loading dialog is
     * shown before the call, while it is still pending.
     */
    private void loadOrganizations() {

        LoadingDialog.show(this);
        OnlineStudyApi.listOrgNames(this, "/api/GetOrgNameIdList",
                "1","10000",new TrainOrgListCallback(this));
    }

    //初始化时间筛选面板
    private void initDateLayout(){
        dateLayout = findViewById(R.id.ll_datepicker_layout);
        closeDateView = dateLayout.findViewById(R.id.iv_closePopu);

        DatePicker startdatePicker = dateLayout.findViewById(R.id.date_picker);
        DatePicker enddatePicker = dateLayout.findViewById(R.id.enddate_picker);

        dateSetButton = dateLayout.findViewById(R.id.date_time_set);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        startdatePicker.init(year, month, day, null);
        // Blocks focus on the picker's inner fields so their values cannot be typed in.
        startdatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);//设置不可编辑
        // Goes two levels into the picker's child layouts and hides the third child of the inner
        // row; this depends on the order of the platform picker's own views.
        LinearLayout linearLayout1= (LinearLayout) startdatePicker.getChildAt(0);
        LinearLayout linearLayout2= (LinearLayout) linearLayout1.getChildAt(0);
        linearLayout2.getChildAt(2).setVisibility(View.GONE);

        enddatePicker.init(year, month, day, null);
        enddatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout endlinearLayout1= (LinearLayout) enddatePicker.getChildAt(0);
        LinearLayout endlinearLayout2= (LinearLayout) endlinearLayout1.getChildAt(0);
        endlinearLayout2.getChildAt(2).setVisibility(View.GONE);
        // The confirm listener is given both pickers so it can read the start and end dates when
        // the button is pressed.
        dateSetButton.setOnClickListener(new TrainsDateRangeConfirmListener(this,startdatePicker,enddatePicker));
        closeDateView.setOnClickListener(new TrainsDateRangeCancelListener(this));

        allTimeView = dateLayout.findViewById(R.id.tv_time_all);
        allTimeView.setOnClickListener(new TrainsDateRangeResetListener(this));
    }

    //初始化区域筛选面板
    private void initProvinceLayout(){
        provinceLayout = findViewById(R.id.ll_provinceselect_layout);
        provinceRecyclerView = provinceLayout.findViewById(R.id.city_list);
        provinceAdapter = new CityAdapter2(this);
        cityAdapter = new CityAdapter4(this);
        provinceAdapter.setListener(this);
        if (provinceRecyclerView.getLayoutManager() == null)
            provinceRecyclerView.addItemDecoration(new ListDividerDecoration(this,LinearLayoutManager.VERTICAL));
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        provinceRecyclerView.setAdapter(provinceAdapter);

        closeProvinceView = provinceLayout.findViewById(R.id.iv_closePopu);
        closeProvinceView.setOnClickListener(new TrainsAreaPanelCloseListener(this));
        allProvinceView = provinceLayout.findViewById(R.id.tv_province_all);
        allProvinceView.setOnClickListener(new TrainsAreaFilterResetListener(this));
        loadProvinces();
    }

    /**
     * Called from the PROVINCE_SELECT branch each time a province with a city list is picked; the
     * new adapter is then filled with that province's cities.
     */
    private void initCityLayout(){
        cityLayout  = findViewById(R.id.ll_cityselect_layout);
        cityRecyclerView = cityLayout.findViewById(R.id.city_list);
        cityAdapter = new CityAdapter4(this);
        cityAdapter.setListener(this);
        if (cityRecyclerView.getLayoutManager() == null)
            cityRecyclerView.addItemDecoration(new ListDividerDecoration(this,
                    LinearLayoutManager.VERTICAL));
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityRecyclerView.setAdapter(cityAdapter);
        closeCityView = cityLayout.findViewById(R.id.iv_closePopu);
        closeCityView.setOnClickListener(new TrainsAreaDetailPanelCloseListener(this));
        allCityView = cityLayout.findViewById(R.id.tv_city_all);
        allCityView.setOnClickListener(new TrainsAreaDetailPanelHideListener(this));
    }

    /**
     * Fetches page "1" with up to "100" areas; TrainsProvinceCallback handles the reply.
     */
    private void loadProvinces() {
        LoadingDialog.show(this);
        ParamsMap pm = new ParamsMap();
        pm.put("page_index", "1");
        pm.put("page_size", "100");

        OnlineStudyApi.listProvinces(this, "/api/GetAreaList", pm,
                new TrainsProvinceCallback(this));
    }

    /**
     * Rebuilt on each tap of row 3; the subject list is reloaded every time through loadSubjects.
     */
    private void initSubjectLayout(){
        subjectLayout  = findViewById(R.id.ll_subjectselect_layout);
        subjectRecyclerView = subjectLayout.findViewById(R.id.subject_list);
        subjectAdapter = new CityAdapter3(this);
        subjectAdapter.setOnItemClickListener(this);
        if (subjectRecyclerView.getLayoutManager() == null)
            subjectRecyclerView.addItemDecoration(new ListDividerDecoration(this,
                LinearLayoutManager.VERTICAL));
        subjectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        subjectRecyclerView.setAdapter(subjectAdapter);
        closeSubjectView = subjectLayout.findViewById(R.id.iv_closePopu);
        closeSubjectView.setOnClickListener(new TrainsSubjectPanelCloseListener(this));
        allSubjectView = subjectLayout.findViewById(R.id.tv_all);
        allSubjectView.setOnClickListener(new TrainsSubjectFilterResetListener(this));
        loadSubjects();
    }

    /**
     * Built only when a chosen subject has a child list; the panel shows those children and
     * reports picks as SECOND_SUBJECT_SELECT.
     */
    private void initSecondSubjectLayout(){
        secondSubjectLayout  = findViewById(R.id.ll_secondsubjectselect_layout);
        secondSubjectRecyclerView = secondSubjectLayout.findViewById(R.id.secondsubject_list);
        secondSubjectAdapter = new SecondSubjectAdapter(this);
        secondSubjectAdapter.setListener(this);
        if (secondSubjectRecyclerView.getLayoutManager() == null)
            secondSubjectRecyclerView.addItemDecoration(new ListDividerDecoration(this,
                    LinearLayoutManager.VERTICAL));
        secondSubjectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        secondSubjectRecyclerView.setAdapter(secondSubjectAdapter);
        closeSecondSubjectView = secondSubjectLayout.findViewById(R.id.iv_closePopu);
        closeSecondSubjectView.setOnClickListener(new TrainsSubjectDetailPanelCloseListener(this));
        allSecondSubjectView = secondSubjectLayout.findViewById(R.id.tv_all);
        allSecondSubjectView.setOnClickListener(new TrainsSubjectDetailPanelHideListener(this));

    }

    /**
     * Same paging as loadProvinces: page "1", size "100".
     */
    private void loadSubjects() {
        LoadingDialog.show(this);
        ParamsMap pm = new ParamsMap();
        pm.put("page_index", "1");
        pm.put("page_size", "100");

        OnlineStudyApi.listSubjects(this, "/api/GetMeetTypeList", pm,
                new TrainsSubjectCallback(this));
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        // Switches the organization panel back to the recommended RecyclerView and marks that tab
        // in the primary color.
        case R.id.tv_organization_recommend:
            orgSortLayout.setVisibility(View.GONE);
            orgRecyclerView.setVisibility(View.VISIBLE);
            orgRecommendView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            orgSortView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
            break;
        // Sorts the loaded organizations in place with orgComparator before showing them; when
        // none have been loaded yet the sort list is cleared so no old rows remain.
        case R.id.tv_organization_sort:
            if(organizations != null){
                Collections.sort(organizations,orgComparator);
                sortAdapter.updateListView(organizations);
            } else {
                sortAdapter.clear();
            }
            orgRecyclerView.setVisibility(View.GONE);
            orgSortLayout.setVisibility(View.VISIBLE);
            orgSortView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            orgRecommendView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
            break;
		// Opens SearchActivity for a result; the reply comes back in onActivityResult under
		// REQUEST_SEARCH.
		case R.id.tv_serch:
		    Intent intent = new Intent();
            intent.putExtra("searchType",getResources().getString(R.string.search_meeting));
            intent.putExtra("class","TrainsActivity");
            intent.setClass(this,SearchActivity.class);
            startActivityForResult(intent,REQUEST_SEARCH);
            break;
        // Drops the fuzzy text and reloads right away, leaving the drawer filters as they are.
        case R.id.iv_delfuzzymatch:
            fuzzyMatch = "";
            searchView.setText("");
            clearFuzzyView.setVisibility(View.GONE);
            pageLoader.onRefresh();
            break;
		// 5 is Gravity.RIGHT, so every drawer call in this method acts on the right-hand drawer.
		case R.id.tv_selectType:
			if (drawerLayout.isDrawerOpen(5)) {
				drawerLayout.closeDrawer(5);
			} else {
				drawerLayout.openDrawer(5);
			}
			break;
		// With the drawer open this clears the list, resets every filter and reloads; with the
		// drawer closed it only opens it.
		case R.id.tv_typeselect_cancel:
			if (drawerLayout.isDrawerOpen(5)) {
				drawerLayout.closeDrawer(5);
				productAdapter.clear();
                resetFilters();
				pageLoader.onRefresh();
			} else {
				drawerLayout.openDrawer(5);
			}			
			break;
		// Keeps the chosen filters and reloads from a cleared list; buildParams picks up whatever
		// the panels have stored.
		case R.id.tv_typeselect_sure:
			if (drawerLayout.isDrawerOpen(5)) {
				drawerLayout.closeDrawer(5);
				productAdapter.clear();
				pageLoader.onRefresh();
			} else {
				drawerLayout.openDrawer(5);
			}
			break;
        // The panel is built even when the drawer is closed, but it is only shown and animated in
        // while the drawer is open.
        case R.id.navigat_select_2:
			initStyleLayout();
			if (drawerLayout.isDrawerOpen(5)) {

				styleLayout.setVisibility(View.VISIBLE);
				styleLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
				styleLayout.setClickable(true);
			}
			break;
        case R.id.navigat_select_3:
            initSubjectLayout();
            if (drawerLayout.isDrawerOpen(5)) {

                subjectLayout.setVisibility(View.VISIBLE);
                subjectLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                subjectLayout.setClickable(true);
            }
            break;
		case R.id.navigat_select_4:
			initProvinceLayout();
			if (drawerLayout.isDrawerOpen(5)) {

                provinceLayout.setVisibility(View.VISIBLE);
                provinceLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                provinceLayout.setClickable(true);
			}
			break;
		case R.id.navigat_select_5:
			// Each open also resets the tab colors to "recommended"; the sort layout's visibility
			// is left as initOrgSort set it, which is hidden.
			initOrgLayout();
            if (drawerLayout.isDrawerOpen(5)) {
                orgLayout.setVisibility(View.VISIBLE);
                orgLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                orgLayout.setClickable(true);
                orgRecommendView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                orgSortView.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
            }
			break;
		case R.id.navigat_select_6:
			initDateLayout();
            if (drawerLayout.isDrawerOpen(5)) {
                dateLayout.setVisibility(View.VISIBLE);
                dateLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                dateLayout.setClickable(true);
            }
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(View view, int position) {
        // Opens playback for the product at the tapped position, using that product's ID.
        VideoPlayActivity.launch(this,productAdapter.getItems().get(position).getID());
	}

	@Override
	public void onItemLongClick(View view, int position) {

	}

    @Override
    public void onItemClick(View view, int position, int type) {
        switch (type){
            case PROVINCE_SELECT:
                // A province sets areaId at once, so picking it alone filters by the whole
                // province; choosing a city afterwards overwrites the id.
                Province province = (Province) provinceAdapter.getItem(position);
                provinceName = province.getCity();
                cityDataView.setText(provinceName);
                areaId = province.getID();
                cityDataView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

                // Without a city list the choice is final and the panel slides out; otherwise the
                // city panel takes its place.
                if(province.getCityList() == null){
                    provinceLayout.setVisibility(View.GONE);
                    provinceLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                } else {
                    initCityLayout();
                    // Cities are read from the provinces field at the same position as the adapter
                    // item, so both lists must hold the same order.
                    cities = provinces.get(position).getCityList();
                    cityAdapter.setData(cities);
                    provinceLayout.setVisibility(View.GONE);
                    if (drawerLayout.isDrawerOpen(5)) {
                        cityLayout.setVisibility(View.VISIBLE);
                        cityLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                        cityLayout.setClickable(true);
                    }
                }
                break;
            case CITY_SELECT:
                City city = (City)cityAdapter.getItem(position);
                cityName = city.getCity();
                // The label joins the earlier province name and the city name, e.g. "X" + "Y"
                // gives "XY", while areaId now holds only the city id.
                cityDataView.setText(provinceName + cityName);
                areaId = city.getID();
                cityDataView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                cityLayout.setVisibility(View.GONE);
                cityLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                break;
            case ORG_SELECT:
                // Sets the organization id and label from the tapped row, then closes the panel.
                Orgnazition org = (Orgnazition) orgAdapter.getItem(position);
                organizationId = org.getID();
                organizationDataView.setText(org.getOrgName());
                organizationDataView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                orgLayout.setVisibility(View.GONE);
                orgLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                break;
            case SUBJECT_SELECT:
                // Reads from the subjects field rather than from the adapter, so that list must
                // match what subjectAdapter shows.
                Subject subject = subjects.get(position);
                subjectName = subject.getTypeName();
                courseTypeDataView.setText(subjectName);
                subjectCategoryId = subject.getID();
                courseTypeDataView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                // Like the province case: a subject without children is final, otherwise the
                // second-level panel opens.
                if(subject.getChildList() == null){
                    subjectLayout.setVisibility(View.GONE);
                    subjectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                } else {
                    initSecondSubjectLayout();
                    secondSubjects = subjects.get(position).getChildList();
                    secondSubjectAdapter.setData(secondSubjects);
                    subjectLayout.setVisibility(View.GONE);
                    if (drawerLayout.isDrawerOpen(5)) {
                        secondSubjectLayout.setVisibility(View.VISIBLE);
                        secondSubjectLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
                        secondSubjectLayout.setClickable(true);
                    }
                }
                break;
            case SECOND_SUBJECT_SELECT:
                SecondSubject secondSubject = (SecondSubject)secondSubjectAdapter.getItem(position);
                secondSubjectName = secondSubject.getTypeName();
                // The label joins the parent subject name and the child name, and
                // subjectCategoryId is replaced by the child's id.
                courseTypeDataView.setText(subjectName + secondSubjectName);
                subjectCategoryId = secondSubject.getID();
                courseTypeDataView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                secondSubjectLayout.setVisibility(View.GONE);
                secondSubjectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemLongClick(View view, int position, int type) {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result code 41 is handled; any other code, such as a back
        // press, leaves the current search unchanged.
        if(requestCode == REQUEST_SEARCH && resultCode == 41){
            // The reply's intent is read without a null check, so code 41 must always come with
            // data holding fuzzy_match.
            fuzzyMatch = data.getStringExtra("fuzzy_match");
            // The list is cleared before the refresh so results for the old search text are not
            // shown while the new page loads.
            productAdapter.clear();
            pageLoader.onRefresh();
            searchView.setText(fuzzyMatch);
            clearFuzzyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendRequest() {
        loadProducts();
    }
}
