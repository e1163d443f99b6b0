/*
 * One click handler is shared by the search view's child views and picks its action by comparing
 * view identity. Back closes search, the clear button empties the query, tapping the input shows
 * suggestions, and tapping the tint overlay hides it only while it is visible.
 */
package com.example.onlinestudy.widget;

import android.view.View;

class MaterialSearchViewClickListener implements View.OnClickListener {
    final MaterialSearchView searchView;


    MaterialSearchViewClickListener(MaterialSearchView searchView) {
        this.searchView = searchView;


    }

    @Override
    public void onClick(View view) {
        if (view == searchView.mBackBtn) {
            searchView.closeSearch();
        } else if (view == searchView.mEmptyBtn) {
            searchView.mSearchSrcTextView.setText(null);
        } else if (view == searchView.mSearchSrcTextView) {
            searchView.showSuggestions();
        } else if (view == searchView.mTintView && searchView.mTintView.getVisibility() == View.VISIBLE) {
            searchView.mTintView.setVisibility(View.GONE);
        }

    }
}
