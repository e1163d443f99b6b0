/*
 * Applies a click on one goods check box to the cart: that item is selected or cleared using the
 * state held in adapter.isChildChecked, the result is stored, and then the select-all state, the
 * settle totals and the list are refreshed.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.holder.ShopCartBiz;

class ChildCheckClickListener implements View.OnClickListener {

    final ShopCartAdapter adapter;
    final int groupPosition;
    final int childPosition;

    ChildCheckClickListener(ShopCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // ShopCartBiz.selectOne returns the new all-selected flag, which is kept in isSelectAll
        // for the selectAll call that follows.
        adapter.isSelectAll = ShopCartBiz.selectOne(adapter.mListGoods, groupPosition, childPosition,adapter.isChildChecked);
        adapter.selectAll();
        adapter.setSettleInfo();
        adapter.notifyDataSetChanged();
    }
}
