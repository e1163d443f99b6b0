package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout, not served on Maven Central). Layouts
 * written for AutoLayout give sizes in pixels of a design screen, named by the manifest's
 * design_width and design_height meta-data; autoSize(View) rescales a view's own size, margins,
 * padding and text size from that design screen to the real one, once per view. Without that
 * meta-data the layouts are in dp already and the view is left as it is.
 */
public final class AutoUtils {

    private static final Map<View, Boolean> scaled = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());
    private static int[] designSize;

    private AutoUtils() {
    }

    public static void autoSize(View view) {
        if (view == null || scaled.containsKey(view)) {
            return;
        }
        scaled.put(view, Boolean.TRUE);
        Context context = view.getContext();
        if (designSize == null) {
            designSize = new int[]{metaInt(context, "design_width"), metaInt(context, "design_height")};
        }
        int designWidth = designSize[0];
        int designHeight = designSize[1];
        if (designWidth <= 0 || designHeight <= 0) {
            return;
        }
        float sx = context.getResources().getDisplayMetrics().widthPixels / (float) designWidth;
        float sy = context.getResources().getDisplayMetrics().heightPixels / (float) designHeight;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.round(lp.width * sx);
            if (lp.height > 0) lp.height = Math.round(lp.height * sy);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = Math.round(mlp.leftMargin * sx);
                mlp.rightMargin = Math.round(mlp.rightMargin * sx);
                mlp.topMargin = Math.round(mlp.topMargin * sy);
                mlp.bottomMargin = Math.round(mlp.bottomMargin * sy);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * sx), Math.round(view.getPaddingTop() * sy),
                Math.round(view.getPaddingRight() * sx), Math.round(view.getPaddingBottom() * sy));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * sx);
        }
    }

    private static int metaInt(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? 0 : meta.getInt(key, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
