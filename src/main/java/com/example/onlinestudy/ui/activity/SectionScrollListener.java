/*
 * Jumps the sortListView of ExpertCoursesActivity to the section for the letter touched on a
 * SideBar.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.SideBar;

class SectionScrollListener implements SideBar.OnLetterChangedListener {
    SectionScrollListener(ExpertCoursesActivity expertCoursesActivity) {
        this.activity = expertCoursesActivity;
    }

    final ExpertCoursesActivity activity;

    @Override
    public void onLetterChanged(String letter) {
        // Only the first character of letter is used. A result of -1 means no section matches, and
        // the list stays where it is.
        int position = activity.sortAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.sortListView.setSelection(position);
        }
    }
}
