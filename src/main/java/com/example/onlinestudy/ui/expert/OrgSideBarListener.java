/*
 * Scrolls the sorted organisation list to the section that matches the first character of the
 * letter picked on the side bar.
 */
package com.example.onlinestudy.ui.expert;

import com.example.onlinestudy.widget.SideBar;

class OrgSideBarListener implements SideBar.OnLetterChangedListener {
    final TypeFragment fragment;

    OrgSideBarListener(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChanged(String letter) {
        int position = fragment.sortAdapter.getPositionForSection(letter.charAt(0));
        // A result of -1 means no section matches, and the list stays where it is.
        if (position != -1) {
            fragment.sortListView.setSelection(position);
        }
    }
}
