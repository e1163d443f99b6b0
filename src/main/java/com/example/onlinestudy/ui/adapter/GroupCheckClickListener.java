/*
 * Applies a click on a group's check box to all goods of that group, using the state in
 * adapter.isGroupChecked.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.holder.ShopCartBiz;

class GroupCheckClickListener implements View.OnClickListener {
    final ShopCartAdapter adapter;
    final int groupPosition;

    GroupCheckClickListener(ShopCartAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        // selectGroup returns the new all-selected flag; the select-all state, the totals and the
        // rows are then refreshed in that order.
        adapter.isSelectAll = ShopCartBiz.selectGroup(adapter.mListGoods, groupPosition,adapter.isGroupChecked);
        adapter.selectAll();
        adapter.setSettleInfo();
        adapter.notifyDataSetChanged();
    }
}
