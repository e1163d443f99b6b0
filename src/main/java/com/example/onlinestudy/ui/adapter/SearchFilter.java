/*
 * Filters a SearchAdapter's typeAheadData down to the entries that start with the typed text,
 * ignoring case, and replaces the adapter's data with that list. performFiltering builds the list,
 * and publishResults installs it and refreshes the adapter.
 */
package com.example.onlinestudy.ui.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

class SearchFilter extends Filter {
    final SearchAdapter adapter;

    SearchFilter(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults filterResults = new FilterResults();
        // For empty or null input, values stays null, so publishResults leaves the adapter's
        // current data unchanged.
        if (!TextUtils.isEmpty(constraint)) {
            // Retrieve the autocomplete results.
            List<String> searchData = new ArrayList<String>();

            for (String string : adapter.typeAheadData) {
                // Both sides are lowercased before the prefix test. For example, "Be" matches
                // "beijing" and "BEI" but not "abe".
                if (string.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                    searchData.add(string);
                }
            }

            // Assign the data to the FilterResults
            filterResults.values = searchData;
            filterResults.count = searchData.size();
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence contraint, FilterResults results) {
        // Android's Filter calls this on the UI thread, so the adapter's data is only swapped
        // there.
        if (results.values != null) {
            adapter.data = (ArrayList<String>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
