/*
 * Scrolls sortListView to the section for the first character of the side-bar letter; a position
 * of -1 means no match, so the list stays put.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.SideBar;

class TrainsSideBarListener implements SideBar.OnLetterChangedListener {
    final TrainsActivity activity;

    TrainsSideBarListener(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        int pos = activity.sortAdapter.getPositionForSection(letter.charAt(0));
        if (pos != -1) {
            activity.sortListView.setSelection(pos);
        }
    }
}
