/*
 * Shows a paged list of experts that can be narrowed by a free-text search, an area, an
 * organization and a department. PageLoader drives paging and, through sendRequest, has
 * requestExperts build each request from the current page, the page size and the fields
 * fuzzyMatch, areaId, orgId and departmentId. The filter popups inside the right drawer only set
 * those fields and their labels. The list reloads when the drawer's confirm or cancel button is
 * pressed, when the search term changes or is cleared, or on resume while needsRefresh is set.
 * Each popup is rebuilt and its options fetched again every time its filter row is tapped.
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
import com.example.onlinestudy.model.AppRequest;
import com.example.onlinestudy.model.City;
import com.example.onlinestudy.model.Department;
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.model.Province;
import com.example.onlinestudy.ui.adapter.CityAdapter2;
import com.example.onlinestudy.ui.adapter.CityAdapter4;
import com.example.onlinestudy.ui.adapter.DepartmentAdapter;
import com.example.onlinestudy.ui.adapter.ExpertAdapter2;
import com.example.onlinestudy.ui.adapter.OrgAdapter;
import com.example.onlinestudy.ui.adapter.SortAdapter;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.CharacterParser;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.OrgnazitionComparator;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Listens to its own buttons and to item clicks from the province, city, organization, department
 * and expert adapters. It is also the RequestSender that PageLoader calls for each page.
 */
public class ExpertListActivity extends BaseToolBarActivity implements View.OnClickListener,RequestSender,
		OrgAdapter.OnOrgItemClickListener,CityAdapter2.CityItemListener,CityAdapter4.OnItemClickListener,
		DepartmentAdapter.DepartmentItemListener,ExpertAdapter2.ExpertItemListener{
	private static final String TAG = "ExpertListActivity";

	private SwipeRefreshLayout swipeRefresh;
	private LoadingLayout loadingLayout;
	private DrawerLayout drawerLayout;
	private LinearLayout typeNavigatContainer;
	private LinearLayout typeContent;
	private LinearLayout navigatSelect1Layout;
	private LinearLayout navigatSelect2Layout;
	private LinearLayout navigatSelect3Layout;
	private LinearLayout cityFilterLayout;
	private LinearLayout orgFilterLayout;
	private LinearLayout subjectFilterLayout;
	private RecyclerView typeList;
	List<Expert> experts = new ArrayList<>();
	/**
	 * Created in initExpertList and given this activity as its RequestSender; the page number and
	 * page size sent to the server come from it.
	 */
	PageLoader<Expert> pageLoader;
	private RecyclerView.LayoutManager typeLayoutManager;
	private ExpertAdapter2 typeAdapter;
	View provincePopup;
	private RecyclerView provinceList;
	/**
	 * onItemClick reads a province's name from this adapter but its city list from the provinces
	 * field at the same position, so both must hold the same rows in the same order.
	 */
	CityAdapter2 provinceAdapter;
	private ImageView closeProvinceButton;
	List<Province> provinces;
	private TextView allProvinceButton;
	View cityPopup;
	private RecyclerView cityList;
	private CityAdapter4 cityAdapter;
	private ImageView closeCityButton;
	private List<City> cities;
	private TextView allCityButton;
	View orgPopup;
	private RecyclerView orgList;
	OrgAdapter orgAdapter;
	private ImageView closeOrgButton;
	/**
	 * The sort tab sorts this list in place, so its order changes for everything that holds the
	 * same list.
	 */
	List<Orgnazition> orgs;
	private TextView orgTitle;
	private TextView sortLabel;
	private TextView recommendTab;
	private TextView sortTab;
	private LinearLayout orgSelectLayout;
	private FrameLayout orgSortLayout;
	private SideBar sideBar;
	private TextView letterDialog;
	SortAdapter sortAdapter;
	ListView countryList;
	private TextView allOrgButton;
	private CharacterParser sortHelper;
	private OrgnazitionComparator orgComparator;
	View subjectPopup;
	private RecyclerView subjectList;
	DepartmentAdapter subjectAdapter;
	private ImageView closeSubjectButton;
	/**
	 * onItemClick takes the chosen department from this list by position, not from subjectAdapter,
	 * so it must match the adapter's rows.
	 */
	List<Department> departments;
	private TextView allSubjectButton;
	TextView cityText;
	TextView orgText;
	TextView departmentText;

	private TextView searchView;           //搜索框
	private ImageView clearSearchButton;   //清除模糊搜索文字按钮
	private TextView selectTypeButton;
	private TextView typeSureButton;
	private TextView typeCancelButton;
	/**
	 * Free-text search term; null and empty are both sent as an empty fuzzy_match.
	 */
	private String fuzzyMatch;
	/**
	 * True only when the screen was opened from the home search with a term; initViews then shows
	 * that term and the clear button.
	 */
	private boolean fromHomeSearch = false;

	/**
	 * Item type codes that the adapters pass to onItemClick; each one picks which popup's choice
	 * is applied.
	 */
	public static final int TYPE_PROVINCE = 1;
	public static final int TYPE_CITY = 2;
	public static final int TYPE_ORGANIZATION = 3;
	public static final int TYPE_DEPARTMENT = 6;
	/**
	 * Static, so it is shared across instances and outlives a recreated activity. onCreate clears
	 * it, and whenever it is true the next onResume reloads the list.
	 */
	public static boolean needsRefresh = false;
	/**
	 * Request code for SearchActivity, matched again in onActivityResult.
	 */
	private static final int REQUEST_SEARCH = 3;
	/**
	 * Last chosen province name, kept so that a later city choice can be shown as the province
	 * followed by the city.
	 */
	private String provinceName = "";
	private String cityName = "";
	List<Orgnazition> orgs2 = new ArrayList<>();
	/**
	 * Holds the province ID, or the city ID once a city under that province is chosen.
	 */
	String areaId;//地区ID
	String orgId;//机构ID
	String departmentId;//科室ID


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.example.onlinestudy.R.layout.activity_foreshow);
		Toolbar toolbar = (Toolbar) findViewById(com.example.onlinestudy.R.id.super_toolbar);
		setSupportActionBar(toolbar);
		setTitle(getString(com.example.onlinestudy.R.string.expert_list));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		final Intent intent = getIntent();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The term is read only when isFromHomeSearch is true; otherwise fuzzyMatch stays null,
		// which buildParams sends as an empty string.
		if(intent!=null&&intent.getBooleanExtra("isFromHomeSearch", false)){
			fuzzyMatch = intent.getStringExtra("fuzzy_match");
			fromHomeSearch = intent.getBooleanExtra("isFromHomeSearch",false);
		}
		// A new list loads its first page itself; a second load from onResume would append the same rows.
		needsRefresh = false;
		// Runs after the extras are read because it copies fuzzyMatch into the search box.
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// pageLoader is always set by the time this runs, because onCreate calls initViews, which
		// calls initExpertList.
		if(needsRefresh){
			pageLoader.onRefresh();
		}
	}

	/**
	 * 请求专家列表
	 */
	private void requestExperts(){
		// The parameters are built fresh on every call, so each page uses whatever page and
		// filters the fields hold at that moment. The request is registered through addRequest
		// under this class and the tag expertListRequst.
		AppRequest request = new AppRequest(ExpertListActivity.class,
				OnlineStudyApi.listExperts(this, "/api/GetExpertList",buildParams(),new ExpertListCallback(this)),
				true,"expertListRequst");
		addRequest(request);
	}

	/**
	 * 添加搜索条件参数
	 */
	private ParamsMap buildParams() {
		ParamsMap params = new ParamsMap();
		params.put("page_index",pageLoader.getPage());
		params.put("page_size", pageLoader.getPageSize());
		// Empty or null filters are sent as empty strings rather than left out; for example, after
		// resetFilters all three ids go out as "".
		params.put("fuzzy_match", (TextUtils.isEmpty(fuzzyMatch))?"":fuzzyMatch);
		params.put("org_id", (TextUtils.isEmpty(orgId))?"":orgId);
		params.put("areaid", (TextUtils.isEmpty(areaId))?"":areaId);
		params.put("department_id", (TextUtils.isEmpty(departmentId))?"":departmentId);
		// userid is added only when a user id is stored; with none, the key is left out entirely
		// instead of being sent empty.
		if(!TextUtils.isEmpty(ConfigProvider.getUserPrefs().getUserId())) {
			params.put("userid",ConfigProvider.getUserPrefs().getUserId());
		}
		return params;
	}

	/**
	 * 重置筛选框为默认状态
	 */
	private void resetFilters(){
		// Only clears the ids and restores each label to the default text in gray; the caller is
		// responsible for reloading.
		areaId = "";
		cityText.setText("全部");
		cityText.setTextColor(ContextCompat.getColor(this,R.color.font_main_gray));
		orgId = "";
		orgText.setText("全部");
		orgText.setTextColor(ContextCompat.getColor(this,R.color.font_main_gray));
		departmentId = "";
		departmentText.setText("全部");
		departmentText.setTextColor(ContextCompat.getColor(this,R.color.font_main_gray));
	}

	private void initViews(){
		swipeRefresh = (SwipeRefreshLayout) findViewById(com.example.onlinestudy.R.id.swipe_refresh_widget);
		swipeRefresh.setColorSchemeResources(com.example.onlinestudy.R.color.colorPrimary);
		loadingLayout = (LoadingLayout) findViewById(com.example.onlinestudy.R.id.loading_layout);
		drawerLayout = (DrawerLayout) findViewById(com.example.onlinestudy.R.id.id_drawerlayout);

		//初始化专家列表控件
		typeList = (RecyclerView) findViewById(com.example.onlinestudy.R.id.id_recyclerview_type);
		// initExpertList creates pageLoader, so it must run before anything that can trigger a
		// refresh.
		initExpertList();

		searchView = (TextView) findViewById(com.example.onlinestudy.R.id.tv_serch);
		searchView.setOnClickListener(this);
		clearSearchButton = (ImageView) findViewById(com.example.onlinestudy.R.id.iv_delfuzzymatch);
		clearSearchButton.setOnClickListener(this);
		// Shows the term passed in from the home search and makes the clear button visible so the
		// term can be removed.
		if(fromHomeSearch){
			searchView.setText(fuzzyMatch);
			clearSearchButton.setVisibility(View.VISIBLE);
		}
		selectTypeButton = (TextView) findViewById(com.example.onlinestudy.R.id.tv_selectType);
		typeSureButton= (TextView) findViewById(com.example.onlinestudy.R.id.tv_typeselect_sure);
		typeCancelButton = (TextView) findViewById(com.example.onlinestudy.R.id.tv_typeselect_cancel);
		selectTypeButton.setOnClickListener(this);
		typeCancelButton.setOnClickListener(this);
		typeSureButton.setOnClickListener(this);

		typeContent = (LinearLayout) findViewById(com.example.onlinestudy.R.id.fragment_type_content);
		typeNavigatContainer = (LinearLayout) findViewById(com.example.onlinestudy.R.id.ll_fargment_type_navigat);

		//设置筛选器 Spinner 为不可见
		Spinner spinner = (Spinner) findViewById(com.example.onlinestudy.R.id.select_spinner);
		spinner.setVisibility(View.INVISIBLE);

		// The first three navigation rows and their divider lines are hidden; this screen uses
		// rows 4 to 6 for area, organization and department.
		navigatSelect1Layout = (LinearLayout)findViewById(com.example.onlinestudy.R.id.navigat_select_1);
		navigatSelect1Layout.setVisibility(View.GONE);
		View lineBottomSelect1View= findViewById(com.example.onlinestudy.R.id.line_bottom_select1);
		lineBottomSelect1View.setVisibility(View.GONE);
		navigatSelect2Layout = (LinearLayout)findViewById(com.example.onlinestudy.R.id.navigat_select_2);
		navigatSelect2Layout.setVisibility(View.GONE);
		View lineBottomSelect2View= findViewById(com.example.onlinestudy.R.id.line_bottom_select2);
		lineBottomSelect2View.setVisibility(View.GONE);
		navigatSelect3Layout= (LinearLayout)findViewById(com.example.onlinestudy.R.id.navigat_select_3);
		navigatSelect3Layout.setVisibility(View.GONE);
		View lineBottomSelect3View= findViewById(com.example.onlinestudy.R.id.line_bottom_select3);
		lineBottomSelect3View.setVisibility(View.GONE);

		//筛选器：地区
		cityFilterLayout = (LinearLayout)findViewById(com.example.onlinestudy.R.id.navigat_select_4);
		cityFilterLayout.setOnClickListener(this);
		TextView cityButton = (TextView) findViewById(com.example.onlinestudy.R.id.navigat_select_city);
		cityButton.setText("地区");
		//筛选器：机构
		orgFilterLayout = (LinearLayout)findViewById(com.example.onlinestudy.R.id.navigat_select_5);
		orgFilterLayout.setOnClickListener(this);
		TextView orgButton =(TextView) findViewById(com.example.onlinestudy.R.id.navigat_select_organization);
		orgButton.setText("机构");
		//筛选器：科室
		subjectFilterLayout = (LinearLayout)findViewById(com.example.onlinestudy.R.id.navigat_select_6);
		subjectFilterLayout.setOnClickListener(this);
		TextView subjectButton = (TextView) findViewById(com.example.onlinestudy.R.id.navigat_select_time);
		subjectButton.setText("科室");

		// These value labels show the current choice; resetFilters and onItemClick rewrite them.
		cityText = (TextView) findViewById(com.example.onlinestudy.R.id.navigat_select_cityData);
		orgText = (TextView) findViewById(com.example.onlinestudy.R.id.navigat_select_organizationData);
		departmentText= (TextView) findViewById(com.example.onlinestudy.R.id.navigat_select_timeData);
	}

	/**
	 * 初始化专家列表
	 */
	private void initExpertList(){
		//初始化列表
		typeLayoutManager =  new LinearLayoutManager(ExpertListActivity.this, LinearLayoutManager.VERTICAL, false);
		typeAdapter = new ExpertAdapter2(ExpertListActivity.this,1);
		typeAdapter.setListener(this);
		typeList.setAdapter(typeAdapter);
		typeList.setLayoutManager(typeLayoutManager);
		typeList.addItemDecoration(new ListDividerDecoration(ExpertListActivity.this,LinearLayoutManager.VERTICAL));
		//初始化列表数据加载控制器
		pageLoader = new PageLoader<>(this,swipeRefresh,loadingLayout,typeList,typeAdapter);
		// With this set, PageLoader reaches requestExperts through sendRequest.
		pageLoader.setRequestSender(this);
	}

	/**
	 * 初始化省份选择弹出框
	 *
	 */
	private void initProvincePopup(){
		// Called on every tap of the area row, so the adapter is replaced and the provinces are
		// fetched again each time.
		provincePopup = findViewById(com.example.onlinestudy.R.id.ll_provinceselect_layout);
		provinceList = (RecyclerView) provincePopup.findViewById(com.example.onlinestudy.R.id.city_list);

		provinceAdapter = new CityAdapter2(ExpertListActivity.this);
		cityAdapter = new CityAdapter4(ExpertListActivity.this);
		provinceAdapter.setListener(this);
		// The adapter is attached only after this check. The divider is therefore added on the
		// first call only, and later calls, which already see an adapter, do not stack another
		// one.
		if (provinceList.getAdapter() == null) {
			provinceList.addItemDecoration(new ListDividerDecoration(ExpertListActivity.this, LinearLayoutManager.VERTICAL));
		}
		provinceList.setLayoutManager(new LinearLayoutManager(this));
		provinceList.setAdapter(provinceAdapter);

		//关闭地区弹窗按钮
		closeProvinceButton = (ImageView) provincePopup.findViewById(com.example.onlinestudy.R.id.iv_closePopu);
		closeProvinceButton.setOnClickListener(new ExpertListProvinceHideListener(this));
		allProvinceButton = (TextView) provincePopup.findViewById(com.example.onlinestudy.R.id.tv_province_all);
		allProvinceButton.setOnClickListener(new ExpertListProvinceResetListener(this));
		// The province data arrives through ExpertProvinceCallback after the popup is already set
		// up.
		loadProvinces();
	}

	/**
	 * 初始化市区选择弹出框
	 */
	private void initCityPopup(){
		// Called when a province that has a city list is chosen; onItemClick fills the new adapter
		// right after this.
		cityPopup = findViewById(com.example.onlinestudy.R.id.ll_cityselect_layout);
		cityList = (RecyclerView) cityPopup.findViewById(com.example.onlinestudy.R.id.city_list);
		cityAdapter = new CityAdapter4(ExpertListActivity.this);
		cityAdapter.setListener(this);
		// Same guard as in the province popup, so repeated calls add the divider only once.
		if (cityList.getAdapter() == null) {
			cityList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
		}
		cityList.setLayoutManager(new LinearLayoutManager(this));
		cityList.setAdapter(cityAdapter);

		//关闭地区弹窗按钮
		closeCityButton = (ImageView) cityPopup.findViewById(com.example.onlinestudy.R.id.iv_closePopu);
		closeCityButton.setOnClickListener(new ExpertListCityHideListener(this));
		allCityButton = (TextView) cityPopup.findViewById(com.example.onlinestudy.R.id.tv_city_all);
		allCityButton.setOnClickListener(new ExpertListCityPanelHideListener(this));
	}

	private void loadProvinces() {
		// Shows the loading dialog before the request; it is not dismissed in this method.
		LoadingDialog.show(this);
		ParamsMap params = new ParamsMap();
		// Asks for up to 100 areas starting at page index 0, while departments start at page index
		// 1.
		params.put("page_index", "0");
		params.put("page_size", "100");
		OnlineStudyApi.listProvinces(this, "/api/GetAreaList", params, new ExpertProvinceCallback(this));
	}

	/**
	 * 初始化机构筛选弹出框
	 */
	private void initOrgPopup(){
		// The organization popup offers two views of the same data: the recommend list (orgList
		// with orgAdapter), shown by default, and the alphabetical view set up by initOrgSort.
		orgPopup = findViewById(com.example.onlinestudy.R.id.ll_orgselect_layout);
		//标题
		orgTitle = (TextView) orgPopup.findViewById(com.example.onlinestudy.R.id.tv_cityelect_tittle);
		orgTitle.setText("机构");
		orgTitle.setTextSize(18);
		//组织界面选择控件
		orgSelectLayout = (LinearLayout)orgPopup.findViewById(com.example.onlinestudy.R.id.ll_organization);
		orgSelectLayout.setVisibility(View.VISIBLE);

		recommendTab = (TextView)orgPopup.findViewById(com.example.onlinestudy.R.id.tv_organization_recommend);
		recommendTab.setOnClickListener(this);
		sortTab = (TextView)orgPopup.findViewById(com.example.onlinestudy.R.id.tv_organization_sort);
		sortTab.setOnClickListener(this);

		//组织界面推荐列表
		orgList = (RecyclerView) orgPopup.findViewById(com.example.onlinestudy.R.id.recyclerview_orgnization);
		orgList.setVisibility(View.VISIBLE);
		orgAdapter = new OrgAdapter(this);
		orgAdapter.setListener(this);
		if (orgList.getAdapter() == null) {
			orgList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
		}
		orgList.setLayoutManager(new LinearLayoutManager(this));
		orgList.setAdapter(orgAdapter);
		//关闭机构弹窗按钮
		closeOrgButton = (ImageView) orgPopup.findViewById(com.example.onlinestudy.R.id.iv_closePopu);
		closeOrgButton.setOnClickListener(new ExpertListOrgHideListener(this));
		allOrgButton = (TextView) orgPopup.findViewById(com.example.onlinestudy.R.id.tv_organiza_all);
		allOrgButton.setOnClickListener(new ExpertListOrgResetListener(this));

		//初始化机构排序部分
		initOrgSort();
		// Fetched only after both adapters exist, since either view may be shown once the data
		// arrives.
		loadOrganizations();
	}

	/**
	 * 初始化机构筛选弹出框的机构排序部分
	 */
	private void initOrgSort(){
		orgSortLayout = (FrameLayout) orgPopup.findViewById(com.example.onlinestudy.R.id.fl_org_sort);
		// Hidden until the sort tab is pressed.
		orgSortLayout.setVisibility(View.GONE);

		sortHelper = CharacterParser.getInstance();
		orgComparator = new OrgnazitionComparator();

		sideBar = (SideBar) orgPopup.findViewById(com.example.onlinestudy.R.id.sidrbar);
		letterDialog = (TextView) orgPopup.findViewById(com.example.onlinestudy.R.id.dialog);
		sideBar.setTextView(letterDialog);
		//设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new ExpertListSideBarListener(this));

		//机构列表
		countryList = (ListView) orgPopup.findViewById(com.example.onlinestudy.R.id.country_lvcountry);
		sortAdapter = new SortAdapter(this);
		countryList.setAdapter(sortAdapter);

		// Clicks in the sorted list go to ExpertListOrganizationClickListener, not to onItemClick.
		countryList.setOnItemClickListener(new ExpertListOrganizationClickListener(this));
	}

	private void loadOrganizations() {
		LoadingDialog.show(this);
		// Fetches the organization names in a single request with the arguments "1" and "10000";
		// ExpertListOrgCallback receives them.
		OnlineStudyApi.listOrgNames(this, "/api/GetOrgNameIdList", "1", "10000", new ExpertListOrgCallback(this));
	}

	/**
	 * 初始化科室列表和列表弹出框
	 */
	private void initSubjectPopup(){
		subjectPopup = findViewById(com.example.onlinestudy.R.id.ll_subjectselect_layout);
		TextView tiitleText = (TextView)subjectPopup.findViewById(com.example.onlinestudy.R.id.tv_cityelect_tittle);
		tiitleText.setText("科室");
		subjectList = (RecyclerView) subjectPopup.findViewById(com.example.onlinestudy.R.id.subject_list);
		subjectAdapter = new DepartmentAdapter(this);
		subjectAdapter.setListener(this);
		if (subjectList.getAdapter() == null) {
			subjectList.addItemDecoration(new ListDividerDecoration(ExpertListActivity.this, LinearLayoutManager.VERTICAL));
		}
		subjectList.setLayoutManager(new LinearLayoutManager(this));
		subjectList.setAdapter(subjectAdapter);
		//关闭科室弹窗按钮
		closeSubjectButton = (ImageView) subjectPopup.findViewById(com.example.onlinestudy.R.id.iv_closePopu);
		closeSubjectButton.setOnClickListener(new ExpertListSubjectHideListener(this));
		allSubjectButton = (TextView)subjectPopup.findViewById(com.example.onlinestudy.R.id.tv_all);
		allSubjectButton.setOnClickListener(new ExpertListSubjectResetListener(this));

		// Loaded each time the department row is tapped, after the adapter is attached.
		loadDepartments();
	}

	private void loadDepartments() {
		LoadingDialog.show(this);
		ParamsMap params = new ParamsMap();
		// Asks for up to 100 departments starting at page index 1.
		params.put("page_index", "1");
		params.put("page_size", "100");
		OnlineStudyApi.listDepartments(this, "/api/GetDepartmentList", params, new ExpertListDepartmentCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Switches back to the recommend list and colors that tab as active.
			case com.example.onlinestudy.R.id.tv_organization_recommend:
				orgSortLayout.setVisibility(View.GONE);
				orgList.setVisibility(View.VISIBLE);
				sortTab.setTextColor(ContextCompat.getColor(this,R.color.font_main_gray_light));
				recommendTab.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
				break;
			case com.example.onlinestudy.R.id.tv_organization_sort:
				// Sorts orgs in place each time the tab is pressed and passes the sorted list to
				// sortAdapter. If the organizations have not arrived yet, the sorted view is
				// emptied instead.
				if (orgs != null) {
					Collections.sort(orgs, orgComparator);   //排序
					sortAdapter.updateListView(orgs);
				} else {
					sortAdapter.clear();
				}
				orgList.setVisibility(View.GONE);
				orgSortLayout.setVisibility(View.VISIBLE);
				sortTab.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
				recommendTab.setTextColor(ContextCompat.getColor(this,R.color.font_main_gray_light));
				break;
			// Opens the search screen; its answer comes back in onActivityResult under
			// REQUEST_SEARCH.
			case com.example.onlinestudy.R.id.tv_serch:
				Intent intent = new Intent();
				intent.putExtra("searchType", this.getResources().getString(R.string.search_expert));
				intent.putExtra("class","ExpertListActivity");
				intent.setClass(this, SearchActivity.class);
				startActivityForResult(intent, REQUEST_SEARCH);
				break;
			// Reloads with an empty fuzzy_match; unlike the drawer buttons and onActivityResult,
			// it does not clear the adapter before the refresh.
			case com.example.onlinestudy.R.id.iv_delfuzzymatch:
				fuzzyMatch = "";
				searchView.setText("");
				clearSearchButton.setVisibility(View.GONE);
				pageLoader.onRefresh();
				break;
			// Toggles the filter drawer on the right.
			case com.example.onlinestudy.R.id.tv_selectType:
				if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
					drawerLayout.closeDrawer(Gravity.RIGHT);
				}else{
					drawerLayout.openDrawer(Gravity.RIGHT);
					typeContent.setFocusable(true);
				}
				break;
			case com.example.onlinestudy.R.id.tv_typeselect_cancel:
				// With the drawer open, cancel drops all three filters, empties the list and
				// reloads. With it closed, cancel only opens the drawer.
				if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
					drawerLayout.closeDrawer(Gravity.RIGHT);
					//清空列表并重置筛选条件
					typeAdapter.clear();
					resetFilters();
					pageLoader.onRefresh();
				}else{
					drawerLayout.openDrawer(Gravity.RIGHT);
				}
				break;
			case com.example.onlinestudy.R.id.tv_typeselect_sure:
				// Confirm keeps whatever the popups set and reloads; popup choices reach the
				// server only through a reload like this one.
				if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
					drawerLayout.closeDrawer(Gravity.RIGHT);
					typeAdapter.clear();
					pageLoader.onRefresh();
				}else{
					drawerLayout.openDrawer(Gravity.RIGHT);
				}
				break;
			case com.example.onlinestudy.R.id.navigat_select_4:
				// The popup is rebuilt and its data fetched again even when the drawer is closed,
				// but it is shown only while the drawer is open.
				initProvincePopup();
				if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
					provincePopup.setVisibility(View.VISIBLE);
					provincePopup.startAnimation(AnimUtil.getPopupFormRightAnim(ExpertListActivity.this));
					provincePopup.setClickable(true);
				}
				break;
			case com.example.onlinestudy.R.id.navigat_select_5:
				initOrgPopup();
				if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
					orgPopup.setVisibility(View.VISIBLE);
					orgPopup.startAnimation(AnimUtil.getPopupFormRightAnim(ExpertListActivity.this));
					orgPopup.setClickable(true);
					// Each time the popup opens, the recommend tab is colored as active, which
					// matches orgList being visible after initOrgPopup.
					recommendTab.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
					sortTab.setTextColor(ContextCompat.getColor(this,R.color.font_main_gray_light));
				}
				break;
			case com.example.onlinestudy.R.id.navigat_select_6:
				initSubjectPopup();
				if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
					subjectPopup.setVisibility(View.VISIBLE);
					subjectPopup.startAnimation(AnimUtil.getPopupFormRightAnim(ExpertListActivity.this));
					subjectPopup.setClickable(true);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick4(View view, int position) {
		// Opens the expert's detail screen with both the expert's ID and the expert's user ID.
		ExpertDetailActivity.start(this, typeAdapter.getItem(position).getID(),typeAdapter.getItem(position).getUserID());
	}

	@Override
	public void onItemLongClick4(View view, int position) {
	}

	@Override
	public void onItemClick(View view, int position, int viewItemType) {
		// Applies a choice from whichever adapter raised it. Each case sets a filter field and its
		// label, then closes its popup; the list itself waits for the drawer's confirm.
		switch (viewItemType) {
			//市区Adapter 点击后如果有下级子列表则跳转
			case TYPE_PROVINCE:
				Province Province= (Province) provinceAdapter.getItem(position);
				//设置选中城市状态为高亮
				provinceName = Province.getCity();
				cityText.setText(provinceName);
				areaId = Province.getID();
				cityText.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
				// A province with no city list is final: areaId stays the province ID and the
				// popup slides out. Otherwise the city popup opens in its place.
				if (Province.getCityList() == null) {
					provincePopup.setVisibility(View.GONE);
					provincePopup.startAnimation(AnimUtil.getDropOutToRightAnim(ExpertListActivity.this));
				} else {
					initCityPopup();
					// The cities come from the provinces field at the same position, not from the
					// adapter item read above.
					cities = provinces.get(position).getCityList();
					cityAdapter.setData(cities);
					provincePopup.setVisibility(View.GONE);
					if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
						cityPopup.setVisibility(View.VISIBLE);
						cityPopup.startAnimation(AnimUtil.getPopupFormRightAnim(ExpertListActivity.this));
						cityPopup.setClickable(true);
					}
				}
				break;
			case TYPE_CITY:
				City city = (City) cityAdapter.getItem(position);
				cityName = city.getCity();
				// Shows the province and city joined with no separator; for example, province "X"
				// and city "Y" give "XY". areaId switches from the province ID to the city ID.
				cityText.setText(provinceName + cityName);
				areaId = city.getID();
				cityText.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
				cityPopup.setVisibility(View.GONE);
				cityPopup.startAnimation(AnimUtil.getDropOutToRightAnim(ExpertListActivity.this));
				break;
			case TYPE_ORGANIZATION:
				Orgnazition org = (Orgnazition)orgAdapter.getItem(position);
				//设置选中机构状态为高亮
				orgId = org.getID();
				orgText.setText(org.getOrgName());
				orgText.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));

				orgPopup.setVisibility(View.GONE);
				orgPopup.startAnimation(AnimUtil.getDropOutToRightAnim(ExpertListActivity.this));
				break;
			case TYPE_DEPARTMENT:
				// Read by position from departments; the label gets its name and departmentId gets
				// its ID.
				Department subject = departments.get(position);
				departmentText.setText(subject.getDepartName());
				departmentId = subject.getID();
				//设置选中科室状态为高亮
				departmentText.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
				subjectPopup.setVisibility(View.GONE);
				subjectPopup.startAnimation(AnimUtil.getDropOutToRightAnim(ExpertListActivity.this));
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemLongClick(View view, int position, int viewItemType) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		switch (requestCode){
			case REQUEST_SEARCH:
				// Only result code 25 carries a new term; any other code leaves the current search
				// unchanged.
				if(resultCode == 25){
					fuzzyMatch = data.getStringExtra("fuzzy_match");
					// The old rows are cleared before the reload, as the drawer buttons do, and
					// the new term is then shown in the search box with the clear button.
					typeAdapter.clear();
					pageLoader.onRefresh();
					searchView.setText(fuzzyMatch);
					clearSearchButton.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	@Override
	public void sendRequest() {
		// PageLoader calls this whenever it needs a page; the page number reaches the request
		// through buildParams.
		requestExperts();
	}
}
