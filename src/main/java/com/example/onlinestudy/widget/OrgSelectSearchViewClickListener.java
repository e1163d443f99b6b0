/*
 * One click handler is shared by the search view's child views and picks its action by comparing
 * view identity. Back closes search, the clear button empties the query, and tapping the tint
 * overlay hides it only while it is visible. Unlike the other search views, it shows no
 * suggestions when the input itself is tapped.
 */
package com.example.onlinestudy.widget;

import android.view.View;

class OrgSelectSearchViewClickListener implements View.OnClickListener {
    final OrgSelectSearchView searchView;


    OrgSelectSearchViewClickListener(OrgSelectSearchView searchView) {
        this.searchView = searchView;


    }

    @Override
    public void onClick(View view) {
        if (view == searchView.mBackBtn) {
            searchView.closeSearch();
        } else if (view == searchView.mEmptyBtn) {
            searchView.mSearchSrcTextView.setText(null);
        } else if (view == searchView.mSearchSrcTextView) {
            // clicks on the input field itself need no action here
        } else if (view == searchView.mTintView && searchView.mTintView.getVisibility() == View.VISIBLE) {
            searchView.mTintView.setVisibility(View.GONE);
        }

    }
}
