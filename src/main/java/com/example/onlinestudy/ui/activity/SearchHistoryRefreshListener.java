/*
 * Relays the label widget's refresh event to the search activity, which handles it in
 * refreshHistory.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.AutoLabelUI;

class SearchHistoryRefreshListener implements AutoLabelUI.AutoLabelRefreshListener {
    final SearchActivity searchActivity;

    SearchHistoryRefreshListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onRefresh() {
        searchActivity.refreshHistory();
    }
}
