/*
 * Moves countryListView to the entry found for the side-bar letter, looked up through
 * sortAdapter.getPositionForSection with the letter's first character.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.SideBar;

class SideBarLetterListener implements SideBar.OnLetterChangedListener {
    final MeetingOnOffLineActivity activity;

    SideBarLetterListener(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        int position = this.activity.sortAdapter.getPositionForSection(letter.charAt(0));
        // A result of -1 is skipped, leaving the list where it was.
        if(position != -1) {
            this.activity.countryListView.setSelection(position);
        }

    }
}
