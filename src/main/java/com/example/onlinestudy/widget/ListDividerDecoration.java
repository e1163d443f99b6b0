/*
 * Reserves space after each RecyclerView item and draws a divider over it, below items in vertical
 * mode or to their right in horizontal mode. It draws either with a solid line in the theme's line
 * colour or with a supplied drawable.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.onlinestudy.R;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 水平布局
     */
    public static final int HORIZONTAL = 0;

    /**
     * 垂直布局
     */
    public static final int VERTICAL = 1;

    /**
     * 分割线尺寸
     */
    private int dividerSize = 3;

    /**
     * 分割线画笔
     */
    private Paint paint;
    /**
     * Only the drawable constructor sets this. When it is non-null it replaces the paint for both
     * drawing and offsets.
     */
    private Drawable divider;

    /**
     * 布局类型
     */
    private int orientation;

    /**
     * Paint mode: the stroke width equals dividerSize, so the drawn line matches the 3-pixel
     * offset reserved in getItemOffsets.
     */
    public ListDividerDecoration(Context context,
                                 int orientation) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.line));
        paint.setStrokeWidth(dividerSize);

        setOrientation(orientation);

    }

    /**
     * Drawable mode leaves paint null, so every draw path relies on divider being non-null here.
     */
    public ListDividerDecoration(Context context,
                                 int orientation, int drawableId) {
        divider = context.getResources().getDrawable(drawableId);
        setOrientation(orientation);

    }

    /**
     * Any value other than HORIZONTAL (0) or VERTICAL (1) throws, so orientation always holds one
     * of the two.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Runs after the items are drawn, so the divider paints on top of the space that
        // getItemOffsets reserved.
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 纵向画分割线
     *
     * @param canvas
     * @param parent
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // The divider spans the parent's width minus its left and right padding, not the child's
        // width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        //获取所有的Item，parent.getChildCount() 是当前屏幕显示的个数
        int childCount = parent.getChildCount();
        // Only the children attached at the moment are visited, so dividers are drawn just for the
        // visible rows.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Each divider starts just below the child's bottom margin, where the offset reserved
            // the gap.
            int top = child.getBottom() + params.bottomMargin;

            int bottom = top;
            if (divider != null) {
                bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            } else {
                // The line runs from the left edge to the right edge and ends dividerSize pixels
                // lower than it starts.
                canvas.drawLine(left, top, right, top + dividerSize, paint);
            }
        }
    }

    /**
     * Mirrors drawVertical on the other axis: each divider runs top to bottom inside the padding
     * and sits right of the child's right margin.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;

            final int right = left;
            if (divider != null) {
                // The drawable's intrinsic height is used as its width here, matching the right
                // offset set in getItemOffsets.
                int right2 = left + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right2, bottom);
                divider.draw(canvas);
            } else {

                // With right equal to left, the line goes from (left, top) to (left + dividerSize,
                // bottom).
                canvas.drawLine(left, top, right + dividerSize, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Vertical mode reserves space below each item, horizontal mode to its right. Drawable
        // mode uses the divider's intrinsic height, and paint mode uses dividerSize.
        if (orientation == VERTICAL) {
            if (divider != null) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, 0, dividerSize);
            }

        } else {
            if (divider != null) {
                outRect.set(0, 0, divider.getIntrinsicHeight(), 0);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }

        }

    }
}
