/*
 * Forces the image view to an exact size whose height is 9/16 of the incoming width, whatever the
 * drawable or the height spec.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度固定为宽度 9/16 的 ImageView
 */
public class SixteenToNineImageView extends ImageView {

    public SixteenToNineImageView(Context context) {
        super(context);
    }

    public SixteenToNineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SixteenToNineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math truncates; e.g. width 1080 gives 607 and width 720 gives 405.
        int height = width * 9 / 16;
        // Passing EXACTLY specs lets ImageView finish its own measuring at this fixed size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
