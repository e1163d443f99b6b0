/*
 * Holds the owning AddLableActivity and, on each refresh callback, sets its labelLayout to GONE,
 * so the area also gives up its layout space instead of only turning invisible.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.widget.AutoLabelUI;

/**
 * Hides the chosen-label area when the label widget reports onRefresh.
 */
class AddLabelHideListener implements AutoLabelUI.AutoLabelRefreshListener {
    final AddLableActivity activity;
    AddLabelHideListener(final AddLableActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onRefresh(){
            activity.labelLayout.setVisibility(View.GONE);
        }
}
