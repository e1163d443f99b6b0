/*
 * Handles the plus button of the purchase quantity dialog by incrementing the fragment's quantity
 * field and showing the new value in the count EditText.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener{

    IncreaseClickListener(PurchaseQuantityDialogFragment fragment){
        this.fragment = fragment;
    }
    final PurchaseQuantityDialogFragment fragment;
    @Override
    public void onClick(View v) {
        fragment.quantity++;
        fragment.countEditText.setText(String.valueOf(fragment.getQuantity()));
    }
}
