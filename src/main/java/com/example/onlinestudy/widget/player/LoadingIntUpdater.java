/*
 * Copies each frame's Integer value into the view's alphas array at this index and calls
 * postInvalidate, which may be called off the UI thread.
 */
package com.example.onlinestudy.widget.player;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 把透明度动画的当前值写给 PlayerLoadingView 的第 index 个点并重绘
 */
class LoadingIntUpdater implements ValueAnimator.AnimatorUpdateListener {
	final PlayerLoadingView view;
	final int index;

	LoadingIntUpdater(PlayerLoadingView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The cast requires an animator that produces Integer values.
		view.alphas[index] = (Integer) animation.getAnimatedValue();
		view.postInvalidate();
	}
}
