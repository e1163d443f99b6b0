/*
 * Opens the expert detail screen for a tapped list item, passing the expert's ID and user ID.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

import com.example.onlinestudy.callback.ItemClickListener;
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.ui.activity.ExpertDetailActivity;

class ExpertItemClickListener implements ItemClickListener {
    final ExpertListLayer layer;
    ExpertItemClickListener(ExpertListLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onItemClick(Object myItemInfo, View view, int pos) {
        // The adapter must supply Expert items; any other type throws ClassCastException here.
        Expert material = (Expert) myItemInfo;
        ExpertDetailActivity.start(this.layer.mContext, material.getID(), material.getUserID());
    }
}
