/*
 * Two-step popup picker that writes a province and then a city into a given TextView. It first
 * lists ten generated province rows. The first tap appends that name to a StringBuilder, swaps the
 * list to ten city rows and retitles the popup. The second tap appends the city, shows it in a
 * toast, puts the combined text in the primary color on the target TextView and dismisses.
 * isTypeCity and mSb carry the step and the text between taps.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Province;
import com.example.onlinestudy.ui.adapter.CityAdapter2;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.ListDividerDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * 省份选择弹窗
 *
 */
public class CityPopu extends PopupWindow implements CityAdapter2.CityItemListener {
    private Context mContext;
    private ArrayList<Province> mcitys;
    private RecyclerView mRecyclerView;
    private CityAdapter2 mAdapter;
    private View mView;
    private TextView mTv;
    private TextView tv_tittle;
    private ImageView mCloseIv;
    /**
     * Collects the chosen names with no separator. For example, "海南省3" followed by "三亚市1" gives
     * "海南省3三亚市1".
     */
    private StringBuilder mSb = new StringBuilder();
    /**
     * False while provinces are listed, true once the city list is shown.
     */
    private boolean isTypeCity;

    public CityPopu(Context context, TextView textView) {
        super(context);
        mContext = context;
        mTv = textView;
        initView(context);
    }

    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.provinceselect_popu_layout, null);
        mView.setVisibility(View.VISIBLE);
        AutoUtils.autoSize(mView);
        setContentView(mView);
        tv_tittle = (TextView) mView.findViewById(R.id.tv_cityelect_tittle);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.city_list);
        mAdapter = new CityAdapter2(mContext);
        mAdapter.setListener(this);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(mContext, LinearLayoutManager.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mCloseIv = (ImageView) mView.findViewById(R.id.iv_closePopu);
        mCloseIv.setOnClickListener(new CityCloseListener(this));
        initProviceData();

    }

    /**
     * Appends the index 0 to 9 to a fixed prefix, giving exactly ten rows.
     */
    private void initProviceData() {
        mcitys = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Province model = new Province();
            model.setCity("海南省" + i);
            mcitys.add(model);
        }
        mAdapter.setData(mcitys);
    }

    private void initCityData() {
        mcitys = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Province model = new Province();
            model.setCity("三亚市" + i);
            mcitys.add(model);
        }
        mAdapter.setData(mcitys);
    }


    /**
     * 关闭弹窗
     */
    final void onClosePopu() {
        if (isShowing()) {
            this.dismiss();
        }
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // The province name is read before initCityData replaces mcitys, so the position still
        // indexes the province list. The type argument is ignored.
        if (!isTypeCity) {
            mSb.append(mcitys.get(position).getCity());
            mcitys.clear();
            initCityData();
            tv_tittle.setText("选择城市");
            isTypeCity = true;
        } else {
            if (isTypeCity) {
                ToastUtil.showToast(mcitys.get(position).getCity());
                mSb.append(mcitys.get(position).getCity());
                mTv.setText(mSb.toString());
                mTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                onClosePopu();
            }
        }


    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position, int type) {

    }

}
