/*
 * Animation callback that tells the search view's mSearchViewListener, when one is set, that an
 * animation has ended.
 */
package com.example.onlinestudy.widget;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class OrgSelectSearchViewInteractionListener implements AnimUtil.AnimCallback {
    final OrgSelectSearchView searchView;

    OrgSelectSearchViewInteractionListener(OrgSelectSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onAnimStart(View view) {
        // All three callbacks return false; start and cancel take no other action.
        return false;
    }

    @Override
    public boolean onAnimEnd(View view) {
        if (searchView.mSearchViewListener != null) {
            searchView.mSearchViewListener.onSearchViewAnimationEnd();
        }
        return false;
    }

    @Override
    public boolean onAnimCancel(View view) {
        return false;
    }
}
