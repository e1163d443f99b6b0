/*
 * Runs when a history label is deleted on the search screen: it logs the label's text and deletes
 * every stored SearchModel row with that content. The delete filters on content alone, so matching
 * rows of any search type are removed.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;
import android.view.View;

import com.example.onlinestudy.model.dbModel.SearchModel;
import com.example.onlinestudy.widget.AutoLabelUI;
import com.example.onlinestudy.widget.Label;

import org.litepal.crud.DataSupport;

class SearchHistoryDeleteListener implements AutoLabelUI.AutoLabelDeleteListener {
    final SearchActivity searchActivity;

    SearchHistoryDeleteListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onDelete(View view, int index) {
        Log.e("SearchActivity", ((Label) view).getText());
        DataSupport.deleteAll(SearchModel.class, "content = ?", ((Label) view).getText());
    }
}
