/*
 * Lets the user pick organizations and writes the picks into a TextView supplied by the caller.
 * The constructor inflates and auto-sizes the layout, sets the title, shows the confirm button and
 * wires two tabs that switch between a recommended list and an alphabetical list with a letter
 * side bar. Item taps, the close icon and side-bar touches go to separate listener classes that
 * receive this popup and can reach its package-private lists, adapters and views. Confirming joins
 * the names in mCitysSelected into the target TextView and closes the popup.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.ui.adapter.OrgAdapter;
import com.example.onlinestudy.ui.adapter.SortAdapter;
import com.example.onlinestudy.util.CharacterParser;
import com.example.onlinestudy.util.OrgnazitionComparator;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.SideBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位选择窗口
 */
public class OrganizationPopu extends  PopupWindow implements View.OnClickListener{
    private View mView;

    private TextView tv_tittle;
    private TextView tv_organiza_sure;

    private LinearLayout ll_organization;
    private TextView tv_organization_recommend;
    private TextView getTv_organization_sort;

    ListView lv_organization;
    ListView msortListview;

    private FrameLayout mFrameLayoutorgSorted;
    private TextView dialog;

    /**
     * 右侧侧边栏导航区域
     */
    private SideBar sideBar;
    private CharacterParser characterParser;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private OrgnazitionComparator pinyinComparator;
    /**
     * Organizations chosen so far; their names, in list order, form the confirmed text.
     */
    ArrayList<Orgnazition> mCitysSelected = new ArrayList<Orgnazition>();
    private ArrayList<Orgnazition> mCitySorted = new ArrayList<Orgnazition>();
    List<Orgnazition> msortModels = new ArrayList<Orgnazition>();
    OrgAdapter mlistviewAdapter;
    SortAdapter adapter;
    private RecyclerView mRecyclerView;
    private RecyclerView sortRecyclerView;
    Context mContext;
    /**
     * Reused by every confirm and emptied with setLength(0) first, so names from earlier confirms
     * do not pile up.
     */
    private StringBuilder mSb = new StringBuilder();
    private TextView mTv;
    private ImageView mCloseIv;


    /**
     * tv is the caller's view; on confirm it receives the joined names and the primary color.
     */
    public OrganizationPopu(Context context,TextView tv){
        super(context);
        this.mContext=context;
        this.mTv=tv;
        initView(mContext);
    }

    /**
     * initSortViews runs last but still inside the constructor, so mFrameLayoutorgSorted is set
     * before any tab click can reach onClick.
     */
    private void initView(Context context){
        mView= LayoutInflater.from(context).inflate(R.layout.orgselect_popu_layout,null);
        mView.setVisibility(View.VISIBLE);
        AutoUtils.autoSize(mView);

        setContentView(mView);

        tv_tittle = (TextView) mView.findViewById(R.id.tv_cityelect_tittle);
        tv_tittle.setText("单位");
        tv_tittle.setTextSize(18);

        tv_organiza_sure = (TextView) mView.findViewById(R.id.tv_organiza_sure);
        tv_organiza_sure.setVisibility(View.VISIBLE);
        tv_organiza_sure.setOnClickListener(this);

        ll_organization = (LinearLayout) mView.findViewById(R.id.ll_organization);
        ll_organization.setVisibility(View.VISIBLE);
        tv_organization_recommend = (TextView) mView.findViewById(R.id.tv_organization_recommend);
        tv_organization_recommend.setOnClickListener(this);
        getTv_organization_sort = (TextView) mView.findViewById(R.id.tv_organization_sort);
        getTv_organization_sort.setOnClickListener(this);
        lv_organization = (ListView) mView.findViewById(R.id.lv_organization);
        lv_organization.setOnItemClickListener(new OrganizationItemClickListener(this));

        mCloseIv = (ImageView) mView.findViewById(R.id.iv_closePopu);
        mCloseIv.setOnClickListener(new OrganizationCloseListener(this));

        initSortViews();
    }

    /**
     * Dismisses only while the popup is showing, so repeated calls do nothing.
     */
    final void onClosePopu() {
        if (isShowing()) {
            dismiss();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_organiza_sure:
                // Names are joined with no separator: picks "A" and "B" give "AB", and an empty
                // selection sets empty text.
                mSb.setLength(0);
                for (int i = 0; i < mCitysSelected.size(); i++) {
                    mSb.append(mCitysSelected.get(i).getOrgName());
                }
                mTv.setText(mSb.toString());
                ToastUtil.showToast(mSb.toString());
                mTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

                onClosePopu();
                break;
            case R.id.tv_organization_recommend:
                // The recommended tab clears msortModels and switches back to the plain list; the
                // sort tab only shows the sorted frame and leaves the data untouched.
                msortModels.clear();
                mFrameLayoutorgSorted.setVisibility(View.GONE);
                lv_organization.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_organization_sort:
                mFrameLayoutorgSorted.setVisibility(View.VISIBLE);
                lv_organization.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Builds the alphabetical view: the side bar is handed the dialog TextView, letter changes go
     * to OrganizationSideBarListener with this popup, and the list is backed by a SortAdapter
     * whose item taps go to OrganizationItemToastListener.
     */
    private void initSortViews() {
        mFrameLayoutorgSorted = (FrameLayout) mView.findViewById(R.id.fl_org_sort);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new OrgnazitionComparator();
        sideBar = (SideBar) mView.findViewById(R.id.sidrbar);
        dialog = (TextView) mView.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new OrganizationSideBarListener(this));
        msortListview = (ListView) mView.findViewById(R.id.country_lvcountry);
        adapter = new SortAdapter(mContext);
        msortListview.setAdapter(adapter);
        msortListview.setOnItemClickListener(new OrganizationItemToastListener(this));
    }
}
