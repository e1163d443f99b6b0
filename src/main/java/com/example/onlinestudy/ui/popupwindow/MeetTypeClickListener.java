/*
 * Handles a click on one meeting-type option in the online-apply popup. It writes that type's fee,
 * buy type and tip into the popup's shared views and fields, then updates which option looks
 * selected.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.MeetType;

class MeetTypeClickListener implements View.OnClickListener {
    final OnlineApplyPopu popup;
    final MeetType meetType;
    final TextView textView;
    final boolean selected;

    MeetTypeClickListener(OnlineApplyPopu popup, MeetType meetType, TextView textView, boolean selected) {
        this.popup = popup;
        this.meetType = meetType;
        this.textView = textView;
        this.selected = selected;
    }

    @Override
    public void onClick(View view) {
        popup.mTvPrice.setText(String.format(popup.mContext.getString(R.string.RMB_count), meetType.getFee()));
        // Concatenating with an empty string stores the buy type as text in the popup's field.
        popup.mMeetStyle = meetType.getBuyType() + "";
        popup.mTvMeetTip.setText(meetType.getTip());
        // The selected flag was fixed when this listener was created and is passed on as is, not
        // worked out again on each click.
        popup.setOnclickEnable(popup.textViews, textView, selected);
    }
}
