package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OnlineApplyDecreaseListener implements View.OnClickListener {
    final OnlineApplyPopu popup;

    OnlineApplyDecreaseListener(OnlineApplyPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        int count = Integer.valueOf(popup.mEtCount.getText().toString().trim());
        if (count > 1) {
            count--;
            popup.mEtCount.setText(count + "");
        }
    }
}
