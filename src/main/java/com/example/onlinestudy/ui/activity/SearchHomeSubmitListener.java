/*
 * Handles a submitted query on the home search screen: saves it to search history, opens the
 * activity built by buildIntent for that query, and finishes the home search screen.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.util.Log;

import com.example.onlinestudy.model.dbModel.SearchModel;
import com.example.onlinestudy.widget.MaterialHomeSearchView;

import org.litepal.crud.DataSupport;

class SearchHomeSubmitListener implements MaterialHomeSearchView.HomeSearchViewQueryListener {
    final SearchHomeActivity searchHomeActivity;

    SearchHomeSubmitListener(SearchHomeActivity searchHomeActivity) {
        this.searchHomeActivity = searchHomeActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        final SearchModel searchModel = searchHomeActivity.buildSearchModel(query);
        // An existing row with the same type and content is overwritten through updateAll rather
        // than saved again, so this path never adds a second row for the same type and query. Only
        // a new query is added to the history labels and triggers refreshHistory.
        if (DataSupport.where("type = ? and content = ?", searchHomeActivity.searchType, query).count(SearchModel.class) > 0) {
            searchModel.updateAll("type = ? and content = ?", searchHomeActivity.searchType, query);
            Log.e("SearchHomeActivity", "updateAll");
        } else {
            searchModel.save();
            Log.e("SearchHomeActivity", "saved");
            searchHomeActivity.historyAdapter.add(query);
            searchHomeActivity.refreshHistory();
        }
        // The history write happens before navigation, so the query is stored even though this
        // screen finishes right after starting the next one.
        Intent intent = searchHomeActivity.buildIntent(query);
        searchHomeActivity.startActivity(intent);
        searchHomeActivity.finish();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
