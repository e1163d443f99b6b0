/*
 * Draws two horizontal lines across the full width of the wheel, at the two y positions the wheel
 * gives for the borders of its selected area.
 */
package com.example.onlinestudy.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 绘制被选区域分界线Drawable
 *
 */
class SelectedAreaDrawable extends Drawable{
	
	final WheelView wheelView;
	SelectedAreaDrawable(WheelView wheelView){
		this.wheelView = wheelView;
	}
	
	@Override
	public void draw(Canvas canvas) {
		// 绘制两根线
        canvas.drawLine(0, wheelView.obtainSelectedAreaBorder()[0], wheelView.viewWidth,
        		wheelView.obtainSelectedAreaBorder()[0], wheelView.paint);
        canvas.drawLine(0, wheelView.obtainSelectedAreaBorder()[1], wheelView.viewWidth,
        		wheelView.obtainSelectedAreaBorder()[1], wheelView.paint);
		
	}
	/**
	 * Alpha and colour filter are ignored, so the lines always use the wheel's own paint.
	 */
	@Override
	public void setAlpha(int alpha) {
	}
	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		// UNKNOWN opacity reports nothing definite about transparency.
		return PixelFormat.UNKNOWN;
	}
}
