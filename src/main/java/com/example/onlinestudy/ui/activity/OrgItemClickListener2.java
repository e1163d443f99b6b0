/*
 * Returns an organization picked from the search view's suggestions to the calling screen.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.model.Orgnazition;

class OrgItemClickListener2 implements AdapterView.OnItemClickListener {
    final SelectOrgActivity activity;

    OrgItemClickListener2(SelectOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Log.e(">>>", "searchView.setOnItemClickListener");
        // Position i indexes the search view's own adapter, not orgAdapter. The item therefore
        // comes from the list that OrgListCallback installed there.
        Orgnazition item = (Orgnazition) this.activity.searchView.getmAdapter().getItem(i);
        Intent intent = new Intent();
        intent.putExtra("orgName", item.getOrgName());
        intent.putExtra("orgId", item.getID());
        // Result code 16091 with the orgName and orgId extras matches the reply
        // OrgListItemClickListener sends, so the caller gets the same shape from either pick path.
        this.activity.setResult(16091, intent);
        this.activity.finish();
    }
}
