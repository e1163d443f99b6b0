/*
 * Handles the side bar: when the user touches a letter, the organization list jumps to the first
 * entry filed under that letter.
 */
package com.example.onlinestudy.ui.popupwindow;

import com.example.onlinestudy.widget.SideBar;

class OrganizationSideBarListener implements SideBar.OnLetterChangedListener {
    final OrganizationPopu popup;

    OrganizationSideBarListener(OrganizationPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onLetterChanged(String letter) {
        //该字母首次出现的位置
        int position = popup.adapter.getPositionForSection(letter.charAt(0));
        // A position of -1 means no entry falls under that letter, so the list stays where it is.
        if (position != -1) {
            popup.msortListview.setSelection(position);
        }
    }
}
