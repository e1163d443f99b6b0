package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OnlineApplyIncreaseListener implements View.OnClickListener {
    final OnlineApplyPopu popup;

    OnlineApplyIncreaseListener(OnlineApplyPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        int count = Integer.valueOf(popup.mEtCount.getText().toString().trim()) + 1;
        popup.mEtCount.setText(count + "");
    }
}
