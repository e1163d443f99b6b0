/*
 * Turns server time strings in the yyyy-MM-dd HH:mm:ss form into display text: a relative age, a
 * time of day, a date, or a course date range. It can also give the current time as millis, as a
 * Timestamp string or as a formatted string. Parsing uses the device's default time zone, and a
 * parse failure is printed and returned as an empty string instead of being thrown.
 * ButtonCountDownTimer drives the label and clickability of a verification-code button during a
 * countdown.
 */
package com.example.onlinestudy.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;

import com.example.onlinestudy.R;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//时间的转换工具类
public class DateUtil {
    /**
     * Age thresholds in seconds, compared with the whole seconds that have passed since the source
     * time.
     */
    private static final long MINUTE_SECS = 60;
    private static final long HOUR_SECS = 3600;
    private static final long DAY_SECS = 3600 * 24;
    private static final long TWO_DAY_SECS = 3600 * 48;

    /**
     * 输入时间生成相对时间描述
     *
     * @param sourceTime 输入时间字符串{@code}2016-05-03 12:00:00{@code}
     * @return 返回一个表示相对时间的字符串
     */
    public static String formatRelativeTime(String sourceTime) {
        String ret;
        // Null, empty and the literal text null all give an empty result.
        if (StringUtil.isEmptyOrNull(sourceTime)) {
            return "";
        }
        Date date = null;
        SimpleDateFormat sdfOne = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdfOne.parse(sourceTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Both instants are cut to whole seconds so the thresholds below apply directly.
        long targetUnix = date.getTime() / 1000;
        long nowUnix = new Date().getTime() / 1000;
        long sourceTimeLong = nowUnix - targetUnix;

        //超过2天显示日期
        if (sourceTimeLong / TWO_DAY_SECS >= 1) {
            ret = formatDate(sourceTime);
        } else if (sourceTimeLong / MINUTE_SECS >= 1){
            if (sourceTimeLong / DAY_SECS >= 1){
                ret = "1天前";
            }else if (sourceTimeLong / HOUR_SECS >= 1){
                ret = sourceTimeLong / HOUR_SECS + "小时前";
            }else {
                ret = sourceTimeLong / MINUTE_SECS + "分钟前";
            }
        }else if (sourceTimeLong / MINUTE_SECS < 1){
            ret = "刚刚";
        } else {
            ret = formatDate(sourceTime);
        }
        return ret;
    }

    //获得当前时间戳（long）
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    //获得当前时间戳
    public static String getCurrentTimestamp() {
        // Timestamp.toString adds a fractional-seconds part, unlike getCurrentDateTime.
        long currentTime = getCurrentMillis();
        Timestamp ts = new Timestamp(currentTime);
        return ts.toString();
    }

    //得到当前时间
    public static String getCurrentDateTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(date);
        return time;
    }

    //时间转换
    public static String formatHourMinute(String sourceTime) {
        String ret = "";
        if (TextUtils.isEmpty(sourceTime)) {
            return ret;
        }
        Date date = null;
        SimpleDateFormat sdfOne = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdfOne.parse(sourceTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return ret;
        }
        // Only the hour and minute of the parsed time are kept; an empty or unparsable input gives
        // an empty string.
        SimpleDateFormat sdfTwo = new SimpleDateFormat("HH:mm");
        ret = sdfTwo.format(date);
        return ret;
    }

    //时间转换
    public static String formatDate(String sourceTime) {
        //时间转换， 2016-05-03 10:10:00 -> 2016-05-03
        String ret;
        if (StringUtil.isEmptyOrNull(sourceTime)) {
            return "";
        }
        Date date = null;
        SimpleDateFormat sdfOne = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sdfOne.parse(sourceTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Drops the time of day and keeps year, month and day.
        SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy-MM-dd");
        ret = sdfTwo.format(date);
        return ret;
    }

    //课程时间转换
    public static String formatDateRange(String beginTime, String endTime) {
        Date beginDate = null;
        Date endDate = null;
        String ret;
        // A begin time alone gives one dotted date and a begin plus an end give a range. A missing
        // begin gives an empty string whatever the end is.
        if (!TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)) { //当结束时间不存在时
            // DateFormat.parse reads from the start and ignores trailing text, so a full date-time
            // string is also accepted and its time is dropped.
            SimpleDateFormat sdfOne = new SimpleDateFormat("yyyy-MM-dd");
            try {
                beginDate = sdfOne.parse(beginTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
            SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy.MM.dd");
            ret = sdfTwo.format(beginDate);
        } else if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) { //当开始时间和结束时间都有时
            SimpleDateFormat sdfOne = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfTwo = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfThree = new SimpleDateFormat("yyyy-MM-dd");
            try {
                beginDate = sdfOne.parse(beginTime);
                beginDate = sdfTwo.parse(beginTime);
                endDate = sdfThree.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
            SimpleDateFormat sdfFour = new SimpleDateFormat("yyyy.MM.dd");
            String beginTimeStr = sdfFour.format(beginDate);
            SimpleDateFormat sdfFive = new SimpleDateFormat("MM.dd");
            String beginDateOnly = sdfFive.format(beginDate);
            SimpleDateFormat sdfSix = new SimpleDateFormat("MM.dd");
            String endDataOnly = sdfSix.format(endDate);
            // Only month and day are compared: equal month-days show just the begin date,
            // otherwise the form is yyyy.MM.dd - MM.dd, and the end year never appears.
            if (StringUtil.isEqual(beginDateOnly, endDataOnly)) {
                ret = beginTimeStr;
            } else {
                ret = beginTimeStr + " - " + endDataOnly;
            }
        } else {
            ret = "";
        }
        return ret;
    }

    /**
     * Locks the button and shows a seconds label on a gray background while ticking, then restores
     * the original text, clickability and a green background on finish; start() must be called to
     * run it.
     */
    public static class ButtonCountDownTimer extends CountDownTimer {

        Button button;

        public ButtonCountDownTimer(long millisInFuture, long countDownInterval, Button button) {
            super(millisInFuture, countDownInterval);
            this.button = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.setClickable(false);
            // Integer division drops the part second, so 59500 ms left shows 59.
            button.setText(millisUntilFinished / 1000 + "秒后重新获取");
            button.setBackgroundResource(R.drawable.gray_corners);
        }

        @Override
        public void onFinish() {
            button.setText("获取验证码");
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.green_cornerslrs);
        }
    }
}
