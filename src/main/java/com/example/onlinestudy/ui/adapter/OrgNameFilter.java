/*
 * Filters OrgSearchAdapter's orgNameList by a case-insensitive name prefix and swaps the matches
 * into the adapter's data. android.widget.Filter runs performFiltering off the main thread and
 * publishResults on it, which is why the notify happens in publishResults.
 */
package com.example.onlinestudy.ui.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.example.onlinestudy.model.Orgnazition;

import java.util.ArrayList;

/**
 * 重写performFiltering方法加上我们自己的过滤规则即可
 */
class OrgNameFilter extends Filter {
    final OrgSearchAdapter adapter;

    OrgNameFilter(OrgSearchAdapter orgSearchAdapter) {
        adapter = orgSearchAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // For an empty or null constraint, values stays null. publishResults then leaves the
        // current data in place instead of restoring the full list.
        if (!TextUtils.isEmpty(constraint)) {

            ArrayList<Orgnazition> FilteredArrayList = new ArrayList<>();

            for (Orgnazition orgnazition : adapter.orgNameList) {
                // This is a prefix test, not a substring test. For example, "ab" matches "Abc" but
                // not "xab".
                if (orgnazition.getOrgName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                    FilteredArrayList.add(orgnazition);
                }
            }
            results.values = FilteredArrayList;
            results.count = FilteredArrayList.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results.values != null) {
            // The adapter's data is replaced with the new list rather than updated in place, and
            // the full list is redrawn.
            adapter.data = (ArrayList<Orgnazition>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
