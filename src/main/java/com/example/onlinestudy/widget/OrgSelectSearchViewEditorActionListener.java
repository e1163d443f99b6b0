/*
 * Submits the current query on every editor action, whatever its id or key event, and returns true
 * so the action counts as handled.
 */
package com.example.onlinestudy.widget;

import android.view.KeyEvent;
import android.widget.TextView;

class OrgSelectSearchViewEditorActionListener implements TextView.OnEditorActionListener {
    final OrgSelectSearchView searchView;

    OrgSelectSearchViewEditorActionListener(OrgSelectSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {

        searchView.onSubmitQuery();
        return true;
    }
}
