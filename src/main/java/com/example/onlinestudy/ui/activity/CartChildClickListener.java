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
        // i is the shop index and i2 the goods index inside it. The tap opens the video for that
        // goods' meeting.
        VideoPlayActivity.launch(this.activity, ((ShopCart.Goods) this.activity.shopCarts.get(i).getGoods().get(i2)).getMeetID());
        return true;
    }
}
