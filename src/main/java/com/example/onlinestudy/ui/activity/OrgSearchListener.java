/*
 * Query listener for the organization search view. It ignores both submitted and changed text and
 * returns false each time, so neither event is reported as handled.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.OrgSelectSearchView;

class OrgSearchListener implements OrgSelectSearchView.OnQueryTextListener {
    final SelectOrgActivity activity;

    OrgSearchListener(SelectOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        return false;
    }
}
