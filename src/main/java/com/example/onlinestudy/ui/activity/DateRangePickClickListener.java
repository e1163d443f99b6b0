/*
 * Confirms a month range chosen on two date pickers on the fore-show screen. If the end comes
 * before the start, it shows a toast and leaves the panel open. Otherwise it writes a "YYYY/MM ~
 * YYYY/MM" label in colorPrimary, hides the date panel and stores "YYYY-MM" start and end strings
 * on the activity.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;
import com.example.onlinestudy.util.ToastUtil;

 class DateRangePickClickListener implements View.OnClickListener {
   private final ForeShowActivity activity;
   private final DatePicker startPicker;
   private final DatePicker endPicker;

   DateRangePickClickListener(ForeShowActivity activity, DatePicker startPicker, DatePicker endPicker) {
      this.activity = activity;
      this.startPicker = startPicker;
      this.endPicker = endPicker;
   }

   @Override public void onClick(View v) {
      Integer startMonth;
      Integer startYear;
      String startMonthValue;
      String startYearValue;
      // DatePicker months are zero-based, so 1 is added: index 2 becomes month 3, which is padded
      // below to "03".
      startMonth = startPicker.getMonth() + 1;
      startYear = startPicker.getYear();
      if (startMonth.toString().length() == 1) {
         startMonthValue = "0" + startMonth.toString();
      } else {
         startMonthValue = startMonth.toString();
      }
      startYearValue = startYear.toString();

      Integer endMonth = endPicker.getMonth() + 1;
      Integer endYear = endPicker.getYear();
      // An equal year and month passes, so a single-month range is accepted; only an earlier year,
      // or the same year with an earlier month, is refused.
      if (endYear < startYear) {
         ToastUtil.showToast("结束时间早于开始时间，请重选！");
      } else if (endYear.intValue() == startYear.intValue() && endMonth < startMonth) {
         ToastUtil.showToast("结束时间早于开始时间，请重选！");
      } else {
         String endMonthValue;
         String endYearValue;
         if (endMonth.toString().length() == 1) {
            endMonthValue = "0" + endMonth.toString();
         } else {
            endMonthValue = endMonth.toString();
         }
         endYearValue = endYear.toString();
         String dateRange = startYearValue + "/" + startMonthValue + " ~ " + endYearValue + "/"
             + endMonthValue;
         activity.timeDataText.setText(dateRange);
         activity.timeDataText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
         activity.dateLayout.setVisibility(View.GONE);
         activity.dateLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
         // With start month 3 and end month 11 of year Y, the label reads "Y/03 ~ Y/11" and these
         // fields become "Y-03" and "Y-11".
         activity.startTime = startYearValue + "-" + startMonthValue;
         activity.endTime = endYearValue + "-" + endMonthValue;
      }
   }
}
