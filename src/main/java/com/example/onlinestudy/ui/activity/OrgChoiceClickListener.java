/*
 * Handles a pick in the organization dialog that ModifyExpertOrgListCallback opens, writing the
 * chosen name and ID into the expert activity and closing the dialog.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.Orgnazition;

import java.util.List;

class OrgChoiceClickListener implements DialogInterface.OnClickListener {
    final ModifyExpertOrgListCallback parent;
    final String[] names;
    final List organizations;

    OrgChoiceClickListener(ModifyExpertOrgListCallback o, String[] s, List ol) {
        parent = o;
        names = s;
        organizations = ol;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.orgView.setText(names[which]);
        // The list is raw, so each item is cast to Orgnazition; its index matches names.
        parent.activity.orgId = ((Orgnazition) organizations.get(which)).getID();
        dialog.dismiss();
    }
}
