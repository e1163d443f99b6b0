/*
 * Copies a tapped suggestion into the search box by calling setQuery with false as its second
 * argument.
 */
package com.example.onlinestudy.widget;

import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.ui.adapter.SearchAdapter;

class MaterialHomeSearchViewItemClickListener implements AdapterView.OnItemClickListener {
    final MaterialHomeSearchView searchView;
    final SearchAdapter          adapter;

    MaterialHomeSearchViewItemClickListener(MaterialHomeSearchView searchView, SearchAdapter adapter) {
        this.searchView = searchView;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The adapter item at the tapped position is cast to String, so a non-String item would
        // throw a ClassCastException.
        searchView.setQuery((String) adapter.getItem(i), false);
    }
}
