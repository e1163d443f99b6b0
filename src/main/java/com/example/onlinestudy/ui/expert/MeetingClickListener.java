/*
 * Opens video playback for the product behind a meeting card's cover image. A product whose ID is
 * empty or null is skipped, so clicking it does nothing.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.example.onlinestudy.util.StringUtil;

class MeetingClickListener implements View.OnClickListener {
    final MainFragment fragment;
    final Product product;

    MeetingClickListener(MainFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtil.isEmptyOrNull(product.getID())) {
            VideoPlayActivity.launch(fragment.getActivity(), product.getID());
        }
    }
}
