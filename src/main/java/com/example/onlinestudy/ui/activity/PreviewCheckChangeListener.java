/*
 * Forwards every checked-state change of the bound button in PreviewActivity to
 * previewFragment.selectCurrent with the new state; it keeps no state of its own.
 */
package com.example.onlinestudy.ui.activity;

import android.widget.CompoundButton;

class PreviewCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PreviewActivity activity;
    PreviewCheckChangeListener(final PreviewActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView,final boolean isChecked){
            activity.previewFragment.selectCurrent(isChecked);
        }
}
