package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.ui.activity.MeetingNamelistActivity;

/**
 * Opens the participant list of the meeting this row was bound with.
 */
class MeetingNameClickListener implements View.OnClickListener {
    final MeetingAdapter adapter;
    final Product product;

    MeetingNameClickListener(MeetingAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        MeetingNamelistActivity.start(adapter.context, product.getID());
    }
}
