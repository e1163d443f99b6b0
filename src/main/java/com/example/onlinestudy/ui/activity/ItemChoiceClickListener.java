/*
 * Single-choice dialog listener for OrganizationCertificationActivity: the tapped index picks the
 * entry of items, writes it into certificateTypeView and closes the dialog.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

class ItemChoiceClickListener implements DialogInterface.OnClickListener {
    final String[] items;
    final OrganizationCertificationActivity activity;
    ItemChoiceClickListener(final OrganizationCertificationActivity activity,final String[] items){
            super();
            this.activity=activity;
            this.items=items;
        }

    @Override
    public void onClick(final DialogInterface dialog,final int i){
            // i indexes items directly, so items must be the array the dialog was built with.
            activity.certificateTypeView.setText(items[i]);
            dialog.dismiss();
        }
}
