/*
 * Click handler that closes the city popup through its onClosePopu method.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class CityCloseListener implements View.OnClickListener {
    final CityPopu popu;
    CityCloseListener(CityPopu popu) {
        this.popu = popu;
    }

    @Override
    public void onClick(View v) {
        this.popu.onClosePopu();
    }
}
