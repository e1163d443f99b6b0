/*
 * Back handler for the home search view. Closing the search view calls the activity's
 * onBackPressed, so leaving the search box leaves the screen; opening it does nothing.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.MaterialHomeSearchView;

class SearchHomeViewCloseListener implements MaterialHomeSearchView.HomeSearchViewBackListener{
    final SearchHomeActivity searchHomeActivity;

    SearchHomeViewCloseListener(SearchHomeActivity searchHomeActivity) {
        this.searchHomeActivity = searchHomeActivity;
    }

    @Override
    public void onSearchOpened() {

    }

    @Override
    public void onSearchClosed() {
        searchHomeActivity.onBackPressed();
    }
}
