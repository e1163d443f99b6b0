/*
 * Wraps page content in a FrameLayout and, once inflated, stacks three state views for loading,
 * empty and error over the XML children. Every show call walks all children. The chosen state view
 * becomes visible and the other two are hidden, while any other child is visible only when no
 * state view is chosen. The setters only store callbacks in package-visible fields. The click
 * listener objects created with this layout can reach those fields, so setters may be called
 * before or after inflation.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.onlinestudy.R;

/**
 * 包住页面内容的加载状态布局：加载中、空数据、出错（带重试）和内容四种状态，同一时间只显示一种。
 * 布局文件里写在本控件内的子 View 就是内容。
 */
public class LoadingLayout extends FrameLayout {
    View.OnClickListener onRetryClickListener;
    View.OnClickListener onMainClickListener;

    /**
     * These stay null until onFinishInflate. Before then, show compares against nulls, so
     * showLoading, for example, leaves every child visible as content.
     */
    private View loadingView;
    private View emptyView;
    private View errorView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // This runs after the XML children are added, so the state views are appended after them
        // and draw on top. showContent at the end hides all three.
        super.onFinishInflate();
        // 三个状态页加在内容之上
        LayoutInflater inflater = LayoutInflater.from(getContext());
        loadingView = inflater.inflate(R.layout.layout_loading_layout_loading, this, false);
        emptyView = inflater.inflate(R.layout.layout_loading_layout_empty, this, false);
        errorView = inflater.inflate(R.layout.layout_loading_layout_error, this, false);
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        // The error layout must contain this retry button id. Otherwise findViewById returns null
        // and this line throws.
        errorView.findViewById(R.id.btn_loading_layout_retry).setOnClickListener(new LoadingLayoutRetryClickListener(this));
        emptyView.setOnClickListener(new LoadingLayoutMainClickListener(this));
        showContent();
    }

    /**
     * 出错页“重试”按钮的点击
     */
    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.onRetryClickListener = listener;
    }

    /**
     * 空数据页的点击
     */
    public void setOnMainClickListener(View.OnClickListener listener) {
        this.onMainClickListener = listener;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * 显示一个状态页并隐藏内容；stateView 为 null 时只显示内容
     */
    private void show(View stateView) {
        // Example: showEmpty makes the empty view VISIBLE, makes the loading and error views GONE,
        // and makes every content child GONE.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = child == loadingView || child == emptyView || child == errorView;
            if (isStateView) {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else {
                child.setVisibility(stateView == null ? VISIBLE : GONE);
            }
        }
    }
}
