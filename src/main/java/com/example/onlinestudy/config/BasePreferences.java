/*
 * Subclasses supply the SharedPreferences file through getPreferences and get typed reads and
 * writes over it. Every call fetches the preferences again, so the choice of file lives in one
 * place.
 */
package com.example.onlinestudy.config;

import android.content.SharedPreferences;

/**
 * A typed view over one SharedPreferences file; each subclass names its file.
 */
public abstract class BasePreferences {

    public abstract SharedPreferences getPreferences();

    /**
     * Each write opens its own editor and calls apply, so a read sees the new value at once while
     * the disk write goes on in the background.
     */
    protected void put(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    protected void put(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    protected void put(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    protected void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public int get(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    protected long get(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    protected boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    protected void clearAll() {
        getPreferences().edit().clear().apply();
    }
}
