/*
 * Forwards the label widget's refresh event to SearchHomeActivity.refreshHistory, so each refresh
 * request from the widget reloads the search history.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.AutoLabelUI;

class AutoLabelListener implements AutoLabelUI.AutoLabelRefreshListener {
    final SearchHomeActivity activity;

    AutoLabelListener(SearchHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshHistory();
    }
}
