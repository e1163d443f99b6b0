/*
 * Handles a pick in the department dialog that ModifyExpertDepartListCallback opens, writing the
 * chosen name and ID into the expert activity reached through that callback's activity field, then
 * closing the dialog.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.Department;
import com.example.onlinestudy.model.JsonDepartmentList;

class DepartChoiceClickListener implements DialogInterface.OnClickListener {
    final ModifyExpertDepartListCallback parent;
    final String[] names;
    final JsonDepartmentList departments;

    /**
     * names and departments must share one order, because the same which index reads both.
     */
    DepartChoiceClickListener(ModifyExpertDepartListCallback o, String[] s, JsonDepartmentList d) {
        parent = o;
        names = s;
        departments = d;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // names其实是departments的name
        parent.activity.departmentView.setText(names[which]);
        parent.activity.departmentId = ((Department) departments.getData().get(which)).getID();
        dialog.dismiss();
    }
}
