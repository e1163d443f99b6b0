/*
 * Click handler that closes the expert list layer through its onClosePopu method.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class ExpertListCloseListener implements View.OnClickListener {
    final ExpertListLayer layer;
    ExpertListCloseListener(ExpertListLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        this.layer.onClosePopu();
    }
}
