/*
 * Shows a paged, pull-to-refresh list of products and a right-side drawer of filter rows (type,
 * study style, subject, area, organization, and time or department) that narrow it. Tapping a row
 * rebuilds that row's popup inside the drawer, and subject, area, organization and department
 * popups fetch their lists from the server each time they open. Picks from the product list and
 * from every popup arrive through one onItemClick, keyed by an integer source type; a pick only
 * stores an id in a field and recolours the row label. Those fields, the search text and
 * pageLoader's page are read by buildProductParams whenever sendRequest loads data. Choices
 * therefore take effect at the next refresh, which the drawer's confirm or cancel buttons,
 * clearing the search, or a search result trigger. bindViews must run before resetFilters and
 * before any popup opens, since both write to views it binds.
 */
package com.example.onlinestudy.ui.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.callback.RequestSender;
import com.example.onlinestudy.model.City;
import com.example.onlinestudy.model.Department;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.model.Province;
import com.example.onlinestudy.model.SecondSubject;
import com.example.onlinestudy.model.Subject;
import com.example.onlinestudy.ui.activity.PageLoader;
import com.example.onlinestudy.ui.activity.SearchActivity;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.example.onlinestudy.ui.adapter.CityAdapter2;
import com.example.onlinestudy.ui.adapter.CityAdapter3;
import com.example.onlinestudy.ui.adapter.CityAdapter4;
import com.example.onlinestudy.ui.adapter.DepartmentAdapter;
import com.example.onlinestudy.ui.adapter.OrgAdapter;
import com.example.onlinestudy.ui.adapter.TypeAdapter;
import com.example.onlinestudy.ui.adapter.SecondSubjectAdapter;
import com.example.onlinestudy.ui.adapter.SortAdapter;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.CharacterParser;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.OrgnazitionComparator;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.SideBar;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the click listener for the drawer views and as the item listener handed to each popup
 * adapter and the product adapter; the only item callbacks written here are onItemClick and
 * onItemLongClick, so every pick is handled by the one switch in onItemClick.
 */
public class TypeFragment extends Fragment implements View.OnClickListener, RequestSender, OrgAdapter.OnOrgItemClickListener,
        CityAdapter2.CityItemListener, SecondSubjectAdapter.SecondSubjectItemListener, CityAdapter3.ItemClickListener,
        TypeAdapter.OnItemClickListener,CityAdapter4.OnItemClickListener, DepartmentAdapter.DepartmentItemListener {
    /**
     * onItemClick uses these as item-source codes, not as product kinds: 0 is a product tap, 1 a
     * province, 2 a city, 3 an organization and 4 a first-level subject.
     */
    public static final int TYPE_ALL=0;
    public static final int TYPE_MEETING=1;
    public static final int TYPE_COURSE=2;
    public static final int TYPE_TRAIN=3;
    public static final int TYPE_ONLINE=4;

    /**
     * The search screen is launched with REQUEST_SEARCH, but onActivityResult compares against
     * REQUEST_CODE; both are 6 and must stay equal or search results are ignored.
     * REQUEST_SECOND_SUBJECT (7) also serves as the item-source code for second-level subject
     * picks, and the literal 6 in onItemClick marks department picks.
     */
    public static final int REQUEST_SEARCH=6;
    public static final int REQUEST_SECOND_SUBJECT=7;
    private static final int REQUEST_CODE = 6;

    private static final String TAG = "TypeFragment";
    /**
     * Cached for the fragment's lifetime, so onCreateView inflates and binds the layout only once
     * and later view creations reuse the same tree.
     */
    private View rootView;
    private SwipeRefreshLayout swipeRefresh;
    private LoadingLayout loadingLayout;
    private DrawerLayout drawerLayout;
    private RecyclerView recyclerView;
    private LinearLayout contentLayout;
    private LinearLayout navigatLayout;
    private Spinner spinner;
    private SideBar sideBar;
    private TextView sideBarDialogText;
    private RecyclerView.LayoutManager layoutManager;
    List<Product> products=new ArrayList<>();
    TypeAdapter productAdapter;
    /**
     * 筛选条件
     */
    String subjectId;
    /**
     * Each filter id is empty while that filter is off; buildProductParams turns null or empty
     * into "" so every key is still sent.
     */
    String areaId;
    String isFee;
    String startTime;
    String endTime;
    String departmentId;
    /**
     * Owns paging and the refresh and loading views; created in initRecyclerView, so it exists
     * only after bindViews has run.
     */
    PageLoader<Product> pageLoader;
    boolean firstLoad=true;
    /**
     * Parent names kept so a second-level pick can be shown after its parent in one label,
     * province then city, or subject then sub-subject.
     */
    private  String subjectName="",secondSubjectName="",cityName="";
    TextView cityText,orgText,courseText,styleText,timeText,typeText;
    private String selectedCityName="";
    private TextView selectTypeText,searchText,typeSureText,typeCancelText;
    private ImageView clearSearchIcon;
    /**
     * Search text returned by SearchActivity; resetFilters leaves it alone, and only the clear
     * icon empties it.
     */
    private String fuzzyMatch;
    String typeId;
    String styleId;
    private LinearLayout typeFilterLayout,styleFilterLayout,subjectFilterLayout,cityFilterLayout,orgFilterLayout,timeFilterLayout;
    View typePopupLayout;
    private TextView typeAllText,typeMeetingText,typeCourseText,typeTrainText;
    private ImageView typeCloseIcon;
    View stylePopup;
    private TextView styleAllText,styleOnlineText,styleOfflineText;
    private ImageView styleCloseIcon;
    View datePopup;
    private Button dateSetButton;
    private ImageView dateCloseIcon;
    private TextView dateAllText;
    View subjectPopup;
    private RecyclerView subjectList;
    CityAdapter3 subjectAdapter;
    private ImageView subjectCloseIcon;
    private TextView subjectAllText;
    List<Subject> subjects;
    View secondSubjectPopup;
    private RecyclerView secondSubjectList;
    private SecondSubjectAdapter secondSubjectAdapter;
    private ImageView secondSubjectCloseIcon;
    private TextView secondSubjectAllText;
    private List<SecondSubject> secondSubjects;
    ListView sortListView;
    SortAdapter sortAdapter;
    private CharacterParser characterParser;
    private OrgnazitionComparator orgComparator;
    List<Orgnazition> organizations=new ArrayList<>();
    /**
     * Data behind the alphabetical sort view; the sort tab sorts it in place on each tap, and
     * while it is null that view is cleared instead.
     */
    List<Orgnazition> orgNameList;
    private TextView orgAllText;
    String orgId;
    View departmentPopup;
    private RecyclerView departmentList;
    DepartmentAdapter departmentAdapter;
    private ImageView departmentCloseIcon;
    List<Department> departments;
    /**
     * Decides what the sixth filter row opens: the department popup when true, the date range
     * popup when false. It also gates department picks in onItemClick.
     */
    boolean departmentMode;

    public static TypeFragment newInstance() {
        return new TypeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates and binds only on the first call; afterwards the same views, adapters and
        // filter fields are reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_type, container, false);
            bindViews(rootView);
        }
        // A cached view may still be attached to the container from an earlier call, and a view
        // can have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every view creation and after bindViews, because it writes to the row labels;
        // returning to this fragment clears all filters except the search text and does not reload
        // the list.
        resetFilters();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        productAdapter = new TypeAdapter(getActivity());
        productAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(productAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Must run after swipeRefresh, loadingLayout and recyclerView are bound, since PageLoader
        // is given all three. The fragment registers itself as the request sender, and its
        // sendRequest is what issues the product request.
        pageLoader = new PageLoader<>(getActivity(), swipeRefresh, loadingLayout, recyclerView, productAdapter);
        pageLoader.setRequestSender(this);
    }

    private void loadProductList() {
        // Posts the current page and filter fields; the response goes to ProductListCallback,
        // which is handed this fragment.
        OnlineStudyApi.listProducts(getActivity(), "/api/GetProductList", buildProductParams(), new ProductListCallback(this));
    }

    private ParamsMap buildProductParams() {
        ParamsMap map = new ParamsMap();
        // Page number and size come from pageLoader, so each request matches the page pageLoader
        // is tracking.
        map.put("page_index", pageLoader.getPage());
        map.put("page_size", pageLoader.getPageSize());
        // Every key is always present: a filter that is null or empty is sent as an empty string,
        // so with no subject chosen subject_category_id is "".
        map.put("fuzzy_match", TextUtils.isEmpty(fuzzyMatch) ? "" : fuzzyMatch);
        map.put("style_id", TextUtils.isEmpty(styleId) ? "" : styleId);
        map.put("type_id", TextUtils.isEmpty(typeId) ? "" : typeId);
        Log.e(TAG, "mTypeId:" + typeId);
        map.put("organization_id", TextUtils.isEmpty(orgId) ? "" : orgId);
        map.put("subject_category_id", TextUtils.isEmpty(subjectId) ? "" : subjectId);
        map.put("area_id", TextUtils.isEmpty(areaId) ? "" : areaId);
        map.put("isfee", TextUtils.isEmpty(isFee) ? "" : isFee);
        Log.e(TAG, "misfee:" + isFee);
        map.put("start_time", TextUtils.isEmpty(startTime) ? "" : startTime);
        map.put("end_time", TextUtils.isEmpty(endTime) ? "" : endTime);
        map.put("departmentid",TextUtils.isEmpty(departmentId)?"":departmentId);
        return map;
    }

    /**
     * Empties every filter id and sets all six row labels back to "全部" in the plain gray colour.
     * It does not reload; callers that want the list to change call pageLoader.onRefresh
     * afterwards, as the cancel button does.
     */
    final void resetFilters() {
        typeId="";
        typeText.setText("全部");
        typeText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray));
        styleId="";
        styleText.setText("全部");
        styleText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray));
        subjectId="";
        courseText.setText("全部");
        courseText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray));
        areaId="";
        cityText.setText("全部");
        cityText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray));
        orgId="";
        orgText.setText("全部");
        orgText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray));
        // Start time, end time and department all belong to the sixth row, so the three are
        // cleared together with timeText.
        startTime="";
        endTime="";
        departmentId="";
        timeText.setText("全部");
        timeText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray));
    }
    /**
     * Binding order matters: the refresh layout, loading layout and list are looked up before
     * initRecyclerView uses them, and the spinner before initSpinner.
     */
    private void bindViews(View rootView) {
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);
        drawerLayout=(DrawerLayout)rootView.findViewById(R.id.id_drawerlayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.id_recyclerview_type);
        initRecyclerView();
        searchText=(TextView)rootView.findViewById(R.id.tv_serch);
        searchText.setOnClickListener(this);
        clearSearchIcon=(ImageView)rootView.findViewById(R.id.iv_delfuzzymatch);
        clearSearchIcon.setOnClickListener(this);
        selectTypeText=(TextView)rootView.findViewById(R.id.tv_selectType);
        typeSureText=(TextView)rootView.findViewById(R.id.tv_typeselect_sure);
        typeCancelText=(TextView)rootView.findViewById(R.id.tv_typeselect_cancel);
        selectTypeText.setOnClickListener(this);
        typeCancelText.setOnClickListener(this);
        typeSureText.setOnClickListener(this);
        spinner = (Spinner) rootView.findViewById(R.id.select_spinner);
        initSpinner();
        contentLayout=(LinearLayout)rootView.findViewById(R.id.fragment_type_content);
        navigatLayout=(LinearLayout)rootView.findViewById(R.id.ll_fargment_type_navigat);
        typeFilterLayout=(LinearLayout)rootView.findViewById(R.id.navigat_select_1);
        typeFilterLayout.setOnClickListener(this);
        styleFilterLayout=(LinearLayout)rootView.findViewById(R.id.navigat_select_2);
        styleFilterLayout.setOnClickListener(this);
        subjectFilterLayout=(LinearLayout)rootView.findViewById(R.id.navigat_select_3);
        subjectFilterLayout.setOnClickListener(this);
        cityFilterLayout=(LinearLayout) rootView.findViewById(R.id.navigat_select_4) ;
        cityFilterLayout.setOnClickListener(this);
        orgFilterLayout=(LinearLayout) rootView.findViewById(R.id.navigat_select_5) ;
        orgFilterLayout.setOnClickListener(this);
        timeFilterLayout=(LinearLayout) rootView.findViewById(R.id.navigat_select_6) ;
        timeFilterLayout.setOnClickListener(this);
        // Label views of the six filter rows, written by resetFilters, resetCourseFilter and by
        // each pick in onItemClick.
        cityText=(TextView)rootView.findViewById(R.id.navigat_select_cityData);
        orgText=(TextView)rootView.findViewById(R.id.navigat_select_organizationData);
        courseText=(TextView)rootView.findViewById(R.id.navigat_select_courseTypeData);
        styleText=(TextView)rootView.findViewById(R.id.navigat_select_studymethedData);
        timeText=(TextView)rootView.findViewById(R.id.navigat_select_timeData);
        typeText=(TextView)rootView.findViewById(R.id.navigat_select_typeData);
    }
    private void initSpinner() {
        // Spinner entries come from a string array resource; selection changes go to
        // SubjectSpinnerListener, which is given this fragment.
        ArrayAdapter<CharSequence> sPadapter = ArrayAdapter.createFromResource(getActivity(), R.array.course_spinner_array, R.layout.myspinner_item);
        sPadapter.setDropDownViewResource(R.layout.myspinner_dropdown_item);
        AutoUtils.autoSize(spinner);
        spinner.setAdapter(sPadapter);
        spinner.setOnItemSelectedListener(new SubjectSpinnerListener(this));
    }

    /**
     * Runs on every tap of the subject row: it rebinds the popup, replaces the adapter and fetches
     * the subject list again.
     */
    private void initSubjectPopup() {
        subjectPopup=rootView.findViewById(R.id.ll_subjectselect_layout);
        subjectList =(RecyclerView)subjectPopup.findViewById(R.id.subject_list);
        subjectAdapter=new CityAdapter3(getActivity());
        subjectAdapter.setOnItemClickListener(this);
        // The layout manager is set only after this check, so the divider is added on the first
        // call alone; later calls find a manager and skip it, which keeps dividers from piling up
        // on repeated openings.
        if (subjectList.getLayoutManager() == null) {
            subjectList.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        subjectList.setLayoutManager(new LinearLayoutManager(getActivity()));
        subjectList.setAdapter(subjectAdapter);
        subjectCloseIcon=(ImageView)subjectPopup.findViewById(R.id.iv_closePopu);
        subjectCloseIcon.setOnClickListener(new SubjectCloseClick(this));
        subjectAllText=(TextView)subjectPopup.findViewById(R.id.tv_all);
        subjectAllText.setOnClickListener(new SubjectAllClick(this));
        loadSubjects();
    }

    /**
     * Called from onItemClick when the picked subject has children; the caller fills the adapter
     * with those children, so no request is made here.
     */
    private void initSecondSubjectPopup() {
        secondSubjectPopup=rootView.findViewById(R.id.ll_secondsubjectselect_layout);
        secondSubjectList =(RecyclerView)secondSubjectPopup.findViewById(R.id.secondsubject_list);
        secondSubjectAdapter=new SecondSubjectAdapter(getActivity());
        secondSubjectAdapter.setListener(this);
        if (secondSubjectList.getLayoutManager() == null) {
            secondSubjectList.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        secondSubjectList.setLayoutManager(new LinearLayoutManager(getActivity()));
        secondSubjectList.setAdapter(secondSubjectAdapter);
        secondSubjectCloseIcon=(ImageView)secondSubjectPopup.findViewById(R.id.iv_closePopu);
        secondSubjectCloseIcon.setOnClickListener(new SecondSubjectCloseClick(this));
        secondSubjectAllText=(TextView)secondSubjectPopup.findViewById(R.id.tv_all);
        secondSubjectAllText.setOnClickListener(new SecondSubjectAllClick(this));
    }
    /**
     * Requests page 1 with 100 entries, so at most the first 100 subjects are listed. A loading
     * dialog is shown before the request.
     */
    private void loadSubjects() {
        LoadingDialog.show(getActivity());
        ParamsMap map=new ParamsMap();
        map.put("page_index","1");
        map.put("page_size","100");
        OnlineStudyApi.listSubjects(getActivity(), "/api/GetMeetTypeList", map, new TypeSubjectCallback(this));
    }



    private CityAdapter4 cityAdapter;
    private RecyclerView cityList;
    private List<City> cities;
    List<Province> provinces;
    View cityPopup;
    CityAdapter2 provinceAdapter;
    private ImageView provinceCloseIcon;
    private TextView provinceAllText;
    /**
     * Province step of the area filter: its list shows provinceAdapter. The cityAdapter made here
     * has no listener set; initCityLevelPopup replaces it with one that does before city items are
     * shown.
     */
    private void initCityPopup() {
        cityPopup=rootView.findViewById(R.id.ll_provinceselect_layout);
        cityList =(RecyclerView)cityPopup.findViewById(R.id.city_list);
        provinceAdapter=new CityAdapter2(getActivity());
        cityAdapter=new CityAdapter4(getActivity());
        provinceAdapter.setListener(this);
        // Same once-only divider rule as the subject list.
        if (cityList.getLayoutManager() == null) {
            cityList.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        cityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityList.setAdapter(provinceAdapter);
        provinceCloseIcon=(ImageView)cityPopup.findViewById(R.id.iv_closePopu);
        provinceCloseIcon.setOnClickListener(new HidePanelClickListener(this));
        provinceAllText=(TextView)cityPopup.findViewById(R.id.tv_province_all);
        provinceAllText.setOnClickListener(new ResetFilterClickListener(this));
        loadAreas();
    }

    View cityLevelPopup;
    private RecyclerView cityLevelList;
    private ImageView  cityLevelCloseIcon;
    private TextView cityAllText;
    /**
     * Built when a province with a city list is picked. Its list has the id city_list too, but it
     * is looked up inside the city-level layout, so it is a separate list from the province one.
     */
    private void initCityLevelPopup() {
        cityLevelPopup=rootView.findViewById(R.id.ll_cityselect_layout);
        cityLevelList =(RecyclerView)cityLevelPopup.findViewById(R.id.city_list);
        cityAdapter=new CityAdapter4(getActivity());
        cityAdapter.setListener(this);
        if (cityLevelList.getLayoutManager() == null) {
            cityLevelList.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        cityLevelList.setLayoutManager(new LinearLayoutManager(getActivity()));
        cityLevelList.setAdapter(cityAdapter);
        cityLevelCloseIcon=(ImageView)cityLevelPopup.findViewById(R.id.iv_closePopu);
        cityLevelCloseIcon.setOnClickListener(new CityPopupCloseClick(this));
        cityAllText=(TextView)cityLevelPopup.findViewById(R.id.tv_city_all);
        cityAllText.setOnClickListener(new CityAllClick(this));
    }

    /**
     * Requests page 1 with 100 entries, so at most 100 provinces are listed.
     */
    private void loadAreas() {
       LoadingDialog.show(getActivity());
        ParamsMap map=new ParamsMap();
        map.put("page_index","1");
        map.put("page_size","100");
        OnlineStudyApi.listProvinces(getActivity(), "/api/GetAreaList", map, new AreaListCallback(this));
    }


    private RecyclerView orgRecycler;
    OrgAdapter orgAdapter;
    private ImageView orgCloseIcon;
    private TextView orgRecommendText,orgSortText,orgTitleText,orgExtraText;
    private LinearLayout orgLayout;
    private FrameLayout orgSortContainer;
    View orgPopup;
    /**
     * Rebuilt on each tap of the organization row. It opens on the recommended tab: the recycler
     * is made visible here and initSideBar hides the sort container.
     */
    private void initOrgPopup() {
        orgPopup=rootView.findViewById(R.id.ll_orgselect_layout);
        orgTitleText=(TextView)orgPopup.findViewById(R.id.tv_cityelect_tittle);
        orgTitleText.setText("单位");
        orgTitleText.setTextSize(18);
        orgLayout=(LinearLayout)orgPopup.findViewById(R.id.ll_organization);
        orgLayout.setVisibility(View.VISIBLE);
        orgRecommendText=(TextView)orgPopup.findViewById(R.id.tv_organization_recommend);
        orgRecommendText.setOnClickListener(this);
        orgSortText=(TextView)orgPopup.findViewById(R.id.tv_organization_sort);
        orgSortText.setOnClickListener(this);
        orgRecycler=(RecyclerView)orgPopup.findViewById(R.id.recyclerview_orgnization);
        orgRecycler.setVisibility(View.VISIBLE);
        orgAdapter=new OrgAdapter(getActivity());
        orgAdapter.setListener(this);
        if (orgRecycler.getLayoutManager() == null) {
            orgRecycler.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        orgRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orgRecycler.setAdapter(orgAdapter);
        orgCloseIcon=(ImageView)orgPopup.findViewById(R.id.iv_closePopu);
        orgCloseIcon.setOnClickListener(new OrgPopupCloseClick(this));
        orgAllText=(TextView)orgPopup.findViewById(R.id.tv_organiza_all);
        orgAllText.setOnClickListener(new OrgAllClick(this));

        // Rebinds the sort views and creates a new comparator each time, before the organization
        // list is requested.
        initSideBar();

        loadOrganizations();
    }

    /**
     * Sets up the alphabetical view: a SideBar linked to the dialog TextView, its letter listener,
     * and a ListView backed by sortAdapter. orgComparator built here is what the sort tab uses.
     */
    private void initSideBar() {
        orgSortContainer=(FrameLayout)orgPopup.findViewById(R.id.fl_org_sort);
        orgSortContainer.setVisibility(View.GONE);
        characterParser=CharacterParser.getInstance();
        orgComparator=new OrgnazitionComparator();
       sideBar=(SideBar)orgPopup.findViewById(R.id.sidrbar);
        sideBarDialogText=(TextView)orgPopup.findViewById(R.id.dialog);
        sideBar.setTextView(sideBarDialogText);
        sideBar.setOnTouchingLetterChangedListener(new OrgSideBarListener(this));
        sortListView=(ListView)orgPopup.findViewById(R.id.country_lvcountry);
        sortAdapter=new SortAdapter(getActivity());
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new OrgItemClickListener(this));
    }



    private void loadOrganizations() {
       LoadingDialog.show(getActivity());
        // Asks for page 1 with a size of 10000, so up to 10000 organizations come back in one
        // response.
        OnlineStudyApi.listOrgNames(getActivity(),"/api/GetOrgNameIdList","1","10000",new OrgListCallback(this));
    }

    /**
     * Rebinds the four type options and the close icon on every tap; each listener is given this
     * fragment.
     */
    private void initTypePopup() {
        typePopupLayout=rootView.findViewById(R.id.ll_typeselect_layout);
        typeAllText=(TextView)typePopupLayout.findViewById(R.id.tv_typeselect_all);
        typeMeetingText=(TextView)typePopupLayout.findViewById(R.id.tv_typeselect_meeting);
        typeCourseText=(TextView)typePopupLayout.findViewById(R.id.tv_typeselect_Course);
        typeTrainText=(TextView)typePopupLayout.findViewById(R.id.tv_typeselect_train);
        typeCloseIcon=(ImageView)typePopupLayout.findViewById(R.id.iv_closePopu);
        typeAllText.setOnClickListener(new TypeAllClick(this));
        typeMeetingText.setOnClickListener(new TypeMeetingClick(this));
        typeCourseText.setOnClickListener(new TypeCourseClick(this));
        typeTrainText.setOnClickListener(new TypeTrainClick(this));
        typeCloseIcon.setOnClickListener(new TypeCloseClick(this));
    }

    /**
     * Only style, subject, start time, end time and department are reset, with their labels. Type,
     * area and organization keep their values.
     */
    final void resetCourseFilter() {
        // Like resetFilters, it leaves reloading to the caller.
        styleId="";
        styleText.setText("全部");
        styleText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray));
        subjectId="";
        courseText.setText("全部");
        courseText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray));
        startTime="";
        endTime="";
        departmentId="";
        timeText.setText("全部");
        timeText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray));
    }

    /**
     * Hides the style and subject rows with their bottom lines, labels the area row "地区" and the
     * sixth row "科室", and looks up the organization and time rows again, making this fragment
     * their click listener. Only labels and visibility change; departmentMode, which decides what
     * the sixth row opens, is untouched.
     */
    final void hideSecondFilters() {
        View styleLine=rootView.findViewById(R.id.line_bottom_select2);
        styleFilterLayout.setVisibility(View.GONE);
        styleLine.setVisibility(View.GONE);

        View subjectLine=rootView.findViewById(R.id.line_bottom_select3);
        subjectFilterLayout.setVisibility(View.GONE);
        subjectLine.setVisibility(View.GONE);

        TextView cityLevelText=(TextView)rootView.findViewById(R.id.navigat_select_city);
        cityLevelText.setText("地区");
        orgFilterLayout=(LinearLayout)rootView.findViewById(R.id.navigat_select_5) ;
        orgFilterLayout.setOnClickListener(this);
        TextView orgLevelText=(TextView)rootView.findViewById(R.id.navigat_select_organization);
        orgLevelText.setText("机构");
        timeFilterLayout=(LinearLayout)rootView.findViewById(R.id.navigat_select_6) ;
        timeFilterLayout.setOnClickListener(this);
        TextView timeLevelText=(TextView)rootView.findViewById(R.id.navigat_select_time);
        timeLevelText.setText("科室");
    }

    /**
     * Shows the style and subject rows with their bottom lines again and restores the labels "地点"
     * and "时间"; as with hideSecondFilters, departmentMode stays as it is.
     */
    final void showSecondFilters() {
        View styleLine=rootView.findViewById(R.id.line_bottom_select2);
        styleFilterLayout.setVisibility(View.VISIBLE);
        styleLine.setVisibility(View.VISIBLE);

        View subjectLine=rootView.findViewById(R.id.line_bottom_select3);
        subjectFilterLayout.setVisibility(View.VISIBLE);
        subjectLine.setVisibility(View.VISIBLE);

        TextView cityLevelText=(TextView)rootView.findViewById(R.id.navigat_select_city);
        cityLevelText.setText("地点");
        orgFilterLayout.setOnClickListener(this);
        TextView orgLevelText=(TextView)rootView.findViewById(R.id.navigat_select_organization);
        orgLevelText.setText("机构");
        timeFilterLayout.setOnClickListener(this);
        TextView timeLevelText=(TextView)rootView.findViewById(R.id.navigat_select_time);
        timeLevelText.setText("时间");
    }

    /**
     * Rebinds the three study-style options and the close icon on every tap, each listener getting
     * this fragment.
     */
    private void initStylePopup() {
        stylePopup=rootView.findViewById(R.id.ll_Styleselect_layout);
        styleAllText=(TextView)stylePopup.findViewById(R.id.tv_studyselect_all);
        styleOnlineText=(TextView)stylePopup.findViewById(R.id.tv_studyselect_online);
        styleOfflineText=(TextView)stylePopup.findViewById(R.id.tv_studyselect_offline);
        styleCloseIcon=(ImageView)stylePopup.findViewById(R.id.iv_closePopu);
        styleAllText.setOnClickListener(new StyleAllClick(this));
        styleOnlineText.setOnClickListener(new StyleOnlineClick(this));
        styleOfflineText.setOnClickListener(new StyleOfflineClick(this));
        styleCloseIcon.setOnClickListener(new StyleCloseClick(this));
    }


    /**
     * Rebuilt on each tap of the sixth row outside department mode, so both pickers return to
     * today's date every time the popup opens.
     */
    private void initDatePopup() {
        datePopup=rootView.findViewById(R.id.ll_datepicker_layout);
        dateCloseIcon=(ImageView)datePopup.findViewById(R.id.iv_closePopu);
       final DatePicker datePicker=(DatePicker) datePopup.findViewById(R.id.date_picker);
       final DatePicker endDatePicker=(DatePicker)datePopup.findViewById(R.id.enddate_picker);
       dateSetButton=(Button)datePopup.findViewById(R.id.date_time_set);
        // 获得日历实例
         Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is what DatePicker.init expects, so March is passed
        // as 2; no date-change listener is attached.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH), null);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);//设置日历点击无效；
        // 隐藏日期选择器的第三列
        LinearLayout pickerContainer=(LinearLayout)datePicker.getChildAt(0);
        LinearLayout secondDatePicker=(LinearLayout)pickerContainer.getChildAt(0);
        View childView3=secondDatePicker.getChildAt(2);
        childView3.setVisibility(View.GONE);

        // The end picker gets the same setup: today's date, blocked descendant focus and its third
        // view hidden.
        endDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH), null);
        endDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);//设置日历点击无效；
        LinearLayout pickerLayout=(LinearLayout)endDatePicker.getChildAt(0);
        LinearLayout endDatePick=(LinearLayout)pickerLayout.getChildAt(0);
        View childView2=endDatePick.getChildAt(2);
        childView2.setVisibility(View.GONE);

        // Both pickers are local to this method, so the listeners given them here are what keep
        // them reachable after it returns.
        dateSetButton.setOnClickListener(new DateSetClick(this,datePicker,endDatePicker));
        dateCloseIcon.setOnClickListener(new DateCloseClick(this));
        dateAllText=(TextView)datePopup.findViewById(R.id.tv_time_all);
        dateAllText.setOnClickListener(new DateAllClick(this));
    }



    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so analytics can time the
        // visit.
        MobclickAgent.onPageStart("TypeFragment");
        Log.i("Fragment", "onResume2");
    }

    /**
     * Uses the same layout and list ids as the subject popup, so it takes over that view: the
     * title becomes "科室" and the department adapter replaces the subject adapter on subject_list.
     * The divider check here therefore also sees a manager left by initSubjectPopup.
     */
    private void initDepartmentPopup() {
        departmentPopup=rootView.findViewById(R.id.ll_subjectselect_layout);
        TextView headTitle=(TextView) departmentPopup.findViewById(R.id.tv_cityelect_tittle);
        headTitle.setText("科室");
        departmentList =(RecyclerView)departmentPopup.findViewById(R.id.subject_list);
        departmentAdapter=new DepartmentAdapter(getActivity());
        departmentAdapter.setListener(this);
        if (departmentList.getLayoutManager() == null) {
            departmentList.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        }
        departmentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        departmentList.setAdapter(departmentAdapter);
        departmentCloseIcon=(ImageView)departmentPopup.findViewById(R.id.iv_closePopu);
        departmentCloseIcon.setOnClickListener(new DepartmentCloseClick(this));
        loadDepartments();
    }

    /**
     * Requests page 1 with 100 entries, so at most 100 departments are listed.
     */
    private void loadDepartments() {
        LoadingDialog.show(getActivity());
        ParamsMap map=new ParamsMap();
        map.put("page_index","1");
        map.put("page_size","100");
        OnlineStudyApi.listDepartments(getActivity(), "/api/GetDepartmentList", map, new DepartmentListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Recommended tab: shows the recycler, hides the alphabetical view and highlights this
            // tab.
            case R.id.tv_organization_recommend:
                orgSortContainer.setVisibility(View.GONE);
                orgRecycler.setVisibility(View.VISIBLE);
                orgRecommendText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                orgSortText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray_light));
                break;
            // Sorts orgNameList in place with orgComparator on every tap, then shows the
            // alphabetical view; a null list empties it instead.
            case R.id.tv_organization_sort:
                if(orgNameList!=null){
                    Collections.sort(orgNameList, orgComparator);
                    sortAdapter.updateListView(orgNameList);}
                else {
                    sortAdapter.clear();}
                orgRecycler.setVisibility(View.GONE);
                orgSortContainer.setVisibility(View.VISIBLE);
                orgSortText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                orgRecommendText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray_light));
                break;
            // The search screen's answer arrives in onActivityResult, which acts only on request
            // code 6 and result code 49.
            case R.id.tv_serch:
                Intent intent=new Intent();
                intent.putExtra("searchType",getResources().getString(R.string.search_type));
                intent.putExtra("class","TypeFragment");
                intent.setClass(getActivity(),SearchActivity.class);
                startActivityForResult(intent,REQUEST_SEARCH);
                break;
            // Clears the search and reloads at once, unlike filter picks, which wait for the
            // drawer's confirm or cancel.
            case R.id.iv_delfuzzymatch:
                fuzzyMatch="";
                searchText.setText("");
                clearSearchIcon.setVisibility(View.GONE);
                pageLoader.onRefresh();
                break;
            // Toggles the right drawer; opening also makes navigatLayout clickable so it takes
            // touches itself.
            case R.id.tv_selectType:
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    navigatLayout.setClickable(true);
                }
                break;
            // With the drawer open this discards every filter and reloads; with it closed, a tap
            // opens the drawer instead.
            case R.id.tv_typeselect_cancel:
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    resetFilters();
                    pageLoader.onRefresh();
                }else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            // With the drawer open this closes it and reloads with the ids already stored by
            // onItemClick; with it closed, a tap opens it.
            case R.id.tv_typeselect_sure:
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                    pageLoader.onRefresh();
                }else {
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;

            // Each filter row first rebuilds its popup and then shows it only while the drawer is
            // open; setClickable(true) makes the popup consume taps so they do not reach the views
            // below.
            case R.id.navigat_select_1:
                initTypePopup();
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    typePopupLayout.setVisibility(View.VISIBLE);
                    typePopupLayout.startAnimation(AnimUtil.getPopupFormRightAnim(getActivity()));
                    typePopupLayout.setClickable(true);
                }
                break;
            case R.id.navigat_select_2:
                initStylePopup();
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    stylePopup.setVisibility(View.VISIBLE);
                    stylePopup.startAnimation(AnimUtil.getPopupFormRightAnim(getActivity()));
                    stylePopup.setClickable(true);
                }
                break;
            case R.id.navigat_select_3:
                initSubjectPopup();
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    subjectPopup.setVisibility(View.VISIBLE);
                    subjectPopup.startAnimation(AnimUtil.getPopupFormRightAnim(getActivity()));
                    subjectPopup.setClickable(true);
                }
                break;
            case R.id.navigat_select_4:
                initCityPopup();
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    cityPopup.setVisibility(View.VISIBLE);
                    cityPopup.startAnimation(AnimUtil.getPopupFormRightAnim(getActivity()));
                    cityPopup.setClickable(true);
                }
                break;
            case R.id.navigat_select_5:
                initOrgPopup();
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    orgPopup.setVisibility(View.VISIBLE);
                    orgPopup.startAnimation(AnimUtil.getPopupFormRightAnim(getActivity()));
                    orgPopup.setClickable(true);
                    // Tab colours are reset to match the recommended tab that initOrgPopup just
                    // made visible.
                    orgRecommendText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                    orgSortText.setTextColor(ContextCompat.getColor(getActivity(),R.color.font_main_gray_light));

                }
                break;
            case R.id.navigat_select_6:
                // The sixth row serves two filters: department when departmentMode is true,
                // otherwise the start and end date range.
                if(departmentMode){
                    initDepartmentPopup();
                    if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                        departmentPopup.setVisibility(View.VISIBLE);
                        departmentPopup.startAnimation(AnimUtil.getPopupFormRightAnim(getActivity()));
                        departmentPopup.setClickable(true);
                    }
                }else {
                    initDatePopup();
                    if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                        datePopup.setVisibility(View.VISIBLE);
                        datePopup.startAnimation(AnimUtil.getPopupFormRightAnim(getActivity()));
                        datePopup.setClickable(true);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        switch (type){
            case TYPE_ALL:
               // Product tap: the item at position is cast to Product and its ID opens
               // VideoPlayActivity.
               VideoPlayActivity.launch(getActivity(),((Product) productAdapter.getItems().get(position)).getID());
                break;
            case TYPE_MEETING:
                // Province pick: indexes the provinces field, sets areaId to the province id and
                // labels the row with its name. With a null city list the popup closes; with any
                // list, even an empty one, the city-level popup opens, and a later city pick
                // overwrites areaId with the city's id.
                String provinceName=provinces.get(position).getCity();
                cityName=provinceName;
                cityText.setText(cityName);
                areaId=provinces.get(position).getID();
                cityText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                 if(provinces.get(position).getCityList()==null){
                     cityPopup.setVisibility(View.GONE);
                     cityPopup.startAnimation(AnimUtil.getDropOutToRightAnim(getActivity()));
                 }else {
                     initCityLevelPopup();
                     cities=provinces.get(position).getCityList();
                     cityAdapter.setData(cities);
                     cityPopup.setVisibility(View.GONE);
                     // The province popup is hidden either way, but the city popup appears only
                     // while the drawer is open.
                     if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                         cityLevelPopup.setVisibility(View.VISIBLE);
                         cityLevelPopup.startAnimation(AnimUtil.getPopupFormRightAnim(getActivity()));
                         cityLevelPopup.setClickable(true);
                     }
                 }
                break;
            case TYPE_COURSE:
                // City pick: reads cityAdapter, the instance built by initCityLevelPopup. The
                // label joins the two names without a separator, so "Hebei" then "Baoding" shows
                // "HebeiBaoding".
                City city=(City)cityAdapter.getItem(position);
                selectedCityName=city.getCity();
                cityText.setText(cityName+selectedCityName);
                areaId=city.getID();
                cityText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                cityLevelPopup.setVisibility(View.GONE);
                cityLevelPopup.startAnimation(AnimUtil.getDropOutToRightAnim(getActivity()));
                break;
            case TYPE_TRAIN:
                // Organization pick from the recommended list: stores its id and shows its name,
                // then slides the popup out.
                Orgnazition orgnazition=(Orgnazition)orgAdapter.getItem(position);
                orgId=orgnazition.getID();
                orgText.setText(orgnazition.getOrgName());
                orgText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                orgPopup.setVisibility(View.GONE);
                orgPopup.startAnimation(AnimUtil.getDropOutToRightAnim(getActivity()));
                break;
            case TYPE_ONLINE:
                // Subject pick: indexes the subjects field, sets subjectId to this subject and
                // follows the same null-list rule as provinces. A later second-level pick replaces
                // subjectId with the child's id.
                Subject subject=subjects.get(position);
                subjectName=subject.getTypeName();
                courseText.setText(subjectName);
                subjectId=subject.getID();
                courseText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                if(subject.getChildList()==null){
                    subjectPopup.setVisibility(View.GONE);
                    subjectPopup.startAnimation(AnimUtil.getDropOutToRightAnim(getActivity()));
                }else {
                    initSecondSubjectPopup();
                    secondSubjects=subjects.get(position).getChildList();
                    secondSubjectAdapter.setData(secondSubjects);
                    subjectPopup.setVisibility(View.GONE);
                    if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                        secondSubjectPopup.setVisibility(View.VISIBLE);
                        secondSubjectPopup.startAnimation(AnimUtil.getPopupFormRightAnim(getActivity()));
                        secondSubjectPopup.setClickable(true);
                    }
                }
                break;
                case 6:
                    // Department picks are applied only in department mode and index the
                    // departments field, not the adapter; the department then fills the sixth
                    // row's label.
                    if(departmentMode) {
                        Department department=departments.get(position);
                        timeText.setText(department.getDepartName());
                        departmentId=department.getID();
                        timeText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                        departmentPopup.setVisibility(View.GONE);
                        departmentPopup.startAnimation(AnimUtil.getDropOutToRightAnim(getActivity()));
                    }
                    break;
                    case REQUEST_SECOND_SUBJECT:
                        // Second-level subject pick: the label joins the parent and child names
                        // without a separator, for example "Surgery" then "Orthopedics" gives
                        // "SurgeryOrthopedics".
                        SecondSubject subject2=(SecondSubject)secondSubjectAdapter.getItem(position);
                        secondSubjectName=subject2.getTypeName();
                        courseText.setText(subjectName+secondSubjectName);
                        subjectId=subject2.getID();
                        courseText.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                        secondSubjectPopup.setVisibility(View.GONE);
                        secondSubjectPopup.startAnimation(AnimUtil.getDropOutToRightAnim(getActivity()));
                        break;
            default:
                break;
        }
    }
    @Override
    public void onItemLongClick(View view, int position, int type) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 with result code 49 is acted on, and that result is expected to
        // carry an intent with a fuzzy_match extra. The adapter is emptied before the reload so
        // earlier results do not stay visible while it loads.
        if (requestCode == REQUEST_CODE) {
            if(resultCode==49){
                fuzzyMatch = data.getStringExtra("fuzzy_match");
                productAdapter.clear();
                pageLoader.onRefresh();
                searchText.setText(fuzzyMatch);
                clearSearchIcon.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void sendRequest() {
        loadProductList();
    }

     @Override
    public void onPause() {
        super.onPause();
       // Closes the analytics page that onResume opened under the same name.
       MobclickAgent.onPageEnd("TypeFragment");
    }


}
