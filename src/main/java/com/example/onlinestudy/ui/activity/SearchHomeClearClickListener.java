/*
 * Click handler for the clear-history button on the home search screen; it shows a confirmation
 * prompt first instead of deleting the history at once.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class SearchHomeClearClickListener implements View.OnClickListener{
    final SearchHomeActivity searchHomeActivity;

    SearchHomeClearClickListener(SearchHomeActivity searchHomeActivity) {
        this.searchHomeActivity = searchHomeActivity;
    }

    @Override
    public void onClick(View v) {
        searchHomeActivity.showClearConfirm("是否清空搜索记录");
    }
}
