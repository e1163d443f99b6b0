/*
 * Finds the app's distribution channel in three tiers: a static in-memory value, then a
 * SharedPreferences copy, then a scan of the installed APK's META-INF entries. The preference copy
 * counts only for the version code it was saved with. A channel found in the APK is written back
 * to preferences together with that version code, so after an app update the old copy is ignored
 * and the APK is read again. The in-memory value is shared by all callers and is kept once a
 * lookup returns non-empty.
 */
package com.example.onlinestudy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道工具类，从APK的META-INF中读取渠道名，并按版本码缓存在SharedPreferences中
 */

public class ChannelUtil {
    private static String cachedChannel;//缓存渠道

    /**
     * Serves both as the META-INF entry-name prefix searched in the APK and as the preference key
     * under which the channel is saved.
     */
    private static final String DEFAULT_CHANNEL = "24HMB";

    //保存版本码所用的key
    private static final String VERSION_KEY = "2.0.0";

    //渠道信息的获取
    public static String getChannel(Context context) {
        return getChannelOrDefault(context, DEFAULT_CHANNEL);
    }

    //获得渠道，读取不到时返回默认值
    public static String getChannelOrDefault(Context context, String defaultChannel) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        } else {
            // A saved value from another version code comes back empty and falls through to the
            // APK scan.
            cachedChannel = readSavedChannel(context);
            if (!TextUtils.isEmpty(cachedChannel)) {
                return cachedChannel;
            } else {
                // The scan always uses DEFAULT_CHANNEL as its prefix; the caller's defaultChannel
                // is only the last-resort return value.
                cachedChannel = readChannelFromApk(context, DEFAULT_CHANNEL);
                if (!TextUtils.isEmpty(cachedChannel)) {
                    saveChannel(context, cachedChannel);
                    return cachedChannel;
                }
            }
        }
        // Reached only when both sources are empty; cachedChannel stays empty, so the next call
        // repeats the preference read and the APK scan.
        return defaultChannel;
    }

    /**
     * @param context        上下文
     * @param defaultChannel META-INF中渠道文件名的前缀
     * @return 渠道名称
     */
    private static String readChannelFromApk(Context context, String defaultChannel) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String flagFile = "META-INF/" + defaultChannel;
        String ret = "";
        ZipFile zipfile = null;
        try {
            // sourceDir is the path of the installed APK, which is read as a zip archive; an
            // IOException leaves ret empty.
            zipfile = new ZipFile(appInfo.sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // The first entry in archive order whose full name begins with the prefix wins,
                // e.g. META-INF/24HMB_demo.
                if (entryName.startsWith(flagFile)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != zipfile) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Everything after the first underscore is the channel, so META-INF/24HMB_demo gives demo
        // and META-INF/24HMB_a_b gives a_b. No match, or a match with no underscore, leaves fewer
        // than two parts and returns empty.
        String[] split = ret.split("_");
        if (split != null && split.length >= 2) {
            return ret.substring(split[0].length() + 1);
        }
        return "";
    }

    /**
     * The version code is stored with the channel so readSavedChannel can reject it after an
     * update; a failed lookup stores -1, which reads back as nothing saved.
     */
    private static void saveChannel(Context context, String ch) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(DEFAULT_CHANNEL, ch);
        editor.putInt(VERSION_KEY, getVersionCode(context));
        editor.commit();
    }

    /**
     * Returns the saved channel only when the current version code is known and equals the stored
     * one, and an empty string otherwise.
     */
    private static String readSavedChannel(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int versionCode = getVersionCode(context);
        if (versionCode == -1) {
            return "";
        } else {
            int versionCodeStored = sp.getInt(VERSION_KEY, -1);
            if (versionCodeStored == -1) {
                return "";
            } else {
                return versionCode != versionCodeStored ? "" : sp.getString(DEFAULT_CHANNEL, "");
            }
        }
    }

    private static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
