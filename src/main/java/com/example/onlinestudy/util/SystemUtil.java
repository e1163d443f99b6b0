/*
 * Static helpers for device and app details, keyboard hiding, a debug-flag check and a click
 * debounce. init stores a context and the telephony service in static fields. getDeviceId,
 * getVersionName, getVersionCode and getChannel read those fields, so init must run before any of
 * them. The last accepted click time is one static value shared by every caller.
 */
package com.example.onlinestudy.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

//系统工具类
public class SystemUtil {
    private static final String LOG_TAG = "SystemUtil";
    private static Context context;
    private static TelephonyManager telephonyManager;
    private static long lastClickTime;

    //系统工具类初始化，获得设备信息管理器
    public static void init(Context ctx) {
        context = ctx;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    //获得设备id，为空时用当前时间代替
    public static String getDeviceId() {
        // Falls back to the current time in millis, so when the device id is empty each call can
        // return a different value.
        String deviceId = telephonyManager.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = String.valueOf(System.currentTimeMillis());
        }
        return deviceId;
    }

    //得到版本名
    public static String getVersionName() {
        // Stays null if the package lookup fails.
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (NameNotFoundException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        return versionName;
    }

    //获得版本码
    public static int getVersionCode() {
        // -1 means the package lookup failed.
        int verCode = -1;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            verCode = packageInfo.versionCode;
        } catch (NameNotFoundException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
        return verCode;
    }

    //得到设备型号
    public static String getDeviceModel() {
        // Joins manufacturer and model with an underscore, e.g. M and N give M_N.
        return android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL;
    }

    //得到系统版本
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    //得到渠道
    public static String getChannel() {
        // Uses the context stored by init.
        return ChannelUtil.getChannel(context);
    }

    //隐藏键盘
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the hide only while the input method is active, using the activity's decor view
        // window token.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //隐藏键盘
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 用于检测当前是否运行在调试模式
     *
     * @param context context
     * @return boolean
     */
    public static boolean isDebuggable(Context context) {
        boolean flag;
        try {
            int i = context.getApplicationInfo().flags;
            // Tests the 0x2 bit of the application flags; any exception gives false.
            flag = (i & 2) != 0;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    //是否是重复点击
    public static boolean isRepeatClick() {
        // A click within 800 ms after the last accepted one is a repeat and does not reset the
        // window. With the last accept at 1000 ms, a click at 1500 is a repeat and one at 1900 is
        // accepted and becomes the new mark. A difference of 0 or a negative one counts as a new
        // click.
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - lastClickTime;
        if (0 < timeDifference && timeDifference < 800) {
            flag = true;
        }
        else {
            lastClickTime = currentTime;
        }
        return flag;
    }

}
