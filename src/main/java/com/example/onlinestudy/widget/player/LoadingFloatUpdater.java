/*
 * Copies each frame's Float value into the view's scales array at this index and calls
 * postInvalidate, which may be called off the UI thread.
 */
package com.example.onlinestudy.widget.player;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 把缩放动画的当前值写给 PlayerLoadingView 的第 index 个点并重绘
 */
class LoadingFloatUpdater implements ValueAnimator.AnimatorUpdateListener {
	final PlayerLoadingView view;
	final int index;

	LoadingFloatUpdater(PlayerLoadingView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The cast requires an animator that produces Float values.
		view.scales[index] = (Float) animation.getAnimatedValue();
		view.postInvalidate();
	}
}
