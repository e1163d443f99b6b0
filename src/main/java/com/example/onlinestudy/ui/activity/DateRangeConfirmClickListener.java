/*
 * Reads a start and an end month from two DatePickers and rejects, with a toast, a range whose end
 * is earlier than its start. A valid range is written to the activity as a label of the form
 * year/MM ~ year/MM in the primary colour, and as startTime and endTime in year-MM form. The panel
 * closes only for a valid range, so after an error the user stays in it to pick again. Days are
 * ignored.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.ToastUtil;

class DateRangeConfirmClickListener implements View.OnClickListener {
    final MeetingOnOffLineActivity activity;
    final DatePicker startPicker;
    final DatePicker endPicker;

    DateRangeConfirmClickListener(MeetingOnOffLineActivity activity, DatePicker startPicker, DatePicker endPicker) {
        this.activity = activity;
        this.startPicker = startPicker;
        this.endPicker = endPicker;
    }

    @Override
    public void onClick(View view) {
        // getMonth is zero-based, so 1 is added. Month index 2 gives 3, which becomes "03" because
        // its text is one digit long.
        Integer startMonth = Integer.valueOf(this.startPicker.getMonth() + 1);
        Integer startYear = Integer.valueOf(this.startPicker.getYear());
        String startMonthText;
        if(startMonth.toString().length() == 1) {
            startMonthText = "0" + startMonth.toString();
        } else {
            startMonthText = startMonth.toString();
        }

        String startYearText = startYear.toString();
        Integer endMonth = Integer.valueOf(this.endPicker.getMonth() + 1);
        Integer endYear = Integer.valueOf(this.endPicker.getYear());
        // Years are compared first, then months within the same year. An end month equal to the
        // start month in the same year passes, so a one-month range is allowed.
        if(endYear.intValue() < startYear.intValue()) {
            ToastUtil.showToast("结束时间早于开始时间，请重选！");
        } else if(endYear.intValue() == startYear.intValue() && endMonth.intValue() < startMonth.intValue()) {
            ToastUtil.showToast("结束时间早于开始时间，请重选！");
        } else {
            String endMonthText;
            if(endMonth.toString().length() == 1) {
                endMonthText = "0" + endMonth.toString();
            } else {
                endMonthText = endMonth.toString();
            }

            String endYearText = endYear.toString();
            // The label uses "/" and a tilde, while the stored startTime and endTime use "-". Both
            // keep the zero padding.
            String rangeText = startYearText + "/" + startMonthText + " ~ " + endYearText + "/" + endMonthText;
            this.activity.timeText.setText(rangeText);
            this.activity.timeText.setTextColor(ContextCompat.getColor(this.activity, R.color.colorPrimary));
            this.activity.datePopupLayout.setVisibility(8);
            this.activity.datePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(this.activity));
            // The fields are set only for a valid range. ResetDatePanelClickListener clears them
            // back to empty strings.
            this.activity.startTime = startYearText + "-" + startMonthText;
            this.activity.endTime = endYearText + "-" + endMonthText;
        }

    }
}
