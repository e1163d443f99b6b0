/*
 * Checks a year-month range from two date pickers and, when the range is in order, applies it to
 * the activity: label text in the primary color, startTime and endTime, and the date panel closed.
 * Only year and month are compared; days are ignored. An end before the start shows a toast and
 * leaves the panel open and every value unchanged.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.ToastUtil;

class TrainsDateRangeConfirmListener implements View.OnClickListener {
    final TrainsActivity activity;
    final DatePicker startPicker;
    final DatePicker endPicker;

    TrainsDateRangeConfirmListener(TrainsActivity activity, DatePicker startPicker, DatePicker endPicker) {
        this.activity = activity;
        this.startPicker = startPicker;
        this.endPicker = endPicker;
    }

    @Override
    public void onClick(View view) {
        // DatePicker months are zero-based, so adding 1 gives 1 to 12; the value is then padded to
        // two digits, e.g. March gives 2 + 1 = 3, which becomes "03".
        Integer month = startPicker.getMonth() + 1;
        Integer year = startPicker.getYear();
        String newMonth = null;
        String newYear = null;
        if (month.toString().length() == 1) {
            newMonth = "0" + month.toString();
        } else {
            newMonth = month.toString();
        }
        newYear = year.toString();

        // The end is compared by year first; a lower end year is rejected whatever the months are,
        // and months are compared only within the same year.
        Integer lastmonth = endPicker.getMonth() + 1;
        Integer lastyear = endPicker.getYear();
        if (lastyear < year) {
            ToastUtil.showToast("结束时间早于开始时间，请重选！");
        } else if (lastyear.intValue() == year.intValue()) {
            // Same year: equal months pass, so 2019/03 to 2019/03 is accepted, while 2019/05 to
            // 2019/03 is rejected.
            if (lastmonth < month) {
                ToastUtil.showToast("结束时间早于开始时间，请重选！");
            } else {
                String lastNewMonth = null;
                String lastNewYear = null;
                if (lastmonth.toString().length() == 1) {
                    lastNewMonth = "0" + lastmonth.toString();
                } else {
                    lastNewMonth = lastmonth.toString();
                }
                lastNewYear = lastyear.toString();
                // The label uses slashes, e.g. "2019/03 ~ 2020/01", while startTime and endTime
                // use dashes, e.g. "2019-03".
                String date = newYear + "/" + newMonth + " ~ " + lastNewYear + "/" + lastNewMonth;
                activity.timeDataView.setText(date);
                activity.timeDataView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                activity.dateLayout.setVisibility(View.GONE);
                activity.dateLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
                activity.startTime = newYear + "-" + newMonth;
                activity.endTime = lastNewYear + "-" + lastNewMonth;
            }
        } else {
            // End year later than start year: months are not compared, so 2019/11 to 2020/02 is
            // accepted.
            String lastNewMonth = null;
            String lastNewYear = null;
            if (lastmonth.toString().length() == 1) {
                lastNewMonth = "0" + lastmonth.toString();
            } else {
                lastNewMonth = lastmonth.toString();
            }
            lastNewYear = lastyear.toString();
            String date = newYear + "/" + newMonth + " ~ " + lastNewYear + "/" + lastNewMonth;
            activity.timeDataView.setText(date);
            activity.timeDataView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            activity.dateLayout.setVisibility(View.GONE);
            activity.dateLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
            activity.startTime = newYear + "-" + newMonth;
            activity.endTime = lastNewYear + "-" + lastNewMonth;
        }
    }
}
