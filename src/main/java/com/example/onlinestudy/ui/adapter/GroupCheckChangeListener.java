/*
 * Stores the latest checked state of a group's check box in the adapter's shared isGroupChecked
 * field, which GroupCheckClickListener passes on when that box is clicked.
 */
package com.example.onlinestudy.ui.adapter;

import android.widget.CompoundButton;

class GroupCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ShopCartAdapter adapter;

    GroupCheckChangeListener(ShopCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        adapter.isGroupChecked = b;
    }
}
