/*
 * Vertical layout of a body TextView and a toggle TextView that collapses long text to four lines.
 * setText sets the relayout flag and requests layout. The next onMeasure measures with unlimited
 * lines; if the text exceeds the limit, it applies the collapsed limit when collapsed and shows
 * the toggle. Clicks flip the collapsed state, swap the toggle label and notify the listener.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的简介文字：超过 {@link #MAX_COLLAPSED_LINES} 行时收起，并在下方显示“展开/收起”
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * 展开/收起状态改变时回调
     */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static final int MAX_COLLAPSED_LINES = 4;

    private final TextView textView;
    private final TextView toggleView;
    /**
     * Starts collapsed and keeps its value across setText calls, so new text follows the current
     * state.
     */
    private boolean collapsed = true;
    /**
     * 文字变化后需要重新判断是否要收起
     */
    private boolean relayout;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(0xFF666666);
        textView.setLineSpacing(0, 1.2f);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(0xFF1E88E5);
        toggleView.setGravity(Gravity.END);
        toggleView.setText("展开");
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
        addView(toggleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        relayout = true;
        textView.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (toggleView.getVisibility() != VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        toggleView.setText(collapsed ? "展开" : "收起");
        textView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        if (listener != null) {
            listener.onExpandStateChanged(textView, !collapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without new text, or while GONE, measuring is ordinary; the relayout flag is cleared
        // only when a real check runs.
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // 先按全部行数量出行数
        toggleView.setVisibility(GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        // The first pass with unlimited lines gives the true line count; text of 4 lines or fewer
        // stops here with the toggle hidden.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleView.setVisibility(VISIBLE);
        // A second pass is needed because the max lines and the toggle's visibility changed after
        // the first pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
