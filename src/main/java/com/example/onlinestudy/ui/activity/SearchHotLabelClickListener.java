/*
 * Tapping a hot label on the search screen puts the label's text into the activity's search view
 * through setQuery, the same way history labels are handled.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.widget.AutoLabelUI;
import com.example.onlinestudy.widget.Label;

class SearchHotLabelClickListener implements AutoLabelUI.AutoLabelClickListener {
    final SearchActivity searchActivity;

    SearchHotLabelClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onLabelClick(View view) {
        searchActivity.searchView.setQuery(((Label) view).getText(), false);
    }
}
