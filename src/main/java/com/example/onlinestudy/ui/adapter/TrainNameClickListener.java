/*
 * Opens TrainNameListActivity for the product of the tapped participant-list link.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.ui.activity.TrainNameListActivity;

/**
 * adapter中培训名单的点击事件
 *
 */

class TrainNameClickListener implements View.OnClickListener {
    final MeetingAdapter2 adapter;
    final Product product;

    TrainNameClickListener(MeetingAdapter2 meetingAdapter, Product product) {
        adapter = meetingAdapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context starts the activity, and the product's ID identifies which list to
        // show.
        TrainNameListActivity.start(adapter.context, product.getID());
    }
}
