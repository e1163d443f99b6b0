/*
 * Forwards every click straight to the organization popup's close routine, so closing behavior
 * stays in the popup.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OrganizationCloseListener implements View.OnClickListener {
    final OrganizationPopu popup;

    OrganizationCloseListener(OrganizationPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.onClosePopu();
    }
}
