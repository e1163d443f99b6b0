package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles the charge-type spinner. It maps the label to chargeType and reloads the list. Labels
 * other than the three change nothing.
 */
class ForeShowFilterSelectListener implements AdapterView.OnItemSelectedListener {
    final ForeShowActivity activity;

    ForeShowFilterSelectListener(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //按收费类型筛选，1全部，2收费，3免费
        String str = parent.getItemAtPosition(position).toString();
        // Only this branch checks firstSelect, so it assumes the spinner starts on "全部". Any later
        // pick of it reloads.
        if ("全部".equals(str)) {
            activity.chargeType = "1";
            //初始化时触发的首次选择不刷新
            if (!activity.firstSelect) {
                // reset() runs before onRefresh() so the reload starts from the cleared list
                // state.
                activity.listHelper.reset();
                activity.refreshListener.onRefresh();
            }
            activity.firstSelect = false;
        } else if ("收费".equals(str)) {
            activity.chargeType = "2";
            activity.listHelper.reset();
            activity.refreshListener.onRefresh();
        } else if ("免费".equals(str)) {
            activity.chargeType = "3";
            activity.listHelper.reset();
            activity.refreshListener.onRefresh();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
