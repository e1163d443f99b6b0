/*
 * Handles a pick in the organization level dialog that ModifyOrgLevelListCallback opens, showing
 * the level text on the organization screen and saving the level's ID.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.JsonOrgLevelList;
import com.example.onlinestudy.model.OrgLevel;

class OrgLevelChoiceClickListener implements DialogInterface.OnClickListener {
    final ModifyOrgLevelListCallback parent;
    final String[] names;
    final JsonOrgLevelList levels;

    OrgLevelChoiceClickListener(ModifyOrgLevelListCallback o, String[] s, JsonOrgLevelList j) {
        parent = o;
        names = s;
        levels = j;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // names实为等级
        parent.activity.orgLevelView.setText(names[which]);
        // The chosen level's ID is read by the same index as names and stored in the activity's
        // newLogoUrl field.
        parent.activity.newLogoUrl = ((OrgLevel) levels.getData().get(which)).getID();
        dialog.dismiss();
    }
}
