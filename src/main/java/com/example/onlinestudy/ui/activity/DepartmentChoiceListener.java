/*
 * Handles a tap in the department single-choice dialog. It puts the chosen name into the
 * certification activity's departmentText and the matching ID into departmentId, then closes the
 * dialog.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.model.Department;
import com.example.onlinestudy.model.JsonDepartmentList;

class DepartmentChoiceListener implements DialogInterface.OnClickListener {
    final DepartmentListCallback parent;
    final String[] items;
    final JsonDepartmentList result;

    DepartmentChoiceListener(DepartmentListCallback departmentListCallback, String[] strArr, JsonDepartmentList jsonDepartmentList) {
        this.parent = departmentListCallback;
        this.items = strArr;
        this.result = jsonDepartmentList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index which is used for both items and result.getData(). DepartmentListCallback
        // fills items from that list in the same order, so each label matches its ID.
        this.parent.activity.departmentText.setText(this.items[which]);
        this.parent.activity.departmentId = ((Department) this.result.getData().get(which)).getID();
        dialog.dismiss();
    }
}
