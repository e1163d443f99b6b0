/*
 * Row of dot ImageViews for a looping ViewPager. setViewPager registers this view as the pager's
 * page change listener and builds one dot per real page, with each dot's image resource taken from
 * the adapter's getItemWidth. Page selections map the pager position onto a dot by modulo and mark
 * that dot selected. All three page callbacks are forwarded to an optional listener.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 无限循环轮播图的指示点：按适配器的真实页数画点，当前页的点为选中状态。
 * ViewPager 的适配器须实现 {@link IconPagerAdapter}。
 */
public class InfiniteIconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public InfiniteIconPageIndicator(Context context) {
        this(context, null);
    }

    public InfiniteIconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        // 同一个 ViewPager 换了适配器时也重新绑定、重建指示点
        if (viewPager != null) {
            // Detaching from the previous pager first stops it from updating these dots after a
            // switch.
            viewPager.removeOnPageChangeListener(this);
        }
        // An adapter is required because notifyDataSetChanged reads it immediately.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * 页面变化同时转给这个监听
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 按适配器重建指示点
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // The cast throws ClassCastException if the adapter does not implement IconPagerAdapter,
        // and viewPager must already be set by setViewPager.
        IconPagerAdapter iconAdapter = (IconPagerAdapter) adapter;
        // 3dp on each side, so neighbouring dots sit 6dp apart.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        for (int i = 0; i < iconAdapter.getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(iconAdapter.getItemWidth(i));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(dot, lp);
        }
        setCurrentItem(viewPager.getCurrentItem());
    }

    private void setCurrentItem(int item) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Maps the large looping position to a dot: with 4 dots, position 1002 selects dot 2.
        int selected = item % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(i == selected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
