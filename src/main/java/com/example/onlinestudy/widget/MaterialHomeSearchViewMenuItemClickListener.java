/*
 * Opens the search view when its menu item is tapped, and returns true to consume the click.
 */
package com.example.onlinestudy.widget;

import android.view.MenuItem;

class MaterialHomeSearchViewMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final MaterialHomeSearchView searchView;

    MaterialHomeSearchViewMenuItemClickListener(MaterialHomeSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        searchView.showSearch();
        return true;
    }
}
