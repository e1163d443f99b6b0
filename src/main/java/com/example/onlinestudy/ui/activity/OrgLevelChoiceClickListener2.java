/*
 * Handles a pick in the level dialog built by OrgLevelDialogCallback: it writes the chosen level
 * text into orgLevelView and stores that level's ID in orgLevelId.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.JsonOrgLevelList;

class OrgLevelChoiceClickListener2 implements DialogInterface.OnClickListener {
    final String[] items;
    final JsonOrgLevelList response;
    final OrgLevelDialogCallback callback;
    OrgLevelChoiceClickListener2(final OrgLevelDialogCallback callback,final String[] items,final JsonOrgLevelList response){
            super();
            this.callback=callback;
            this.items=items;
            this.response=response;
        }

    @Override
    public void onClick(final DialogInterface dialog,final int i){
            callback.activity.orgLevelView.setText(items[i]);
            // The same i indexes items and the response data because items was filled from the
            // data in the same order.
            callback.activity.orgLevelId=response.getData().get(i).getID();
            dialog.dismiss();
        }
}
