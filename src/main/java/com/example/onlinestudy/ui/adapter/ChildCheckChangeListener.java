/*
 * Stores the latest checked state of a goods check box in the adapter's shared isChildChecked
 * field, which ChildCheckClickListener passes on when that box is clicked.
 */
package com.example.onlinestudy.ui.adapter;

import android.widget.CompoundButton;

class ChildCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ShopCartAdapter adapter;

    ChildCheckChangeListener(ShopCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adapter.isChildChecked = isChecked;
    }


}
