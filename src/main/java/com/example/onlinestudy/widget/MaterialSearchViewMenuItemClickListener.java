/*
 * Opens the search view when its menu item is tapped, and returns true to consume the click.
 */
package com.example.onlinestudy.widget;

import android.view.MenuItem;

class MaterialSearchViewMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final MaterialSearchView searchView;

    MaterialSearchViewMenuItemClickListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        searchView.showSearch();
        return true;
    }
}
