/*
 * Maps the spinner's text choice to the fragment's isFee code and reloads the product list. 全部
 * gives "1", 收费 gives "2" and 免费 gives "3", and any other text is ignored.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;
import android.widget.AdapterView;

class SubjectSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TypeFragment fragment;

    SubjectSpinnerListener(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String subject = parent.getItemAtPosition(position).toString();
        if ("全部".equals(subject)) {
            fragment.isFee = "1";
            // The first time 全部 is selected, only firstLoad is cleared and nothing reloads. Later
            // selections clear the product adapter and refresh from the loader.
            if (!fragment.firstLoad) {
                fragment.productAdapter.clear();
                fragment.pageLoader.onRefresh();
            }
            fragment.firstLoad = false;
        } else if ("收费".equals(subject)) {
            fragment.isFee = "2";
            fragment.productAdapter.clear();
            fragment.pageLoader.onRefresh();
        } else if ("免费".equals(subject)) {
            fragment.isFee = "3";
            fragment.productAdapter.clear();
            fragment.pageLoader.onRefresh();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
