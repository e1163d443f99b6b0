/*
 * Tapping a hot label on the home search screen copies its text into the search view through
 * setQuery, the same handling used for history labels, so both kinds of label fill the query.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.widget.AutoLabelUI;
import com.example.onlinestudy.widget.Label;

class SearchHomeHotLabelClickListener implements AutoLabelUI.AutoLabelClickListener{
    final SearchHomeActivity searchHomeActivity;

    SearchHomeHotLabelClickListener(SearchHomeActivity searchHomeActivity) {
        this.searchHomeActivity = searchHomeActivity;
    }

    @Override
    public void onLabelClick(View view) {
        searchHomeActivity.searchView.setQuery(((Label) view).getText(), false);
    }
}
