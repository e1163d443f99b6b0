package com.example.onlinestudy.util;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.onlinestudy.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 关于View的动画逻辑都写在这里
 */
//动画的工具类
public class AnimUtil {
    /**
     * 短时间的变化
     */
    public static final int DEFAULT_DURATION = 150;
    /**
     * 中等的变化
     */
    public static final int MEDIUM_DURATION = 400;
    /**
     * 长时间的变化
     */
    public static final int LONG_DURATION = 800;

    //动画过程的回调
    public interface AnimCallback {
        /**
         * 动画开始
         *
         * @param view view
         * @return true 如果你想保留缓存
         */
        boolean onAnimStart(View view);

        /**
         * 动画结束
         *
         * @param view view
         * @return true 如果你想保留缓存
         */
        boolean onAnimEnd(View view);

        /**
         * 动画被取消
         *
         * @param view view
         * @return true 如果你想保留缓存
         */
        boolean onAnimCancel(View view);
    }


    /**
     * 短暂快速时间消失，短暂快速时间出现
     * Cross fade two views
     *
     * @param toShow view that will be shown
     * @param toHide view that will be hidden
     */
    public static void crossFade(View toShow, View toHide) {
        crossFade(toShow, toHide, DEFAULT_DURATION);
    }

    /**
     * 消失和出现的过程都可以自己设定
     * Cross fade two views
     *
     * @param toShow     view that will be shown
     * @param toHide     view that will be hidden
     * @param mDuration duration
     */
    public static void crossFade(View toShow, View toHide, int mDuration) {
        // Both fades start at once with the same duration.
        fadeIn(toShow, mDuration);
        fadeOut(toHide, mDuration);
    }

    /**
     * 渐变显示
     * Smoothly display as a view
     *
     * @param view view that will be shown
     */
    public static void fadeIn(View view) {
        fadeIn(view, DEFAULT_DURATION);
    }

    /**
     * 渐变着时间来显示控件
     * Smoothly display as a view
     *
     * @param view     view that will be shown
     * @param mDuration duration
     */
    public static void fadeIn(View view, int mDuration) {
        fadeIn(view, mDuration, null);
    }

    /**
     * 渐变显示，可设置时长和回调
     *
     * @param view     view that will be shown
     * @param mDuration duration
     * @param callback callback
     */
    public static void fadeIn(View view, int mDuration, AnimCallback callback) {
        // 让view可见
        view.setVisibility(View.VISIBLE);
        // 让view完全透明
        view.setAlpha(0f);

        // Setting the listener even when null replaces any listener an earlier fade left on this
        // view's shared animator. Otherwise a previous hide listener could set the view GONE at
        // the end of this fade.
        ViewPropertyAnimatorListener listener = null;
        if (callback != null) {
            listener = new ViewAnimListener(callback);
        }
        // Starts on its own without start(). A view caught mid-fade jumps to transparent first,
        // because of the setAlpha above.
        ViewCompat.animate(view)
                .alpha(1f)
                .setDuration(mDuration)
                .setListener(listener);
    }

    /**
     * 以圆形展开的方式显示控件
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void fadeIn(View view, AnimCallback callback) {
        // get the center for the clipping circle
        int right = view.getWidth() - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, view.getResources()
                .getDisplayMetrics());
        // The reveal is centred 24dp in from the right edge at half height. finalRadius is the
        // larger side, so 1080×200 px gives 1080. The view must already be laid out, or width and
        // height are 0.
        int cy = view.getHeight() / 2;

        // get the final radius for the clipping circle
        float finalRadius = Math.max(view.getWidth(), view.getHeight());

        Animator mAnimator;
        // Needs API 21; callers must check the version, since @TargetApi only silences lint.
        // callback must not be null, because the adapter calls it without a check.
        mAnimator = ViewAnimationUtils.createCircularReveal(view, right, cy, 0, finalRadius);
        // The reveal only clips, so the view must be visible for anything to show.
        view.setVisibility(View.VISIBLE);
        mAnimator.addListener(new AnimatorCallbackAdapter(callback, view));
        mAnimator.start();
    }

    /**
     * 渐变消失，使用默认的播放时间
     * Smoothly hide a View
     *
     * @param view View to hide
     */
    public static void fadeOut(View view) {
        fadeOut(view, DEFAULT_DURATION);
    }

    /**
     * 渐变消失，使用自定义播放时间
     * Smoothly hide a View
     *
     * @param view     View to hide
     * @param mDuration duration
     */
    public static void fadeOut(View view, int mDuration) {
        fadeOut(view, mDuration, null);
    }

    /**
     * 渐变消失，使用自定义播放时间
     * Smoothly hide a View
     *
     * @param view     View to hide
     * @param mDuration duration
     * @param callback callback
     */
    public static void fadeOut(View view, int mDuration, AnimCallback callback) {
        // Always installs a hide listener, so with a null callback the view ends GONE with its
        // drawing cache off.
        ViewCompat.animate(view)
                .alpha(0f)
                .setDuration(mDuration)
                .setListener(new ViewHideAnimListener(callback));
    }

    /**
     * 加载从右侧弹出的动画
     */
    public static Animation getPopupFormRightAnim(Context context) {
        // Loads a new Animation instance on each call.
        return AnimationUtils.loadAnimation(context, R.anim.popup_form_right);
    }

    /**
     * 加载向右侧移出的动画
     */
    public static Animation getDropOutToRightAnim(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.drop_out_to_right);
    }

    /**
     * 从底部移入
     */
    public static void slideInFromBottom(View view) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // This animator drives translationY, not alpha. It starts the view parent height minus top
        // below its resting spot, putting its top at the parent's bottom edge: a 1000 px parent
        // and 800 px top give 200 px. The parent must be a ViewGroup and laid out.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "translationY", (float) ((ViewGroup) view.getParent())
                .getHeight() - view.getTop(), 0);
        mAnimatorSet.playTogether(alphaAnimator);
        mAnimatorSet.setDuration(DEFAULT_DURATION);
        mAnimatorSet.start();
        // Set after start() on the same thread, so the first drawn frame is already offset.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 从底部移出
     */
    public static void slideOutToBottom(View view) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, (float) ((ViewGroup) view.getParent())
                .getHeight() - view.getTop());
        mAnimatorSet.playTogether(alphaAnimator);
        mAnimatorSet.setDuration(DEFAULT_DURATION);
        // Visibility is not changed here; the view stays laid out, only translated below the
        // parent.
        mAnimatorSet.start();
    }
}
