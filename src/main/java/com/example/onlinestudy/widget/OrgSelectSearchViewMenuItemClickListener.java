/*
 * Opens the search view when its menu item is tapped, and returns true to consume the click.
 */
package com.example.onlinestudy.widget;

import android.view.MenuItem;

class OrgSelectSearchViewMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final OrgSelectSearchView searchView;

    OrgSelectSearchViewMenuItemClickListener(OrgSelectSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        searchView.showSearch();
        return true;
    }
}
