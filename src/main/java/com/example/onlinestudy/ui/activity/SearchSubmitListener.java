/*
 * Handles a submitted query on the search screen: records it in search history, then returns it to
 * the calling activity as the fuzzy_match extra with the activity's result code, and finishes.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.util.Log;

import com.example.onlinestudy.model.dbModel.SearchModel;
import com.example.onlinestudy.widget.MaterialSearchView;

import org.litepal.crud.DataSupport;

class SearchSubmitListener implements MaterialSearchView.SearchViewQueryListener {
    final SearchActivity searchActivity;

    SearchSubmitListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        final SearchModel searchModel = searchActivity.buildSearchModel(query);
        // A query already stored for this search type is updated in place through updateAll. Only
        // a new query is saved, added to the history labels and followed by refreshHistory, so
        // this path never stores a second row for the same type and query.
        if (DataSupport.where("type = ? and content = ?", searchActivity.searchType, query).count(SearchModel.class) > 0) {
            searchModel.updateAll("type = ? and content = ?", searchActivity.searchType, query);
            Log.e("SearchActivity", "updateAll");
        } else {
            searchModel.save();
            Log.e("SearchActivity", "saved");
            searchActivity.historyAdapter.add(query);
            searchActivity.refreshHistory();
        }
        Intent intent = new Intent();
        intent.putExtra("fuzzy_match", query);
        // setResult must come before finish so the caller receives the query in its activity
        // result.
        searchActivity.setResult(searchActivity.getResultCode(), intent);
        searchActivity.finish();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
