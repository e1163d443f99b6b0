/*
 * A vertical LinearLayout holding a content TextView and, below it, an arrow TextView that starts
 * hidden. A click anywhere on the layout goes to a toggle listener built with this view. setText
 * shows the text at a fixed height of maxLine lines. It then posts a runnable with the line count,
 * so the decision about the arrow waits until the text has been laid out.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的多行文字：默认显示 maxLine 行，超出时下方显示箭头，点击后以动画展开/收起
 */
public class MoreTextView extends LinearLayout {
    /**
     * 默认收起时显示的行数
     */
    private static final int DEFAULT_MAX_LINE = 3;

    final TextView contentView;
    final TextView expandView;
    int maxLine = DEFAULT_MAX_LINE;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextColor(0xFF666666);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        expandView = new TextView(context);
        expandView.setText("▼");
        expandView.setTextColor(0xFF999999);
        expandView.setGravity(Gravity.CENTER);
        expandView.setVisibility(GONE);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(expandView, arrowParams);
        setOnClickListener(new MoreTextViewToggleListener(this));
    }

    /**
     * 设置文字，先按 maxLine 行的高度收起；排版后再决定是否显示箭头
     */
    public void setText(CharSequence text) {
        contentView.setText(text);
        // Example: a line height of 40 px and a maxLine of 3 give a 120 px content height, however
        // long the text is.
        contentView.setHeight(contentView.getLineHeight() * maxLine);
        post(new MoreTextViewUpdateExpandRunnable(this, maxLine));
    }
}
