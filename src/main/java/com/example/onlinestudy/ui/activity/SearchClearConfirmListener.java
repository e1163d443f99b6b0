/*
 * Confirm button handler for the clear-history prompt. It empties the history labels on screen,
 * then deletes every stored SearchModel row whose type equals the activity's searchType, so
 * history saved under other types stays in the database.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.dbModel.SearchModel;

import org.litepal.crud.DataSupport;

class SearchClearConfirmListener implements DialogInterface.OnClickListener{
    final SearchActivity searchActivity;

    SearchClearConfirmListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        searchActivity.historyAdapter.clear();
        DataSupport.deleteAll(SearchModel.class, "type = ?", searchActivity.searchType);
    }

}
