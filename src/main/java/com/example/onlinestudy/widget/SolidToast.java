/*
 * Shows a coloured message bar inside an activity or a given parent view, then hides it after a
 * set time. makeText builds the toast and either reuses a toast view the activity already contains
 * or inflates a new one. show() attaches or updates the view, animates it in and posts a
 * ToastDismissTask, which calls hide() after the duration. The static helpers act on whichever
 * toast view the activity currently holds.
 */
package com.example.onlinestudy.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.onlinestudy.R;

public class SolidToast {
	/**
	 * Durations are in milliseconds because show() uses them as the postDelayed delay.
	 */
	public static final int LENGTH_LONG = 3000;
	public static final int LENGTH_SHORT = 1200;
	/**
	 * 默认位置底部
	 */
	public static final int GRAVITY_UNSET = -1;
	private CharSequence text;
	private int duration;
	private View view;
	private ViewGroup parentView;
	private Activity activity;
	private int gravity;
	private int backgroundColor;
	/**
	 * Set by show() and cleared by hide(). hide() does nothing unless this is true.
	 */
	private boolean showing;
	/**
	 * When true, show() only updates the text of the activity's existing message view and never
	 * attaches this toast's view.
	 */
	private boolean reuseView;
	private TranslateAnimation slideInAnimation;
	private AlphaAnimation fadeInAnimation;
	private AlphaAnimation fadeOutAnimation;
	private LayoutParams layoutParams;
	
	/**
	 * Loads the three animations and overrides their lengths: slide in 300 ms, fade in 200 ms,
	 * fade out 500 ms.
	 */
	public SolidToast(Context context) {
		slideInAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(
				context, R.anim.slide_up_in);
		fadeInAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(
				context, R.anim.fade_in);
		fadeOutAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(
				context, R.anim.fade_out);

		slideInAnimation.setDuration(300);
		fadeInAnimation.setDuration(200);
		fadeOutAnimation.setDuration(500);
	}
	/**
	 * Every makeText overload ends in the five-argument CharSequence version. Unset values default
	 * to no parent, LENGTH_SHORT and GRAVITY_UNSET.
	 */
	public static SolidToast makeText(Activity activity, CharSequence text) {
		return makeText(activity, text, null, SolidToast.LENGTH_SHORT, SolidToast.GRAVITY_UNSET);
	}

	public static SolidToast makeText(Activity activity, int resId) {
		return makeText(activity, activity.getString(resId));
	}

	public static SolidToast makeText(Activity activity, CharSequence text,
			int gravity) {
		return makeText(activity, text, null, SolidToast.LENGTH_SHORT, gravity);
	}

	public static SolidToast makeText(Activity activity, int resId, int gravity) {
		return makeText(activity, activity.getString(resId), gravity);
	}
	public static SolidToast makeText(Activity activity, CharSequence text,
			int duration, int gravity) {
		return makeText(activity, text, null, duration, gravity);
	}

	public static SolidToast makeText(Activity activity, int resId,
			int duration, int gravity) {
		return makeText(activity, activity.getString(resId), duration, gravity);
	}

	public static SolidToast makeText(Activity activity, int resId,
			ViewGroup parentView, int duration, int gravity) {
		return makeText(activity, activity.getString(resId), parentView,
				duration, gravity);
	}

	/**
	 * If the activity already contains a toast view, that view is reused and reuseView becomes
	 * true. Otherwise a new layout is inflated and reuseView is false, so show() attaches it.
	 */
	public static SolidToast makeText(Activity activity, CharSequence text,
			ViewGroup parentView, int duration, int gravity) {
		View view = findToastView(activity);
		boolean noParent = true;
		if (view == null) {
			view = View.inflate(activity, R.layout.view_solid_toast, null);
			noParent = false;
		}
		LinearLayout toastBackground = (LinearLayout) view
				.findViewById(R.id.toast_background);
		TextView toastMsg = (TextView) view.findViewById(R.id.toast_msg);

		// The background is always set to blue here, and setBackgroundColorRes can change it
		// afterwards.
		toastBackground.setBackgroundColor(Color.BLUE);
		toastMsg.setText(text);

		SolidToast toast = new SolidToast(activity);
		toast.setReuseView(noParent);
		toast.setText(text);
		toast.setParentView(parentView);
		toast.setActivity(activity);
		toast.setDuration(duration);
		// Gravity must be set before setView, because setView builds and caches the layout params
		// from the current gravity.
		toast.setGravity(gravity);
		toast.setView(view);
		return toast;
	}
	/**
	 * True only when the activity holds a toast view and that view is visible.
	 */
	public static boolean isShowingIn(Activity activity) {
		View view = findToastView(activity);
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	public static View findToastView(Activity activity) {
		return activity.findViewById(R.id.toast_background);
	}
	/**
	 * Works without a SolidToast instance. It fades out for 300 ms and hides any visible toast
	 * view in the activity, but leaves the instance's showing flag unchanged.
	 */
	public static void hideAll(Activity activity) {
		View view = findToastView(activity);
		if (view != null) {
			if (view.getVisibility() == View.VISIBLE) {
				AlphaAnimation fadeOut = (AlphaAnimation) AnimationUtils
						.loadAnimation(activity, R.anim.fade_out);
				fadeOut.setDuration(300);
				view.startAnimation(fadeOut);
				view.setVisibility(View.GONE);
			}
		}
	}
	public View getView() {
		return view;
	}
	public void setView(View view) {
		this.view = view;
		this.view.setLayoutParams(getLayoutParams());
	}
	public void setReuseView(boolean reuseView) {
		this.reuseView = reuseView;
	}
	public ViewGroup getParentView() {
		return parentView;
	}
	public void setParentView(ViewGroup parentView) {
		this.parentView = parentView;
	}
	public Activity getActivity() {
		return activity;
	}
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	/**
	 * Built on first use and then cached, so a later setGravity does not move an existing params
	 * object.
	 */
	public LayoutParams getLayoutParams() {
		if (layoutParams == null) {
			layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT, getGravity());
		}
		return layoutParams;
	}
	public void setLayoutParams(LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}
	/**
	 * GRAVITY_UNSET (-1) becomes Gravity.BOTTOM the first time it is read, and that value is
	 * stored.
	 */
	public int getGravity() {
		if (gravity == GRAVITY_UNSET) {
			gravity = Gravity.BOTTOM;
		}
		return gravity;
	}
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public CharSequence getText() {
		return text;
	}
	public void setText(CharSequence text) {
		this.text = text;
	}
	public boolean isShowing() {
		return showing;
	}
	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Resolves the colour through the view's resources and applies it to the root view, then
	 * returns this so calls can be chained.
	 */
	public SolidToast setBackgroundColorRes(int colorRes) {
		backgroundColor = getView().getResources().getColor(colorRes);
		getView().setBackgroundColor(backgroundColor);
		return this;
	}
	public void show() {
		// A null or empty text shows nothing and schedules no hide.
		if (TextUtils.isEmpty(text)) {
			return;
		}
		showing = true;
		View view = getView();
		if (reuseView) {
			TextView toastMsg = (TextView) getActivity().findViewById(
					R.id.toast_msg);
			if (toastMsg != null) {
				toastMsg.setText(text);
			}
		} else {
			// A new view is attached only once: to parentView if one was given, otherwise to the
			// activity's content, using the cached params.
			if (view.getParent() == null) {
				
					if (getParentView() != null) {
						getParentView().addView(view, getLayoutParams());
					} else {
						getActivity().addContentView(view, getLayoutParams());
					}
				
			}
		}
		view.clearAnimation();
		// Bottom toasts slide up and top toasts fade in. Any other gravity shows the view with no
		// animation.
		if (getGravity() == Gravity.BOTTOM) {
			view.startAnimation(slideInAnimation);
		} else if (getGravity() == Gravity.TOP) {
			view.startAnimation(fadeInAnimation);
		}
		if (view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
		// The no-argument Handler uses the calling thread's Looper, so show() has to run on a
		// thread that has one, such as the UI thread.
		new Handler().postDelayed(new ToastDismissTask(this),
				getDuration());
	}

	/**
	 * Sets only the margin on the side that matches the gravity, then shows the toast. Gravities
	 * other than left, right, top and bottom get no margin.
	 */
	public void setMargin(int margin) {
		LayoutParams layoutParams = getLayoutParams();
		switch (getGravity()) {
		case Gravity.LEFT:
			layoutParams.leftMargin = margin;
			break;
		case Gravity.RIGHT:
			layoutParams.rightMargin = margin;
			break;
		case Gravity.TOP:
			layoutParams.topMargin = margin;
			break;
		case Gravity.BOTTOM:
			layoutParams.bottomMargin = margin;
			break;
		}
		show();
	}

	public void hide() {
		View view = getView();
		// Runs only once per show: a second call, or a call after hideAll, finds showing false or
		// the view gone and does nothing.
		if (showing && view.getVisibility() == View.VISIBLE) {
			view.startAnimation(fadeOutAnimation);
			view.setVisibility(View.GONE);
			showing = false;
		}
	}
}
