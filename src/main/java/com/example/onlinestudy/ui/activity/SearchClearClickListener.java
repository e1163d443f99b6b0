/*
 * Click handler for the search screen's clear-history button; it asks the activity to show a
 * confirmation prompt instead of clearing the history immediately.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener{
    final SearchActivity searchActivity;
    SearchClearClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        searchActivity.showClearConfirm("是否清空搜索记录");
    }
}
