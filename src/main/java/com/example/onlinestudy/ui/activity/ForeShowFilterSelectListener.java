package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles the charge-type spinner. It maps the label to isfee and reloads the list. Labels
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
        // Only this branch checks firstLoad, so it assumes the spinner starts on "全部". Any later
        // pick of it reloads.
        if ("全部".equals(str)) {
            activity.isfee = "1";
            //初始化时触发的首次选择不刷新
            if (!activity.firstLoad) {
                // clear() runs before onRefresh() so the reload starts from the cleared list
                // state.
                activity.typeAdapter.clear();
                activity.productPager.onRefresh();
            }
            activity.firstLoad = false;
        } else if ("收费".equals(str)) {
            activity.isfee = "2";
            activity.typeAdapter.clear();
            activity.productPager.onRefresh();
        } else if ("免费".equals(str)) {
            activity.isfee = "3";
            activity.typeAdapter.clear();
            activity.productPager.onRefresh();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
