/*
 * Scrolls the organization list to the section for the letter touched on the side index bar.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.SideBar;

class SideBarListener implements SideBar.OnLetterChangedListener {
    final SelectOrgActivity activity;

    SideBarListener(SelectOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        // Only the first character counts, so the letter must be non-empty. A position of -1 means
        // no matching section, and the list stays where it is.
        int position = this.activity.orgAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            this.activity.orgListView.setSelection(position);
        }
    }
}
