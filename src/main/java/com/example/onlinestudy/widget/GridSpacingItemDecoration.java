/*
 * Sets item offsets for a two-column RecyclerView grid so that the outer edges and the gap between
 * columns match in width.
 */
package com.example.onlinestudy.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 两列网格，设置左右间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View chirld, RecyclerView parent, RecyclerView.State state) {
        // Even layout positions are the left column and odd ones the right. With spacing 20, a
        // left item gets 20 left and 10 right, and its right neighbour gets 10 left and 20 right.
        // The middle gap is therefore 10 + 10 = 20.
        if (parent.getChildLayoutPosition(chirld) % 2 == 0) {
            //左边
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else {
            //右边
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
        outRect.bottom = spacing / 2;
        // Only positions 0 and 1, the first row, get a top offset. Integer division drops odd
        // remainders, so spacing 5 gives offsets of 2.
        if (parent.getChildLayoutPosition(chirld) == 0 || parent.getChildLayoutPosition(chirld) == 1) {
            //第一排
            outRect.top = spacing / 2;
        }
    }

}
