/*
 * Click handler that asks the offline application popup to run getOfflineApplyMeeting; it performs
 * no checks of its own.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;

class OffLineApplyMeetingListener implements View.OnClickListener {
    final OffLineApplyPopu popu;
    OffLineApplyMeetingListener(OffLineApplyPopu popu) {
        this.popu = popu;

    }

    @Override
    public void onClick(View v) {
        this.popu.getOfflineApplyMeeting();
    }
}
