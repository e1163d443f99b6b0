package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps the charge spinner label to isFee and reloads the list.
 */
class FilterSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    FilterSpinnerSelectListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    final ExpertCoursesActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        String strs = parent.getItemAtPosition(position).toString();

        // "全部" gives "1", "收费" gives "2", "免费" gives "3"; any other label changes nothing.
        if ("全部".equals(strs)) {
            activity.isFee = "1";
            // While initialLoad is true the reload is skipped once; the flag is then cleared so
            // later picks reload.
            if (!activity.initialLoad) {
                activity.loadingLayout.showLoading();
                activity.pageLoader.onRefresh();
            }
            activity.initialLoad = false;
        } else if ("收费".equals(strs)) {
            activity.isFee = "2";
            activity.loadingLayout.showLoading();
            activity.pageLoader.onRefresh();
        } else if ("免费".equals(strs)) {
            activity.isFee = "3";
            activity.loadingLayout.showLoading();
            activity.pageLoader.onRefresh();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
