/*
 * Measures the image view using the given width and a height taken from the drawable's aspect
 * ratio. It falls back to 16:9 when there is no drawable or the drawable has no intrinsic size.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按宽度等比缩放的 ImageView：高度随图片的宽高比变化；
 * 没有尺寸的图片（如纯色占位图）按 16:9 计算
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec's mode is ignored and its size is always used as the width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Drawable drawable = getDrawable();
        int height;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Integer math truncates; e.g. width 1080 with a 400x300 drawable gives 1080*300/400 =
            // 810.
            height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        } else {
            // e.g. width 1080 gives 607.
            height = width * 9 / 16;
        }
        setMeasuredDimension(width, height);
    }
}
