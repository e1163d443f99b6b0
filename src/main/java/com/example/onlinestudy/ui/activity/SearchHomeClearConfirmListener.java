/*
 * Confirm button handler for the home search screen's clear prompt. It clears the history adapter,
 * then deletes only the stored SearchModel rows whose type matches the activity's searchType, so
 * history saved under other types remains.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.dbModel.SearchModel;

import org.litepal.crud.DataSupport;

class SearchHomeClearConfirmListener implements DialogInterface.OnClickListener{
    final SearchHomeActivity searchHomeActivity;

    SearchHomeClearConfirmListener(SearchHomeActivity searchHomeActivity) {
        this.searchHomeActivity = searchHomeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        searchHomeActivity.historyAdapter.clear();
        DataSupport.deleteAll(SearchModel.class, "type = ?", searchHomeActivity.searchType);
    }
}
