/*
 * When the search input gains focus, opens the soft keyboard on it and shows suggestions; losing
 * focus triggers nothing here.
 */
package com.example.onlinestudy.widget;

import android.view.View;

class MaterialHomeSearchViewFocusListener implements View.OnFocusChangeListener {
    final MaterialHomeSearchView searchView;

    MaterialHomeSearchViewFocusListener(MaterialHomeSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        if (isFocus) {
            searchView.showKeyboard(searchView.mSearchSrcTextView);
            searchView.showSuggestions();
        }
    }
}
