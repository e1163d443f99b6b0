/*
 * Maps the search view's back button to the activity's normal back handling. Clearing the search
 * text triggers nothing here.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.OrgSelectSearchView;

class OrgSearchCloseListener implements OrgSelectSearchView.OnSearchActionListener {
    final SelectOrgActivity activity;

    OrgSearchCloseListener(SelectOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClicked() {
        this.activity.onBackPressed();
    }

    @Override
    public void onSearchCleared() {
    }
}
