/*
 * Lays out image views in a grid of square cells. setImagesData rebuilds one CustomImageView per
 * image, onMeasure sizes every cell and the total height, and onLayout places the cells row by
 * row. The cell size always assumes three columns, so a four-image 2×2 grid uses the same cell
 * width and leaves the third column empty. Each image view gets a click listener holding the full
 * image list and the view's index.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 九宫格图片：最多 9 张，每行 3 张，4 张时排成 2×2；点击某张打开大图预览
 */
public class NineGridlayout extends ViewGroup {
    private static final int MAX_COUNT = 9;

    final Context context;
    /**
     * 图片之间的间距 px
     */
    private int gap;
    private List<String> imagesList;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * 多于 9 张时只显示前 9 张
     */
    public void setImagesData(List<String> images) {
        imagesList = images;
        removeAllViews();
        // A null list leaves no children, so onMeasure reports zero height.
        if (images == null) {
            requestLayout();
            return;
        }
        // Example: 12 images make 9 views, while each click listener still receives the whole
        // 12-item list.
        int count = Math.min(images.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            CustomImageView imageView = new CustomImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new NineGridImageClickListener(this, imagesList, i));
            addView(imageView, generateDefaultLayoutParams());
            imageView.setImageUrl(images.get(i));
        }
        requestLayout();
    }

    private int getColumns() {
        return getChildCount() == 4 ? 2 : 3;
    }

    private int getCellSize(int width) {
        // Example: a width of 320 px, no padding and a 12 px gap give (320 - 24) / 3 = 98 px per
        // cell. Integer division drops the remainder.
        return (width - getPaddingLeft() - getPaddingRight() - gap * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cell = getCellSize(width);
        // Ceiling division: 5 images over 3 columns give 2 rows, and 4 images over 2 columns also
        // give 2 rows.
        int rows = (count + getColumns() - 1) / getColumns();
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Example: 2 rows of 98 px with one 12 px gap give 208 px, plus the vertical padding.
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getCellSize(r - l);
        int columns = getColumns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            // Example: index 4 with 3 columns lands at row 1, column 1, offset one cell plus one
            // gap on each axis.
            int left = getPaddingLeft() + column * (cell + gap);
            int top = getPaddingTop() + row * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
