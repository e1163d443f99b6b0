/*
 * A loading indicator that draws four dots in a centered row, and each dot pulses in scale and
 * alpha on its own repeating animators. The constructor starts eight animators, two per dot. They
 * are cancelled when the view leaves the window and rebuilt on the next attach. Each updater gets
 * this view and a dot index, and onDraw reads the per-dot values from scales and alphas.
 */
package com.example.onlinestudy.widget.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.example.onlinestudy.R;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 播放器正在加载时的等待 view
 */
public class PlayerLoadingView extends View {
	/**
	 * Per-dot scale and alpha, indexed 0 to 3 like the animators. Every dot starts at full size
	 * and full opacity.
	 */
	float[] scales = {1,1,1,1};
	int[] alphas = {255,255,255,255};
	private final List<ValueAnimator> animators = new ArrayList<ValueAnimator>();
	int color;
	private Paint paint;
	public static final float INITIAL_SCALE = 1f;
	public static final int MAX_ALPHA = 255;
	//默认尺寸
	public static final int DEFAULT_SIZE = 45;
	public PlayerLoadingView(Context context) {
		super(context);
		initAttributes(null, 0);
	}
	public PlayerLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs, 0);
	}
	public PlayerLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}
	//属性的初始化
	private void initAttributes(AttributeSet attrs, int defStyle) {
		final TypedArray attributes = getContext().obtainStyledAttributes(attrs,
				R.styleable.PlayerLoadingView);
		// Index 0 of the PlayerLoadingView styleable sets the dot color, and white is used when it
		// is unset. recycle returns the array, so it must come after the read.
		color = attributes.getColor(0,
				Color.WHITE);
		attributes.recycle();
		paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		startAnimations();
	}
	//初始话动画
	public void startAnimations() {
		//动画开始的延迟时间
		int[] delays = {120,240,360,480};
		// The dots are staggered by 120 ms start delays. Scale runs from 1 to 0.3 and back in 750
		// ms, and alpha runs from 255 to 0x33 and back in 700 ms. A repeat count of -1 repeats
		// both without end, so the two cycles drift apart over time.
		for (int i=0;i<4;i++) {
			ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f,0.3f,1f);
			scaleAnimator.setDuration(750);
			scaleAnimator.setRepeatCount(-1);
			scaleAnimator.setStartDelay(delays[i]);
			scaleAnimator.addUpdateListener(new LoadingFloatUpdater(this,i));
			scaleAnimator.start();
			animators.add(scaleAnimator);
			ValueAnimator alphaAnimator = ValueAnimator.ofInt(0xFF, 0x33, 0xFF);
			alphaAnimator.setDuration(700);
			alphaAnimator.setRepeatCount(-1);
			alphaAnimator.setStartDelay(delays[i]);
			alphaAnimator.addUpdateListener(new LoadingIntUpdater(this,i));
			alphaAnimator.start();
			animators.add(alphaAnimator);
		}
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The constructor has already started the animators, so the first attach adds none. New
		// ones are created only after a detach has cleared the list.
		if (animators.isEmpty()) {
			startAnimations();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling before clearing stops the endlessly repeating animators, which hold this view
		// through their updaters.
		for (ValueAnimator animator : animators) {
			animator.cancel();
		}
		animators.clear();
		super.onDetachedFromWindow();
	}
	//绘制
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		float gap = 4f;

		float originalLength = Math.min(getWidth(), getHeight());
		// The radius fits four dots across the width and one down the smaller side. A 200×45 view
		// with gap 4 gives r = 18.5 and dot centers at 38.5, 79.5, 120.5 and 161.5.
		float circleRadius = Math.min((width-(gap*3))/8, (originalLength-(gap*2))/2);
		// startX is the center of the first dot. The span from the first to the last center is 6r
		// plus three gaps, so subtracting half of it from the midpoint centers the row.
		float startX = width/2f-(circleRadius*3+gap*1.5f);
		float startY = getHeight()/2;
		for (int i=0;i<4;i++) {
			// save and restore keep each translate and scale local, so each dot scales about its
			// own center and the changes don't build up across dots.
			canvas.save();
			canvas.translate(startX + (circleRadius*2*i) + (i*gap), startY);
			canvas.scale(scales[i], scales[i]);
			paint.setAlpha(alphas[i]);
			canvas.drawCircle(0, 0, circleRadius, paint);
			canvas.restore();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// UNSPECIFIED width falls back to DEFAULT_SIZE in raw pixels. Height that is not EXACTLY
		// is DEFAULT_SIZE plus the padding, capped by an AT_MOST spec.
		int width = (widthMode == MeasureSpec.EXACTLY
				|| widthMode == MeasureSpec.AT_MOST) ? widthSize : DEFAULT_SIZE;

		int height = (heightMode == MeasureSpec.EXACTLY) ? heightSize
				: resolveSpecSize(DEFAULT_SIZE + getPaddingTop()
						+ getPaddingBottom(), heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	/**
	 * Works like View.resolveSize: EXACTLY takes the spec size, AT_MOST caps the wanted size, and
	 * UNSPECIFIED keeps it. With 10 px of padding, a wanted 55 under AT_MOST 40 gives 40.
	 */
	private int resolveSpecSize(int size, int measureSpec) {
		int result = size;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) { // 固定的尺寸，不要去惹事。
			result = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			result = Math.min(result, specSize);
		}

		return result;
	}
	//dp 转化 像数
	private int dpToPx(int dps){
		DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		int pixels = (int) metrics.density * dps;
		return pixels;
	}
}
