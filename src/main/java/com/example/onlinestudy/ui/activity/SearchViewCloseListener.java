/*
 * Back handler for the search view. Closing it calls the activity's onBackPressed, so dismissing
 * the search box leaves the screen; opening it needs no action.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.MaterialSearchView;

class SearchViewCloseListener implements MaterialSearchView.SearchViewBackListener{
    final SearchActivity searchActivity;

    SearchViewCloseListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onSearchOpened() {

    }

    @Override
    public void onSearchClosed() {
        searchActivity.onBackPressed();
    }
}
