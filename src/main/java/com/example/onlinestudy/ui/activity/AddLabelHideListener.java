package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.widget.AutoLabelUI;

/**
 * Hides the hint when the label widget reports onHide.
 */
class AddLabelHideListener implements AutoLabelUI.AutoLabelRefreshListener {
    final AddLableActivity activity;
    AddLabelHideListener(final AddLableActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onHide(){
            activity.hintView.setVisibility(View.GONE);
        }
}
