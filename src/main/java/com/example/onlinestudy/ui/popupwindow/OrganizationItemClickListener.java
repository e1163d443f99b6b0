/*
 * Handles taps in the organization list when several rows can be chosen: after each tap it copies
 * that row's checked state from the list view into the popup's set of selected items.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.model.Orgnazition;

class OrganizationItemClickListener implements AdapterView.OnItemClickListener {
    final OrganizationPopu popup;

    OrganizationItemClickListener(OrganizationPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Orgnazition mOrganization = popup.msortModels.get(position);
        popup.mlistviewAdapter.notifyDataSetChanged();
        // Reads the checked state the list view holds for this row after the tap, so a checked row
        // is added and an unchecked one is removed.
        if (popup.lv_organization.isItemChecked(position)) {
            popup.mCitysSelected.add(mOrganization);
        } else {
            popup.mCitysSelected.remove(mOrganization);
        }
    }
}
