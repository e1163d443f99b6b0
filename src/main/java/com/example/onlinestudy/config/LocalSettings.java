/*
 * Keeps values of this install in the private preferences file PREFS_NAME, reached through the
 * application instance.
 */
package com.example.onlinestudy.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.onlinestudy.base.CustomApplication;

/**
 * Settings of this install that outlive a logout, such as the last version check.
 */
public class LocalSettings extends BasePreferences {

    public static final String PREFS_NAME = "24hmb_local";
    public static final String KEY_LAST_CHECK_TIME = "last_check_time";

    /**
     * Returns 0 until a check time has been stored, so a fresh install reads as never checked.
     */
    public long getLastCheckTime() {
        return get(KEY_LAST_CHECK_TIME, 0L);
    }

    public void setLastCheckTime(long time) {
        put(KEY_LAST_CHECK_TIME, time);
    }

    @Override
    public SharedPreferences getPreferences() {
        // Context.MODE_PRIVATE keeps the file to this app.
        return CustomApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
