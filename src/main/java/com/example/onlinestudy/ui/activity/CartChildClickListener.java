package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.example.onlinestudy.model.ShopCart;

class CartChildClickListener implements ExpandableListView.OnChildClickListener {
    final ShopCartActivity activity;

    CartChildClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        // i is the shop index and i2 the goods index inside it, in the adapter's list as shown. The
        // tap opens the video for that goods' meeting.
        VideoPlayActivity.launch(this.activity, ((ShopCart.Goods) this.activity.adapter.getChild(i, i2)).getMeetID());
        return true;
    }
}
