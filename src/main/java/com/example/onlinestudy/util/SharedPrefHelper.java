/*
 * Static typed read and write access to one private preferences file, PREFS_NAME, reopened through
 * the given Context on every call. For booleans, ints and longs the getters ending in 2 use fixed
 * defaults and those ending in 3 take a caller default; for strings it is reversed: getString2
 * takes a default and getString3 returns an empty string.
 */
package com.example.onlinestudy.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefHelper {
	
	private static final String PREFS_NAME = "24HMBapp";
	
	public static final String KEY_FIRST_OPEN = "first_open";

	
	public static final String KEY_VERSION = "version";
	
	public static final String KEY_APP_OPEN_TIME = "app_open_time";
	
	/**
	 * 604,800,000 ms, computed in long arithmetic.
	 */
	public static final long ONE_WEEK_MILLIS = 1000L * 60 * 60* 24 * 7;	
	
	
	public static String getString3(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getString(key, "");

	}

	public static String getString2(Context context, String key,
			String defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getString(key, defaultValue);
	}

	public static void putString(Context context, String key,
			String value) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);

		// commit blocks until the write is stored and returns a success flag that is ignored here;
		// the same holds for the other put methods.
		editor.commit();

	}

	public static Boolean getBoolean2(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getBoolean(key, false);

	}
	
	/**
	 * defValue is unboxed, so it must not be null.
	 */
	public static Boolean getBoolean3(Context context, String key, Boolean defValue) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getBoolean(key, defValue);

	}

	/**
	 * value is unboxed as well, so it must not be null.
	 */
	public static void putBoolean(Context context, String key,
			Boolean value) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);

		editor.commit();

	}

	public static int getInt2(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// -1 when the key is missing, so a stored -1 looks the same as no value.
		return settings.getInt(key, -1);

	}
	
	public static int getInt3(Context context, String key, int defValue) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getInt(key, defValue);

	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);

		editor.commit();

	}

	public static long getLong2(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Same -1 fallback as getInt2.
		return settings.getLong(key, -1);

	}
	
	public static long getLong3(Context context, String key, long defValue) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getLong(key, defValue);

	}

	public static void putLong(Context context, String key, long value) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);

		editor.commit();

	}

}
