/*
 * Applies the select-all checkbox to the cart adapter after the box has already toggled, selecting
 * all goods when ticked and clearing all when unticked.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class CheckAllClickListener implements View.OnClickListener {
    final ShopCartActivity activity;

    CheckAllClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.selectAllCheckBox.isChecked()) {
            // An empty cart has nothing to select, so the tick is undone instead.
            if (this.activity.adapter.getCurrentList().size() > 0) {
                this.activity.adapter.selectOrCancelAll(true);
            } else {
                this.activity.selectAllCheckBox.setChecked(false);
            }
        } else {
            this.activity.adapter.selectOrCancelAll(false);
        }
    }
}
