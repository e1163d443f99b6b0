/*
 * Shows toasts through the CustomApplication instance, so callers need no Context. A message under
 * 10 characters gets the short duration and a longer one the long duration; a null message shows
 * nothing. The icon variant puts an image in front of the default toast text, sets the text size
 * and centers the toast.
 */
package com.example.onlinestudy.util;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.onlinestudy.base.CustomApplication;

//提示工具类
public class ToastUtil {
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private ToastUtil() {
    }

    //内容少于10个字符时短时间显示，否则长时间显示
    public static void showToast(CharSequence message) {
        if (null != message) {
            Toast toast;
            // A 9-character message is short and a 10-character one is long.
            if (message.length() < 10) {
                toast = Toast.makeText(CustomApplication.getInstance(), message, Toast.LENGTH_SHORT);
            }
            else {
                toast = Toast.makeText(CustomApplication.getInstance(), message, Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }

    //显示字符串资源
    public static void showToast(@StringRes int stringId) {
        showToast(CustomApplication.getInstance().getString(stringId));
    }


    /**
     * 显示自定义Toast
     *
     * @param iconResId 图標
     * @param message   内容
     */
    public static void showToastWithIcon(@DrawableRes int iconResId, CharSequence message) {

        if (null != message) {
            CustomApplication context = CustomApplication.getInstance();
            Toast toast;
            if (message.length() < 10) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            }
            else {
                toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            }
            // Relies on the default toast view being a LinearLayout whose first child is the
            // message TextView; any other layout fails these casts.
            LinearLayout toastView = (LinearLayout) toast.getView();
            ImageView iconView = new ImageView(context);
            // Padding of 5 dp on the left and right and 8 dp on the top and bottom, converted to
            // pixels.
            iconView.setPadding(DensityUtil.dp2px(context, 5), DensityUtil.dp2px(context, 8), DensityUtil.dp2px(context, 5), DensityUtil
                    .dp2px(context, 8));
            iconView.setImageResource(iconResId);
            TextView textView = (TextView) toastView.getChildAt(0);
            textView.setTextSize(15);// 调整字体大小
            // Index 0 puts the icon before the text.
            toastView.addView(iconView, 0);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }
}
