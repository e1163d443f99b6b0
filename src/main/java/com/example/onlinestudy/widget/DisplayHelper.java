/*
 * Lazily created singleton that keeps the application context and forwards screen-width and
 * dp-to-px queries to DensityUtil.
 */
package com.example.onlinestudy.widget;

import android.content.Context;

import com.example.onlinestudy.util.DensityUtil;

/**
 * 屏幕尺寸与 dp/px 换算，按实例调用 {@link DensityUtil}
 */
public class DisplayHelper {
    private static DisplayHelper instance;
    private final Context context;

    private DisplayHelper(Context context) {
        // Holds the application context rather than the caller's, so the singleton does not keep
        // an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized DisplayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DisplayHelper(context);
        }
        return instance;
    }

    public int getScreenWidth() {
        return DensityUtil.getScreenWidth(context);
    }

    public int dp2px(float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
