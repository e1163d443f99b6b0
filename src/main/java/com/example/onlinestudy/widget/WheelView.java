/*
 * A scroll view that shows a column of one-line text rows built from Area items and highlights the
 * row nearest the middle band. replace pads the data with offset blank items at each end, so the
 * first and last real items can sit in the middle. Once the first row is measured, the view's
 * height is fixed to displayItemCount rows. Each scroll change recolors the rows through
 * refreshItemView, and lifting the finger posts scrollerTask after newCheck ms. selectedIndex
 * counts the padding, so data index i is at i + offset.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.onlinestudy.model.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器（省、市）：中间一行为选中项，上下各显示 offset 行；停止滚动后对齐到整行并回调选中项。
 * 列表首尾各补 offset 个空白项，所以选中下标比数据下标大 offset。
 */
public class WheelView extends ScrollView {

    /**
     * 选中项改变的回调，index 为含首尾空白项的下标
     */
    public static class OnAreaSelectedListener {
        public void onAreaSelected(int index, Area seleted) {
        }
    }

    /**
     * 选中项上下各显示的行数
     */
    private static final int OFF_SET_DEFAULT = 2;

    private final LinearLayout views;
    private final List<Area> items = new ArrayList<>();
    private OnAreaSelectedListener onAreaSelectedListener;

    int offset = OFF_SET_DEFAULT;
    /**
     * With offset 2 this is 5 rows: two above, the selected one and two below.
     */
    int displayItemCount = offset * 2 + 1;
    /**
     * Starts on the first real item, just after the top padding.
     */
    int selectedIndex = offset;
    /**
     * Scroll position recorded by startScrollerTask just before scrollerTask is posted.
     */
    int initialY;
    /**
     * Height of one row in px; it stays 0 until createView measures the first row, and
     * refreshItemView does nothing while it is 0.
     */
    int itemHeight = 0;
    int viewWidth;
    /**
     * 检查滚动是否停止的间隔 ms
     */
    int newCheck = 50;
    Runnable scrollerTask;
    Paint paint;
    /**
     * Reused array returned by obtainSelectedAreaBorder.
     */
    private int[] selectedAreaBorder;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        scrollerTask = new WheelScrollTask(this);
        paint = new Paint();
        paint.setColor(Color.parseColor("#83cde6"));
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        setBackground(new SelectedAreaDrawable(this));
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.onAreaSelectedListener = listener;
    }

    /**
     * 换一组数据，滚回第一项
     */
    public void replace(List<? extends Area> list) {
        // Rebuilt from scratch; a null list leaves only the 2 * offset blank rows.
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add(new Area());
        }
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < offset; i++) {
            items.add(new Area());
        }
        views.removeAllViews();
        for (Area item : items) {
            // Every row shows the item's getCity text, blank items included.
            views.addView(createView(item.getCity()));
        }
        selectedIndex = offset;
        scrollTo(0, 0);
        // Highlights directly, because scrollTo(0, 0) reaches onScrollChanged only when the
        // position actually changes.
        refreshItemView(0);
    }

    private TextView createView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        // Measured once with unspecified specs; requestLayout makes onMeasure apply the new fixed
        // height.
        if (itemHeight == 0) {
            // 以第一行的高度作为每行高度，本 View 高度为显示的行数（见 onMeasure）
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            requestLayout();
        }
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // The incoming height spec is replaced by rows times row height; e.g. 48 px rows and 5
            // rows give 240 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * displayItemCount, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /**
     * 中间一行的文字高亮
     */
    private void refreshItemView(int y) {
        if (itemHeight == 0) {
            return;
        }
        // Row at the center band is scroll divided by row height plus offset, plus one past half a
        // row; e.g. 48 px rows, offset 2 and y 130 give 2 + 2 = 4 with remainder 34 > 24, so row 5
        // is highlighted.
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        if (remainder > itemHeight / 2) {
            position = position + 1;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            itemView.setTextColor(position == i ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    /**
     * 选中区域上下两条分界线的纵坐标
     */
    int[] obtainSelectedAreaBorder() {
        if (selectedAreaBorder == null) {
            selectedAreaBorder = new int[2];
        }
        // With offset 2 and 48 px rows the band runs from 96 to 144, the third visible row.
        selectedAreaBorder[0] = itemHeight * offset;
        selectedAreaBorder[1] = itemHeight * (offset + 1);
        return selectedAreaBorder;
    }

    void onSeletedCallBack() {
        // A selectedIndex past the end of items reports nothing.
        if (onAreaSelectedListener != null && selectedIndex < items.size()) {
            onAreaSelectedListener.onAreaSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    /**
     * 选中第 position 项（数据下标）
     */
    public void setSeletion(int position) {
        // Stored with the padding added, while the posted ScrollToPositionTask receives the data
        // index.
        selectedIndex = position + offset;
        post(new ScrollToPositionTask(this, position));
    }

    /**
     * 当前选中项，数据为空时是空白项
     */
    public Area getSeletedItem() {
        return items.get(selectedIndex);
    }

    /**
     * e.g. a fling of 3000 px/s starts at 1000.
     */
    @Override
    public void fling(int velocityY) {
        // 滚得慢一些，便于停在想要的一行
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the release starts the stop check; the superclass still handles the event, so a
        // fling can keep scrolling after it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 隔一段时间检查一次滚动位置，停止后对齐
     */
    private void startScrollerTask() {
        initialY = getScrollY();
        // newCheck defaults to 50 ms.
        postDelayed(scrollerTask, newCheck);
    }
}
