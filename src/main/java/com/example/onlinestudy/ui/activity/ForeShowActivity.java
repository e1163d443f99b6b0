/*
 * Shows a paged, pull-to-refresh list of products and lets the user narrow it with a right-side
 * drawer of filters (type, style, subject, area, organization, month range) plus a fuzzy text
 * search. Each of the six drawer rows builds its popup panel when tapped. Picking an item in a
 * panel writes an id into one of the filter fields and turns that row's summary text to the
 * primary color. The PageLoader is given this activity as its RequestSender, and sendRequest
 * builds each request from the current page and every filter field through buildParams. When
 * launched with isFromHomeSearch, the type is pinned to "1", the type row is hidden, the search
 * box is prefilled and prevType is left out of requests.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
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
import com.example.onlinestudy.ui.adapter.CityAdapter4;
import com.example.onlinestudy.ui.adapter.OrgAdapter;
import com.example.onlinestudy.ui.adapter.CityAdapter2;
import com.example.onlinestudy.ui.adapter.SecondSubjectAdapter;
import com.example.onlinestudy.ui.adapter.SortAdapter;
import com.example.onlinestudy.ui.adapter.CityAdapter3;
import com.example.onlinestudy.ui.adapter.TypeAdapter;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.OrgnazitionComparator;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.SideBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Lists upcoming meetings with extensive filtering options
 * (type, style, subject, area, organization, date range) and fuzzy search.
 */
public class ForeShowActivity extends BaseToolBarActivity implements View.OnClickListener, RequestSender,
		TypeAdapter.OnItemClickListener, OrgAdapter.OnOrgItemClickListener, CityAdapter2.CityItemListener,
		SecondSubjectAdapter.SecondSubjectItemListener, CityAdapter3.ItemClickListener, CityAdapter4.OnItemClickListener {
	private static final String TAG = "ForeShowActivity";
	/**
	 * Request code for SearchActivity; onActivityResult accepts a result only when it carries this
	 * code together with result code 9.
	 */
	private static final int REQUEST_SEARCH = 1;

	/**
	 * Item kinds received as the third argument of onItemClick, where the switch uses them to pick
	 * the list the position is read from. TYPE_VIDEO reads from the product list, and the other
	 * kinds read from the popup panels.
	 */
	public static final int TYPE_VIDEO = 0;
	public static final int TYPE_PROVINCE = 1;
	public static final int TYPE_CITY = 2;
	public static final int TYPE_ORGANIZATION = 3;
	public static final int TYPE_SUBJECT = 4;
	public static final int TYPE_SECOND_SUBJECT = 7;

	List<Product> products = new ArrayList<Product>();

	TypeAdapter typeAdapter;
	PageLoader<Product> productPager;

	boolean firstLoad = true;

	// Navigator bar
	private LinearLayout navigatLayout4;
	private LinearLayout navigatLayout5;
	private LinearLayout navigatLayout6;
	TextView cityDataText;
	TextView typeDataText;
	TextView styleDataText;
	TextView subjectDataText;
	TextView organizationDataText;
	TextView timeDataText;
	/**
	 * Name of the chosen first-level subject, kept so that a later second-level pick can show both
	 * names joined, e.g. "A" then "B" shows "AB".
	 */
	private String subjectTypeName = "";
	private String secondSubjectName = "";

	/**
	 * Name of the chosen province, kept for the same joining when a city is picked afterwards.
	 */
	private String provinceName="";
	private String cityName="";

	//search TextView
	private TextView searchText;
	private ImageView clearFuzzyIcon;

	// search filter params
	String typeId, styleId, areaId, subjectCategoryId, organizationId, isfee, startTime, endTime;
	/**
	 * Sent as prevType on every request outside home-search mode. This class never reassigns it,
	 * so the value sent is always "1".
	 */
	private String prevType="1";
	/**
	 * Search text sent as fuzzy_match. It is set from the launching intent or from the
	 * SearchActivity result, and the clear icon empties it. While it is still null, buildParams
	 * sends an empty string.
	 */
	private String fuzzyMatch;
	/**
	 * True when started from the home search. It keeps typeId at "1", also across resets, and
	 * hides the type row.
	 */
	private boolean fromHomeSearch=false;

	// Type popup view
	View typeSelectLayout;
	private TextView typeAllText;
	private TextView meetingTypeText;
	private TextView courseTypeText;
	private TextView trainTypeText;
	private ImageView typeCloseIcon;
	
	// Style popup view
	View styleSelectLayout;
	private TextView styleAllText;
	private TextView onlineText;
	private TextView offlineText;
	private ImageView styleCloseIcon;

	// Time popup view
	View dateLayout;
	private Button dateSetButton;
	private ImageView dateCloseIcon;
	private TextView timeAllText;

	// Subject popup view
	View subjectSelectLayout;
	private RecyclerView subjectList;
	CityAdapter3 subjectAdapter;
	private ImageView subjectCloseIcon;
	private TextView subjectAllText;
	List<Subject> subjects;
	
	// SecondSubject popup view
	View secondSubjectLayout;
	private RecyclerView secondSubjectList;
	private SecondSubjectAdapter secondSubjectAdapter;
	private ImageView secondSubjectCloseIcon;
	private TextView secondSubjectAllText;
	private List<SecondSubject> secondSubjects;
	
	// Organization sort view
	private SideBar sideBar;
	private TextView letterDialogText;
	SortAdapter sortAdapter;
	ListView countryList;

	// Province popup view
	View provinceLayout;
	private RecyclerView provinceList;
	CityAdapter2 provinceAdapter;
	private ImageView provinceCloseIcon;
	List<Province> provinces;
	private TextView provinceAllText;

	// City popup view
	View cityLayout;
	private RecyclerView cityList;
	private CityAdapter4 cityAdapter;
	private ImageView cityCloseIcon;
	private List<City> cities;
	private TextView cityAllText;

	// Organization popup view
	View orgLayout;
	private RecyclerView orgList;
	OrgAdapter orgAdapter;
	private ImageView orgCloseIcon;
	private TextView orgTitleText;
	private TextView orgRecommendText;
	private TextView orgSortText;
	private LinearLayout orgListLayout;
	private FrameLayout orgSortFrame;

	private OrgnazitionComparator orgComparator;
	private TextView orgAllText;

	/**
	 * Organization lists held by the activity. When the sort tab is tapped, sortedOrganizations is
	 * sorted in place by orgComparator and handed to sortAdapter.
	 */
	List<Orgnazition> organizations = new ArrayList<Orgnazition>();
	List<Orgnazition> sortedOrganizations = new ArrayList<Orgnazition>();

	private SwipeRefreshLayout swipeRefresh;
	private RecyclerView typeList;
	private RecyclerView.LayoutManager layoutManager;
	private DrawerLayout drawer;
	private LinearLayout typeContentLayout;
	private TextView selectTypeText;
	private TextView typeSureText;
	private TextView typeCancelText;
	private AppCompatSpinner courseSpinner;
	private LoadingLayout loadingLayout;

	private LinearLayout navigatLayout;
	private LinearLayout navigatLayout1;
	private LinearLayout navigatLayout2;
	private LinearLayout navigatLayout3;

	/**
	 * Reads the home-search extras before initViews, because initViews checks fromHomeSearch to
	 * hide the type row and prefill the search box. With the order reversed, both would keep their
	 * default state.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foreshow);
		Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
		setSupportActionBar(toolbar);
		setTitle(R.string.trailer);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		styleId="";
		Intent intent=getIntent();
		// Without this extra set to true, fuzzyMatch stays null and typeId stays unset, and
		// buildParams sends both as empty strings.
		if(intent!=null&&intent.getBooleanExtra("isFromHomeSearch",false)){
			fuzzyMatch=intent.getStringExtra("fuzzy_match");
			setTitle(R.string.title_meeting);
			styleId="";
			typeId="1";
			fromHomeSearch=intent.getBooleanExtra("isFromHomeSearch",false);
		}
		initViews();
	}

	/**
	 * Sends the product list request to /api/GetProductList with the current page and filters. The
	 * reply goes to ForeShowProductCallback, which holds this activity. sendRequest consists only
	 * of this call.
	 */
	private void cancelMatchingRequests() {
		OnlineStudyApi.listProducts(this, "/api/GetProductList", buildParams(), new ForeShowProductCallback(this));
	}

	/**
	 * Every filter key is sent on each request, with null or empty fields mapped to "", so the
	 * server always receives the same set of keys. For example, after resetFilters with no search
	 * text, only page_index, page_size, prevType and possibly userid carry values. prevType is
	 * omitted in home-search mode.
	 */
	private ParamsMap buildParams() {
		ParamsMap paramsMap = new ParamsMap();
		paramsMap.put("page_index", productPager.getPage());
		paramsMap.put("page_size", productPager.getPageSize());
		paramsMap.put("fuzzy_match", TextUtils.isEmpty(fuzzyMatch) ? "" : fuzzyMatch);
		paramsMap.put("style_id", TextUtils.isEmpty(styleId) ? "" : styleId);
		if(!fromHomeSearch) {
			paramsMap.put("prevType", TextUtils.isEmpty(prevType) ? "" : prevType);
		}
		paramsMap.put("type_id", TextUtils.isEmpty(typeId) ? "" : typeId);
		paramsMap.put("organization_id", TextUtils.isEmpty(organizationId) ? "" : organizationId);
		paramsMap.put("subject_category_id", TextUtils.isEmpty(subjectCategoryId) ? "" : subjectCategoryId);
		paramsMap.put("area_id", TextUtils.isEmpty(areaId) ? "" : areaId);
		paramsMap.put("isfee", TextUtils.isEmpty(isfee) ? "" : isfee);
		paramsMap.put("start_time", TextUtils.isEmpty(startTime) ? "" : startTime);
		paramsMap.put("end_time", TextUtils.isEmpty(endTime) ? "" : endTime);
		// userid is added only when a user id is stored, so requests made while signed out omit
		// the key entirely.
		if(!TextUtils.isEmpty(ConfigProvider.getUserPrefs().getUserId())) {
			paramsMap.put("userid", ConfigProvider.getUserPrefs().getUserId());
		}
		return paramsMap;
	}

	/**
	 * Clears every drawer filter and sets each summary text back to the "all" label in gray.
	 * fuzzyMatch is left alone, so a reset keeps the search. In home-search mode typeId goes back
	 * to "1" instead of empty, matching the hidden type row.
	 */
	private void resetFilters() {
		typeId = "";
		if(fromHomeSearch){
			typeId="1";
		}
		typeDataText.setText(R.string.all);
    	typeDataText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
		
		styleId = "";
		styleDataText.setText(R.string.all);
    	styleDataText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
		
		subjectCategoryId = "";
		subjectDataText.setText(R.string.all);
    	subjectDataText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
		
		areaId = "";
		cityDataText.setText(R.string.all);
    	cityDataText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
		
		organizationId = "";
		organizationDataText.setText(R.string.all);
    	organizationDataText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
    	
		startTime ="";
		endTime="";
		timeDataText.setText(R.string.all);
		timeDataText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray));
	}

	/**
	 * Must run after setContentView and after fromHomeSearch has been read. swipeRefresh and
	 * loadingLayout are assigned before setupTypeList because it passes both to the PageLoader.
	 */
	private void initViews() {
		swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_widget);
		swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
		loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
		drawer = (DrawerLayout)findViewById(R.id.id_drawerlayout);
		typeList = (RecyclerView) findViewById(R.id.id_recyclerview_type);
		setupTypeList();

		searchText = (TextView) findViewById(R.id.tv_serch);
		searchText.setOnClickListener(this);
		clearFuzzyIcon = (ImageView) findViewById(R.id.iv_delfuzzymatch);
		clearFuzzyIcon.setOnClickListener(this);
		selectTypeText = (TextView) findViewById(R.id.tv_selectType);
		typeSureText = (TextView) findViewById(R.id.tv_typeselect_sure);
		typeCancelText = (TextView) findViewById(R.id.tv_typeselect_cancel);
		selectTypeText.setOnClickListener(this);
		typeCancelText.setOnClickListener(this);
		typeSureText.setOnClickListener(this);
		courseSpinner = (AppCompatSpinner) findViewById(R.id.select_spinner);
		setupSpinner();
		typeContentLayout = (LinearLayout) findViewById(R.id.fragment_type_content);
		navigatLayout = (LinearLayout) findViewById(R.id.ll_fargment_type_navigat);
		navigatLayout1 = (LinearLayout)findViewById(R.id.navigat_select_1);
		navigatLayout1.setOnClickListener(this);
		// In home-search mode the type is fixed, so the row that would change it is hidden.
		if(fromHomeSearch){
			navigatLayout1.setVisibility(View.GONE);
		}
		navigatLayout2 = (LinearLayout) findViewById(R.id.navigat_select_2);
		navigatLayout2.setOnClickListener(this);
		navigatLayout3 = (LinearLayout) findViewById(R.id.navigat_select_3);
		navigatLayout3.setOnClickListener(this);
		navigatLayout4 = (LinearLayout) findViewById(R.id.navigat_select_4);
		navigatLayout4.setOnClickListener(this);
		navigatLayout5 = (LinearLayout) findViewById(R.id.navigat_select_5);
		navigatLayout5.setOnClickListener(this);
		navigatLayout6= (LinearLayout) findViewById(R.id.navigat_select_6);
		navigatLayout6.setOnClickListener(this);
		cityDataText = (TextView)findViewById(R.id.navigat_select_cityData);
		organizationDataText = (TextView)findViewById(R.id.navigat_select_organizationData);
		subjectDataText = (TextView)findViewById(R.id.navigat_select_courseTypeData);
		styleDataText = (TextView)findViewById(R.id.navigat_select_studymethedData);
		timeDataText = (TextView)findViewById(R.id.navigat_select_timeData);
		typeDataText = (TextView)findViewById(R.id.navigat_select_typeData);
		// Shows the passed search text along with the clear icon, so the user can drop it.
		if(fromHomeSearch){
			searchText.setText(fuzzyMatch);
			clearFuzzyIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills the spinner from a string-array resource. Selections go to
	 * ForeShowFilterSelectListener, which is given this activity.
	 */
	private void setupSpinner() {
		ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this, R.array.course_spinner_array, R.layout.myspinner_item);
		arrayAdapter.setDropDownViewResource(R.layout.myspinner_dropdown_item);
		courseSpinner.setAdapter(arrayAdapter);

		courseSpinner.setOnItemSelectedListener(new ForeShowFilterSelectListener(this));
	}

	/**
	 * One TypeAdapter backs both the visible list and the PageLoader. The pager takes this
	 * activity as its RequestSender, so its loads go through sendRequest.
	 */
	private void setupTypeList() {
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		typeAdapter = new TypeAdapter(this);
		typeAdapter.setOnItemClickListener(this);
		typeList.setAdapter(typeAdapter);
		typeList.setLayoutManager(layoutManager);
		
		typeList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		productPager = new PageLoader<Product>(this, swipeRefresh, loadingLayout, typeList, typeAdapter);
		productPager.setRequestSender(this);
	}

	/**
	 * Binds the type panel each time the type row is tapped. The course option and its divider are
	 * hidden, leaving only all, meeting and training. Each listener is given this activity so it
	 * can apply the choice.
	 */
	private void initTypePopup() {
		typeSelectLayout = findViewById(R.id.ll_typeselect_layout);
		typeAllText = (TextView) typeSelectLayout.findViewById(R.id.tv_typeselect_all);
		meetingTypeText = (TextView) typeSelectLayout.findViewById(R.id.tv_typeselect_meeting);
		courseTypeText = (TextView) typeSelectLayout.findViewById(R.id.tv_typeselect_Course);
		courseTypeText.setVisibility(View.GONE);
		View courseLine = typeSelectLayout.findViewById(R.id.view_bottom_course);
		courseLine.setVisibility(View.GONE);
		trainTypeText = (TextView) typeSelectLayout.findViewById(R.id.tv_typeselect_train);
		typeCloseIcon = (ImageView) typeSelectLayout.findViewById(R.id.iv_closePopu);

		typeAllText.setOnClickListener(new ResetModeFilterClickListener(this));
		meetingTypeText.setOnClickListener(new MeetingModeFilterClickListener(this));
		trainTypeText.setOnClickListener(new TrainingModeFilterClickListener(this));
		typeCloseIcon.setOnClickListener(new HideModePanelClickListener(this));
	}
	
	/**
	 * Follows the same pattern for the style panel: all, online and offline each get a listener
	 * bound to this activity, and the close icon hides the panel.
	 */
	private void initStylePopup() {
		styleSelectLayout = findViewById(R.id.ll_Styleselect_layout);
		styleAllText = (TextView) styleSelectLayout.findViewById(R.id.tv_studyselect_all);
		onlineText = (TextView) styleSelectLayout.findViewById(R.id.tv_studyselect_online);
		offlineText = (TextView) styleSelectLayout.findViewById(R.id.tv_studyselect_offline);
		styleCloseIcon = (ImageView) styleSelectLayout.findViewById(R.id.iv_closePopu);

		styleAllText.setOnClickListener(new ResetStateFilterClickListener(this));
		onlineText.setOnClickListener(new OnlineStateFilterClickListener(this));
		offlineText.setOnClickListener(new OfflineStateFilterClickListener(this));
		styleCloseIcon.setOnClickListener(new ForeShowStyleHideListener(this));
	}

	/**
	 * Builds the organization panel with two views. The recommended RecyclerView is shown first,
	 * and the alphabetical list from initOrgSort stays hidden until the sort tab is chosen. The
	 * method ends by requesting the organization names.
	 */
	private void initOrgPopup() {
		orgLayout = findViewById(R.id.ll_orgselect_layout);
		orgTitleText = (TextView) orgLayout.findViewById(R.id.tv_cityelect_tittle);
		orgTitleText.setText("机构");
		orgTitleText.setTextSize(18);

		orgListLayout = (LinearLayout) orgLayout.findViewById(R.id.ll_organization);
		orgListLayout.setVisibility(View.VISIBLE);
		orgRecommendText = (TextView)orgLayout.findViewById(R.id.tv_organization_recommend);
		orgRecommendText.setOnClickListener(this);
		orgSortText = (TextView) orgLayout.findViewById(R.id.tv_organization_sort);
		orgSortText.setOnClickListener(this);
		orgList = (RecyclerView) orgLayout.findViewById(R.id.recyclerview_orgnization);
		orgList.setVisibility(View.VISIBLE);
		orgAdapter = new OrgAdapter(this);
		orgAdapter.setListener(this);

		// The divider is added only while the list has no adapter yet, that is, before setAdapter
		// below has run on this view, so reopening the panel does not stack a second divider.
		if (orgList.getAdapter() == null) {
			orgList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		}
		orgList.setLayoutManager(new LinearLayoutManager(this));
		orgList.setAdapter(orgAdapter);
		orgCloseIcon = (ImageView) orgLayout.findViewById(R.id.iv_closePopu);
		
		orgCloseIcon.setOnClickListener(new ForeShowOrgHideListener(this));
		orgAllText = (TextView)orgLayout.findViewById(R.id.tv_organiza_all);
		orgAllText.setOnClickListener(new ForeShowOrgResetListener(this));
		initOrgSort();
		loadOrganizations();
	}
	
	/**
	 * Sets up the letter index. Touching a letter on the SideBar shows it in the dialog text and
	 * is handled by ForeShowSideBarListener. Taps on the alphabetical ListView go to
	 * ForeShowOrgItemClickListener.
	 */
	private void initOrgSort() {
		orgSortFrame = (FrameLayout) orgLayout.findViewById(R.id.fl_org_sort);
		orgSortFrame.setVisibility(View.GONE);
		orgComparator = new OrgnazitionComparator();
		sideBar = (SideBar)orgLayout.findViewById(R.id.sidrbar);
		letterDialogText = (TextView)orgLayout. findViewById(R.id.dialog);
		sideBar.setTextView(letterDialogText);
		
		sideBar.setOnTouchingLetterChangedListener(new ForeShowSideBarListener(this));
		countryList = (ListView)orgLayout. findViewById(R.id.country_lvcountry);
		sortAdapter = new SortAdapter(this);
        countryList.setAdapter(sortAdapter);
        countryList.setOnItemClickListener(new ForeShowOrgItemClickListener(this));	
	}
	
	/**
	 * Shows the loading dialog, then asks for page 1 with a page size of 10000 so the whole name
	 * list arrives in one page. ForeShowOrgNameCallback receives the reply.
	 */
	private void loadOrganizations() {
		LoadingDialog.show(this);
		OnlineStudyApi.listOrgNames(this,"/api/GetOrgNameIdList", "1", "10000", new ForeShowOrgNameCallback(this));
	}

	/**
	 * Both pickers start at the current date and have their third field hidden, so only year and
	 * month can be chosen. The child lookups assume the picker's inner views are LinearLayouts
	 * nested two deep; any other layout throws ClassCastException on the casts. The set button
	 * hands both pickers to DateRangePickClickListener.
	 */
	private void initDatePopup() {
		dateLayout = findViewById(R.id.ll_datepicker_layout);
		dateCloseIcon = (ImageView) dateLayout.findViewById(R.id.iv_closePopu);
		DatePicker startDatePicker=(DatePicker)dateLayout.findViewById(R.id.date_picker);
		DatePicker endDatePicker=(DatePicker)dateLayout.findViewById(R.id.enddate_picker);
		dateSetButton = (Button)dateLayout.findViewById(R.id.date_time_set);
		//初始化日历对象
		Calendar calendar=Calendar.getInstance();
		//获取系统时间年
		int year=calendar.get(Calendar.YEAR);
		//获取系统日期月
		int month=calendar.get(Calendar.MONTH);
		//获取系统具体时间
		int day=calendar.get(Calendar.DATE);

		// 给DataPicker初始化控件数据
		startDatePicker.init(year, month, day, null);
		//禁止DataPicker控件获得焦点
		startDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		
		LinearLayout startParent = (LinearLayout)startDatePicker.getChildAt(0);          //第一层
	    LinearLayout startLl = (LinearLayout)startParent.getChildAt(0);          //第二层
	    startLl.getChildAt(2).setVisibility(View.GONE);                           //日期控件 0年 1月 2 日

		// 给DataPicker初始化控件数据
		endDatePicker.init(year, month, day, null);
		//禁止DataPicker控件获得焦点
		endDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		
		LinearLayout endParent = (LinearLayout)endDatePicker.getChildAt(0);          //第一层
	    LinearLayout endLl = (LinearLayout)endParent.getChildAt(0);          //第二层
	    endLl.getChildAt(2).setVisibility(View.GONE);                           //日期控件 0年 1月 2 日

		dateSetButton.setOnClickListener(new DateRangePickClickListener(this,startDatePicker,endDatePicker));
		dateCloseIcon.setOnClickListener(new ForeShowDateHideListener(this));
		timeAllText = (TextView) dateLayout.findViewById(R.id.tv_time_all);
		timeAllText.setOnClickListener(new ForeShowDateResetListener(this));
	}

    /**
     * Builds the province panel and requests the area list. Here "all" is handled by
     * ResetFilterClickListener2. A province tap is read back in onItemClick under TYPE_PROVINCE
     * from provinceAdapter.
     */
    private void initProvincePopup() {
		provinceLayout = findViewById(R.id.ll_provinceselect_layout);
		provinceList = (RecyclerView) provinceLayout.findViewById(R.id.city_list);
		provinceAdapter = new CityAdapter2(this);
		cityAdapter = new CityAdapter4(this);
		provinceAdapter.setListener(this);
		
		if (provinceList.getAdapter() == null) {
			provinceList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		}
		provinceList.setLayoutManager(new LinearLayoutManager(this));
		provinceList.setAdapter(provinceAdapter);
		provinceCloseIcon = (ImageView) provinceLayout.findViewById(R.id.iv_closePopu);

		provinceCloseIcon.setOnClickListener(new ForeShowProvinceHideListener(this));
		provinceAllText = (TextView) provinceLayout.findViewById(R.id.tv_province_all);
		provinceAllText.setOnClickListener(new ResetFilterClickListener2(this));
		loadProvinces();
	}

    /**
     * Builds the city panel that follows a province pick, with a new CityAdapter4. onItemClick
     * calls setData on that adapter right after this call, so the adapter must already exist by
     * then.
     */
    private void initCityPopup() {
		cityLayout = findViewById(R.id.ll_cityselect_layout);
		cityList = (RecyclerView) cityLayout.findViewById(R.id.city_list);
		cityAdapter = new CityAdapter4(this);
		cityAdapter.setListener(this);
		
		if (cityList.getAdapter() == null) {
			cityList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		}
		cityList.setLayoutManager(new LinearLayoutManager(this));
		cityList.setAdapter(cityAdapter);
		cityCloseIcon = (ImageView) cityLayout.findViewById(R.id.iv_closePopu);

		cityCloseIcon.setOnClickListener(new HideSubPanelClickListener(this));
		cityAllText = (TextView) cityLayout.findViewById(R.id.tv_city_all);
		cityAllText.setOnClickListener(new HidePanelClickListener(this));
	}
    
    /**
     * Requests page 1 with up to 100 areas while the loading dialog shows; ProvinceListCallback2
     * handles the reply.
     */
    private void loadProvinces() {
    	LoadingDialog.show(this);
    	ParamsMap paramsMap = new ParamsMap();
    	paramsMap.put("page_index", "1");
		paramsMap.put("page_size", "100");
		OnlineStudyApi.listProvinces(this, "/api/GetAreaList",paramsMap, new ProvinceListCallback2(this));
	}
    
    /**
     * Builds the first-level subject panel and fetches the meeting types. TYPE_SUBJECT taps index
     * the subjects field rather than subjectAdapter, so that field must hold the same list the
     * adapter shows, or positions will not match.
     */
    private void initSubjectPopup() {
		subjectSelectLayout = findViewById(R.id.ll_subjectselect_layout);
		subjectList = (RecyclerView) subjectSelectLayout.findViewById(R.id.subject_list);
		subjectAdapter = new CityAdapter3(this);
		subjectAdapter.setOnItemClickListener(this);
		
		if (subjectList.getAdapter() == null) {
			subjectList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		}
		subjectList.setLayoutManager(new LinearLayoutManager(this));
		subjectList.setAdapter(subjectAdapter);
		subjectCloseIcon = (ImageView) subjectSelectLayout.findViewById(R.id.iv_closePopu);

		subjectCloseIcon.setOnClickListener(new HideMenuClickListener(this));
		subjectAllText = (TextView) subjectSelectLayout.findViewById(R.id.tv_all);
		subjectAllText.setOnClickListener(new ResetMenuClickListener(this));
		loadMeetTypes();
	}

    /**
     * Builds the second-level subject panel. It is opened only from onItemClick, when the chosen
     * subject has a non-null child list.
     */
    private void initSecondSubjectPopup() {
		secondSubjectLayout = findViewById(R.id.ll_secondsubjectselect_layout);
		secondSubjectList = (RecyclerView) secondSubjectLayout.findViewById(R.id.secondsubject_list);
		secondSubjectAdapter = new SecondSubjectAdapter(this);
		secondSubjectAdapter.setListener(this);
		if (secondSubjectList.getAdapter() == null) {
			secondSubjectList.addItemDecoration(new ListDividerDecoration(this, ListDividerDecoration.VERTICAL));
		}
		secondSubjectList.setLayoutManager(new LinearLayoutManager(this));
		secondSubjectList.setAdapter(secondSubjectAdapter);
		secondSubjectCloseIcon = (ImageView) secondSubjectLayout.findViewById(R.id.iv_closePopu);

		secondSubjectCloseIcon.setOnClickListener(new HideSortPanelClickListener(this));
		secondSubjectAllText = (TextView) secondSubjectLayout.findViewById(R.id.tv_all);
		secondSubjectAllText.setOnClickListener(new HideTypePanelClickListener(this));
	}
    
    
    /**
     * Requests page 1 with up to 100 meeting types for the subject panel; SubjectListCallback
     * receives them.
     */
    private void loadMeetTypes() {
    	LoadingDialog.show(this);
    	ParamsMap paramsMap = new ParamsMap();
    	paramsMap.put("page_index", "1");
		paramsMap.put("page_size", "100");
		OnlineStudyApi.listSubjects(this,"/api/GetMeetTypeList",paramsMap, new SubjectListCallback(this));
	}
	
	/**
	 * Handles every view that registered this activity as its click listener. Each of the six
	 * navigat rows builds its panel and slides it in from the right only while the drawer is open.
	 * With the drawer closed, the panel is built but stays hidden.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_organization_recommend:
			orgSortFrame.setVisibility(View.GONE);
			orgList.setVisibility(View.VISIBLE);
			orgRecommendText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
			orgSortText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
			break;
		// Sort tab: sorts sortedOrganizations in place with orgComparator and shows the
		// letter-indexed list instead of the recommended list. A null list clears the sort adapter
		// instead.
		case R.id.tv_organization_sort:
			if (sortedOrganizations!=null) {
				Collections.sort(sortedOrganizations, orgComparator);
				sortAdapter.updateListView(sortedOrganizations);
			} else {
				sortAdapter.clear();
			}
			orgList.setVisibility(View.GONE);
			orgSortFrame.setVisibility(View.VISIBLE);
			orgSortText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
			orgRecommendText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
			break;
		// Opens SearchActivity with this class's tag; the chosen text comes back through
		// onActivityResult.
		case R.id.tv_serch:
			Intent intent=new Intent();
			intent.putExtra("searchType", getResources().getString(R.string.search_meeting));
			intent.putExtra("class", TAG);
			intent.setClass(this, SearchActivity.class);
			startActivityForResult(intent,REQUEST_SEARCH);
			break;
		// Clearing the search reloads the list without touching the drawer filters.
		case R.id.iv_delfuzzymatch:
			fuzzyMatch = "";
			searchText.setText("");
			clearFuzzyIcon.setVisibility(View.GONE);
			productPager.onRefresh();
			break;
		case R.id.tv_selectType:
			if(drawer.isDrawerOpen(Gravity.RIGHT)){
				drawer.closeDrawer(Gravity.RIGHT);
			}else {
				drawer.openDrawer(Gravity.RIGHT);
			}
			break;
		// Cancel closes the drawer, empties the shown items and all filters, then reloads. If the
		// drawer was closed, it only opens it.
		case R.id.tv_typeselect_cancel:
			if(drawer.isDrawerOpen(Gravity.RIGHT)){
				drawer.closeDrawer(Gravity.RIGHT);

				typeAdapter.clear();
				resetFilters();
				productPager.onRefresh();
			}else {
				drawer.openDrawer(Gravity.RIGHT);
			}
			break;
		// Confirm keeps the chosen filters and reloads from an emptied list. This is the path by
		// which panel picks reach a request.
		case R.id.tv_typeselect_sure:
			if (drawer.isDrawerOpen(Gravity.RIGHT)) {
				drawer.closeDrawer(Gravity.RIGHT);

				typeAdapter.clear();
				productPager.onRefresh();
			} else {
				drawer.openDrawer(Gravity.RIGHT);
			}
			break;
		case R.id.navigat_select_1:
			// In home-search mode the type row does nothing, since the type is fixed.
			if(!fromHomeSearch){
				initTypePopup();
				if(drawer.isDrawerOpen(Gravity.RIGHT)){
					typeSelectLayout.setVisibility(View.VISIBLE);
					typeSelectLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
					typeSelectLayout.setClickable(true);
				}
			}
			break;
		case R.id.navigat_select_2:
			initStylePopup();
			if(drawer.isDrawerOpen(Gravity.RIGHT)){
				styleSelectLayout.setVisibility(View.VISIBLE);
				styleSelectLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
				styleSelectLayout.setClickable(true);
			}
			break;
		case R.id.navigat_select_3:
			initSubjectPopup();
			if(drawer.isDrawerOpen(Gravity.RIGHT)){
				subjectSelectLayout.setVisibility(View.VISIBLE);
				subjectSelectLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
				subjectSelectLayout.setClickable(true);
			}
			break;
		case R.id.navigat_select_4:
			initProvincePopup();
			if(drawer.isDrawerOpen(Gravity.RIGHT)){
				provinceLayout.setVisibility(View.VISIBLE);
				provinceLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
				provinceLayout.setClickable(true);
			}
			break;
		case R.id.navigat_select_5:
			initOrgPopup();
			if(drawer.isDrawerOpen(Gravity.RIGHT)){
				orgLayout.setVisibility(View.VISIBLE);
				orgLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
				orgLayout.setClickable(true);

				// Opening always starts on the recommended tab, which matches initOrgPopup hiding
				// the sort frame.
				orgRecommendText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
				orgSortText.setTextColor(ContextCompat.getColor(this, R.color.font_main_gray_light));
			}
			break;
		case R.id.navigat_select_6:
			initDatePopup();
			if(drawer.isDrawerOpen(Gravity.RIGHT)){
				dateLayout.setVisibility(View.VISIBLE);
				dateLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
				dateLayout.setClickable(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Single dispatch for taps from the product list and from every panel adapter, keyed by type.
	 * A province or subject pick sets its filter at once and, if the item has children, opens the
	 * next-level panel. A later city or second-level pick then overwrites areaId or
	 * subjectCategoryId with the narrower id. For example, province P with cities followed by city
	 * C gives C's id and the summary text "PC". No pick here reloads the list.
	 */
	@Override
	public void onItemClick(View view, int position, int type) {
		switch(type){
			case TYPE_VIDEO:
				VideoPlayActivity.launch(this, typeAdapter.getItems().get(position).getID());
				break;
			case TYPE_PROVINCE:
				Province province=provinceAdapter.getItem(position);
		        provinceName=province.getCity();
				cityDataText.setText(provinceName);
		        areaId = province.getID();
		        cityDataText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
				// A null city list means the province has no next level, so the panel just closes
				// and the province id stays as the area.
				if (province.getCityList()==null) {
					provinceLayout.setVisibility(View.GONE);
					provinceLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
				} else {
					initCityPopup();
					cities = province.getCityList();
					cityAdapter.setData(cities);
					provinceLayout.setVisibility(View.GONE);
					if (drawer.isDrawerOpen(Gravity.RIGHT)) {
						cityLayout.setVisibility(View.VISIBLE);
						cityLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
						cityLayout.setClickable(true);
					}
				}

				
				break;
				
			case TYPE_CITY:
				City city = cityAdapter.getItem(position);

				cityName = city.getCity();
				areaId = city.getID();
				// Shows the province and city names joined with no separator, using the
				// provinceName stored by the province pick.
				cityDataText.setText(provinceName + cityName);
				areaId = city.getID();
				cityDataText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

				cityLayout.setVisibility(View.GONE);
				cityLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
				break;

			case TYPE_ORGANIZATION:
				Orgnazition organization = orgAdapter.getItem(position);
				organizationId = organization.getID();
				organizationDataText.setText(organization.getOrgName());
				organizationDataText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
				orgLayout.setVisibility(View.GONE);
				orgLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
				break;

			case TYPE_SUBJECT:
				// Reads from the subjects field, not from the adapter, so the field and the
				// adapter must list the same items in the same order.
				Subject subject = subjects.get(position);
				subjectTypeName = subject.getTypeName();
				subjectDataText.setText(subjectTypeName);
				subjectCategoryId = subject.getID();
				subjectDataText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
				if (subject.getChildList()==null) {
					subjectSelectLayout.setVisibility(View.GONE);
					subjectSelectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
				} else {
					initSecondSubjectPopup();
					secondSubjects = subjects.get(position).getChildList();
					secondSubjectAdapter.setData(secondSubjects);
					subjectSelectLayout.setVisibility(View.GONE);
					if (drawer.isDrawerOpen(Gravity.RIGHT)) {
						secondSubjectLayout.setVisibility(View.VISIBLE);
						secondSubjectLayout.startAnimation(AnimUtil.getPopupFormRightAnim(this));
						secondSubjectLayout.setClickable(true);
					}
				}
				break;

			case TYPE_SECOND_SUBJECT:
				SecondSubject secondSubject = secondSubjectAdapter.getItem(position);

			    secondSubjectName = secondSubject.getTypeName();
				// Joins the first- and second-level names the same way the city summary does; the
				// id sent becomes the second-level one.
				subjectDataText.setText(subjectTypeName+secondSubjectName);
				subjectCategoryId = secondSubject.getID();
				subjectDataText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
				secondSubjectLayout.setVisibility(View.GONE);
				secondSubjectLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this));
            break;

        }
    }

	@Override
	public void onItemLongClick(View view, int position, int type) {
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 9 for the search request is handled; any other result leaves the
        // current search unchanged. data is read without a null check, so a result with code 9
        // must carry an intent.
        if(requestCode==REQUEST_SEARCH&&resultCode==9){
        	fuzzyMatch=data.getStringExtra("fuzzy_match");
            typeAdapter.clear();
            productPager.onRefresh();
			searchText.setText(fuzzyMatch);
			clearFuzzyIcon.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Runs for each load the pager starts. Because buildParams is called fresh each time, the
	 * current page and any filter changes take effect.
	 */
	@Override
	public void sendRequest() {
		cancelMatchingRequests();
	}
}
