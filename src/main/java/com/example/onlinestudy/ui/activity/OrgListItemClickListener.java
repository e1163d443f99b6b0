/*
 * Returns the tapped organization from the main list to the calling screen. Its name and ID go
 * into extras under orgName and orgId, the result is set with code 16091, and the activity
 * finishes. Position i indexes orgAdapter.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.model.Orgnazition;

class OrgListItemClickListener implements AdapterView.OnItemClickListener {
    final SelectOrgActivity activity;

    OrgListItemClickListener(SelectOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Orgnazition orgnazition = (Orgnazition) this.activity.orgAdapter.getItem(i);
        Intent intent = new Intent();
        intent.putExtra("orgName", orgnazition.getOrgName());
        intent.putExtra("orgId", orgnazition.getID());
        this.activity.setResult(16091, intent);
        this.activity.finish();
    }
}
