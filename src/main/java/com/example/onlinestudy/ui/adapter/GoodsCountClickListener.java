/*
 * Opens the purchase-quantity dialog for one goods row, prefilled with its current count. It keeps
 * the row's group and child positions so that the update callback can find the goods again.
 */
package com.example.onlinestudy.ui.adapter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.ShopCart;
import com.example.onlinestudy.ui.expert.PurchaseQuantityDialogFragment;

class GoodsCountClickListener implements View.OnClickListener {
    final ShopCartAdapter adapter;
    final ShopCart.Goods goods;
    final int groupPosition;
    final int childPosition;

    GoodsCountClickListener(ShopCartAdapter adapter, ShopCart.Goods goods, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.goods = goods;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        PurchaseQuantityDialogFragment questionDialog = new PurchaseQuantityDialogFragment();
        questionDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        // The dialog starts from the goods' current count, so confirming without a change sends
        // that same count back.
        questionDialog.setQuantity(Integer.valueOf(goods.getCount()));
        // The listener gets the dialog so it can use the dialog's activity when it sends the
        // request.
        questionDialog.setListener(new CountInputListener(this, questionDialog));
        // The cast requires mContext to be a FragmentActivity; any other context throws
        // ClassCastException here.
        questionDialog.show(((FragmentActivity) adapter.mContext).getSupportFragmentManager(), "PurchaseQuantityDialogFragment");
    }
}
