/*
 * Click handler that closes the watching-users layer through its onClosePopu method.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class WatchUserCloseListener implements View.OnClickListener {
    final WatchUserLayer layer;

    WatchUserCloseListener(WatchUserLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClick(View v) {
        this.layer.onClosePopu();
    }
}
