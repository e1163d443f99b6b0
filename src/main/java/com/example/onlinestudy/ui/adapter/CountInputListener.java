/*
 * Receives the quantity confirmed in the purchase-quantity dialog and sends it to the cart update
 * endpoint for the goods of the GoodsCountClickListener that opened the dialog.
 */
package com.example.onlinestudy.ui.adapter;

import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.ui.expert.PurchaseQuantityDialogFragment;
import com.example.onlinestudy.util.LoadingDialog;

class CountInputListener implements PurchaseQuantityDialogFragment.OnCountConfirmListener {
    final GoodsCountClickListener owner;
    final PurchaseQuantityDialogFragment dialog;

    CountInputListener(GoodsCountClickListener owner, PurchaseQuantityDialogFragment dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String count) {
        // The loading dialog opened here is closed by UpdateCountCallback on both success and
        // error.
        LoadingDialog.show(owner.adapter.mContext);
        // Integer.parseInt throws NumberFormatException for text that is not a whole number; the
        // callback keeps the original string so it can store it once the update succeeds.
        ApiRequest call = OnlineStudyApi.updateCartItem(dialog.getActivity(), "/api/OperateBuyCar", owner.goods.getID(), 2, Integer.parseInt(count), new UpdateCountCallback(this,count));
        // The returned request is handed to the adapter's change listener under the tag
        // "countReq".
        owner.adapter.mChangeListener.onError(call,"countReq");
    }
}
