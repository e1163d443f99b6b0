/*
 * Sizes, animates and shows a caller-supplied PopupWindow at a drop-down, bottom or right
 * position, with its size picked by one of the MODE_ constants. Every show method but
 * showAtRightOffset first calls applySize, which sets width and height for the mode and then
 * applies touch behavior, so both are in place before the window appears. Touch behavior comes
 * from the flags stored by setBehavior, so that call has to come before showing. When outside
 * touches are off, back-key dismissal goes through a KeyDismissListener on the root view.
 */
package com.example.onlinestudy.ui.popupwindow.position;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.onlinestudy.R;

public class PopupPositioner {

    public static final int MODE_FULL_SCREEN = 1;
    public static final int MODE_THIRD_WIDTH = 2;
    public static final int MODE_80_PERCENT_HEIGHT = 3;
    public static final int MODE_BUTTON_HEIGHT = 4;
    public static final int MODE_RIGHT_PANEL = 5;



    private View rootView;
    /**
     * KeyDismissListener reads this field directly, so it stays package-visible.
     */
    PopupWindow popupWindow;
    /**
     * Both flags default to true and are read at each show, not when setBehavior runs.
     */
    private boolean outsideTouchable = true;
    private boolean focusable = true;

    public PopupPositioner(View rootView, PopupWindow popupWindow) {
        this.rootView = rootView;
        this.popupWindow = popupWindow;
    }

    public void setBehavior(boolean outsideTouchable, boolean focusable) {
        this.outsideTouchable = outsideTouchable;
        this.focusable = focusable;
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showAsDropDown(View anchor, int mode) {
        applySize(mode);
        popupWindow.setAnimationStyle(R.style.AnimationFromButtom);
        popupWindow.showAsDropDown(anchor);
    }

    public void showAtBottom(View view, int mode) {
        applySize(mode);
        popupWindow.setAnimationStyle(R.style.AnimationFromButtom);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void showAtBottomSheet(View view, int mode) {
        applySize(mode);
        popupWindow.setAnimationStyle(R.style.AnimationFromButtom);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void showAtRight(View view, int mode) {
        applySize(mode);
        popupWindow.setAnimationStyle(R.style.AnimationFromRight);
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    public void showAtRightOffset(View view, int mode) {
        // Only MODE_BUTTON_HEIGHT resizes here, since applySize is not called; e.g. a 600 px wide
        // view gives 600 * 5 / 6 = 500 px.
        if (mode == MODE_BUTTON_HEIGHT) {
            int height = view.getMeasuredHeight();
            popupWindow.setHeight(height);
            int width = view.getWidth() * 5 / 6;
            popupWindow.setWidth(width);
        }
        popupWindow.setFocusable(true);
        applyTouchBehavior(outsideTouchable, focusable);
        popupWindow.setAnimationStyle(R.style.AnimationFromRight);
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 35);
    }

    public void applyTouchBehavior(boolean outsideTouchable, boolean focusable) {
        // Outside touch is enabled together with a fully transparent background drawable; the else
        // branch sets neither.
        if (outsideTouchable) {
            popupWindow.setFocusable(focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
        } else {
            // A new listener replaces any earlier one on rootView, and it only gets keys that
            // reach rootView.
            rootView.setOnKeyListener(new KeyDismissListener(this));
        }
    }

    public void applySize(int mode) {

        // Other modes, MODE_BUTTON_HEIGHT included, keep the current size but still apply touch
        // behavior.
        if (mode == MODE_THIRD_WIDTH) {
            int width = getScreenWidth() / 3;
            popupWindow.setWidth(width);
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        } else if (mode == MODE_FULL_SCREEN) {
            popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        } else if (mode == MODE_80_PERCENT_HEIGHT) {
            // E.g. a 1920 px tall screen gives 1536 px; the cast drops any fraction.
            int height = (int) (getScreenHeight() * 0.8f);
            popupWindow.setHeight(height);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        }else if(mode == MODE_RIGHT_PANEL) {
            // Multiplying first: 1920 * 3 / 4 = 1440 high and 1080 * 1 / 2 = 540 wide.
            popupWindow.setHeight((getScreenHeight()) * 3 / 4);
            popupWindow.setWidth((getScreenWidth()) * 1 / 2);
        }
        applyTouchBehavior(outsideTouchable, focusable);
    }

    private int getScreenWidth() {
        return Math.round(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    private int getScreenHeight() {
        return Math.round(Resources.getSystem().getDisplayMetrics().heightPixels);
    }

}
