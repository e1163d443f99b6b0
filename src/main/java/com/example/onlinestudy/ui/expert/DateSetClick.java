/*
 * Applies the range chosen on two DatePickers. It reads the year and month from each and rejects a
 * range whose end comes before its start. Otherwise it writes the range to the time label and to
 * startTime and endTime, then hides the date popup.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.ToastUtil;

class DateSetClick implements View.OnClickListener {
    final TypeFragment fragment;
    final DatePicker startPicker;
    final DatePicker endPicker;

    DateSetClick(TypeFragment fragment, DatePicker startPicker, DatePicker endPicker) {
        this.fragment = fragment;
        this.startPicker = startPicker;
        this.endPicker = endPicker;
    }

    @Override
    public void onClick(View v) {
        // DatePicker months are zero-based, so one is added. A start month index of 2 becomes 3
        // and is then padded to "03".
        Integer month1 = startPicker.getMonth() + 1;
        Integer year1 = startPicker.getYear();
        String month1S = month1.toString();
        String year1S = year1.toString();
        if (month1S.length() == 1) {
            month1S = "0" + month1.toString();
        } else {
            month1S = month1.toString();
        }

        // month1 and year1 now hold the end picker's values, so the start survives only as year1S
        // and month1S.
        month1 = endPicker.getMonth() + 1;
        year1 = endPicker.getYear();
        String month2S = month1.toString();
        String year2S = year1.toString();

        // Only year and month are compared, so an end in the same month as the start passes. A
        // rejected range leaves the fragment unchanged.
        if (year1 < Integer.parseInt(year1S)) {
            ToastUtil.showToast("结束时间早于开始时间，请重选！");
            return;
        } else if (year1 == Integer.parseInt(year1S) && month1 < Integer.parseInt(month1S)) {
            ToastUtil.showToast("结束时间早于开始时间，请重选！");
            return;
        }

        if (month2S.length() == 1) {
            month2S = "0" + month1.toString();
        } else {
            month2S = month1.toString();
        }
        // The label takes the form yyyy/MM ~ yyyy/MM, while startTime and endTime below use
        // yyyy-MM.
        String time = year1S + "/" + month1S + " ~ " + year2S + "/" + month2S;
        fragment.timeText.setText(time);
        fragment.timeText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorPrimary));
        fragment.datePopup.setVisibility(View.GONE);
        fragment.datePopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        fragment.startTime = year1S + "-" + month1S;
        fragment.endTime = year2S + "-" + month2S;
    }
}
