/*
 * Handles the minus button of the purchase quantity dialog by decrementing the fragment's quantity
 * and writing it to the count field.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener{

    DecreaseClickListener(PurchaseQuantityDialogFragment fragment){
        this.fragment = fragment;
    }
    final PurchaseQuantityDialogFragment fragment;
    @Override
    public void onClick(View v) {
        fragment.quantity--;
        fragment.countEditText.setText(String.valueOf(fragment.getQuantity()));
    }
}
