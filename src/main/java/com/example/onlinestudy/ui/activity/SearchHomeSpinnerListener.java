/*
 * Filter spinner handler for the home search screen. It stores the selected item's text in the
 * activity's selectedFilter and recolors the selected item's view: the test color as background
 * and white text.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.onlinestudy.R;

class SearchHomeSpinnerListener implements AdapterView.OnItemSelectedListener{
    final SearchHomeActivity searchHomeActivity;

    SearchHomeSpinnerListener(SearchHomeActivity searchHomeActivity) {
        this.searchHomeActivity = searchHomeActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The text-color cast below assumes the item view is a TextView; a different item layout
        // would throw ClassCastException.
        view.setBackgroundColor(ContextCompat.getColor(searchHomeActivity, R.color.test));
        searchHomeActivity.selectedFilter = parent.getItemAtPosition(position).toString();
        ((TextView) view).setTextColor(ContextCompat.getColor(searchHomeActivity, R.color.white));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
