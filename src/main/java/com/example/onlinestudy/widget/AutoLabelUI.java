/*
 * A view group that keeps a list of labels in step with its child views and lays them out left to
 * right, starting a new line when the next label would pass the inner width. addLabel creates
 * labels from text with the current settings, which come from layout attributes. removeLabel drops
 * one, reports its old index, and then reports when none remain. onMeasure and onLayout use the
 * same wrap rule and spacing and both skip GONE children, so the measured height matches the
 * placed lines. The saved state holds the settings and label texts, and restoring rebuilds the
 * labels through addLabel.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.example.onlinestudy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的标签组：一行排满后换到下一行。标签可点击、可带删除图标，
 * 删完最后一个标签时通知 {@link AutoLabelRefreshListener}。样式见 {@link AutoLabelUISettings}，可在布局中用属性设置。
 */
public class AutoLabelUI extends ViewGroup {

    /**
     * 点击标签
     */
    public interface AutoLabelClickListener {
        void onLabelClick(View view);
    }

    /**
     * 删除了一个标签，view 为被删的 {@link Label}，index 为它原来的位置
     */
    public interface AutoLabelDeleteListener {
        void onDelete(View view, int index);
    }

    /**
     * 标签被删空了
     */
    public interface AutoLabelRefreshListener {
        void onRefresh();
    }

    /**
     * Bundle keys written by onSaveInstanceState and read back by onRestoreInstanceState; both
     * must use the same names.
     */
    private static final String KEY_SUPER_STATE = "superState";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_LABELS = "labels";

    private AutoLabelUISettings settings;
    /**
     * Labels in the order added; addLabel, removeLabel and clear change this list and the child
     * views together.
     */
    private final List<Label> labels = new ArrayList<>();
    /**
     * Gap in pixels between labels on a line and between lines: 8 dp, e.g. 16 px at density 2,
     * with the int cast dropping any fraction.
     */
    private final int spacing;
    private AutoLabelClickListener clickListener;
    private AutoLabelDeleteListener deleteListener;
    private AutoLabelRefreshListener emptyListener;

    public AutoLabelUI(Context context) {
        this(context, null);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        AutoLabelUISettings.Builder builder = new AutoLabelUISettings.Builder();
        if (attrs != null) {
            // The three plain values fall back to the settings' defaults; resource-valued
            // attributes reach the builder only when present, so absent ones keep the builder's
            // own values.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLabelUI);
            builder.setMaxCount(a.getInteger(R.styleable.AutoLabelUI_label_max_count, AutoLabelUISettings.DEFAULT_MAX_COUNT))
                    .setShowDelete(a.getBoolean(R.styleable.AutoLabelUI_label_show_delete, AutoLabelUISettings.DEFAULT_SHOW_DELETE))
                    .setSingleLine(a.getBoolean(R.styleable.AutoLabelUI_label_single_line, AutoLabelUISettings.DEFAULT_SINGLE_LINE));
            if (a.hasValue(R.styleable.AutoLabelUI_label_delete_icon)) {
                builder.setDeleteIcon(a.getResourceId(R.styleable.AutoLabelUI_label_delete_icon, 0));
            }
            if (a.hasValue(R.styleable.AutoLabelUI_label_text_color)) {
                builder.setTextColor(a.getResourceId(R.styleable.AutoLabelUI_label_text_color, 0));
            }
            if (a.hasValue(R.styleable.AutoLabelUI_label_text_size)) {
                builder.setTextSize(a.getResourceId(R.styleable.AutoLabelUI_label_text_size, 0));
            }
            if (a.hasValue(R.styleable.AutoLabelUI_label_background_color)) {
                builder.setBackgroundColor(a.getResourceId(R.styleable.AutoLabelUI_label_background_color, 0));
            }
            if (a.hasValue(R.styleable.AutoLabelUI_label_padding)) {
                builder.setPadding(a.getResourceId(R.styleable.AutoLabelUI_label_padding, 0));
            }
            // Releases the TypedArray; it must not be read after this.
            a.recycle();
        }
        // Built even when attrs is null, so settings is never null after construction.
        settings = builder.build();
    }

    public void setOnLabelClickListener(AutoLabelClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnRemoveLabelListener(AutoLabelDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnLabelsEmptyListener(AutoLabelRefreshListener listener) {
        this.emptyListener = listener;
    }

    /**
     * 添加一个标签；文字为空或已达最大数量时不添加，返回 false
     */
    public boolean addLabel(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // DEFAULT_MAX_COUNT means no limit; any other value caps the count, e.g. a maximum of 3
        // refuses the fourth label.
        if (settings.getMaxCount() != AutoLabelUISettings.DEFAULT_MAX_COUNT && labels.size() >= settings.getMaxCount()) {
            return false;
        }
        // Each label is built with the settings in force when it is added.
        Label label = new Label(getContext(), this, text, settings);
        labels.add(label);
        addView(label);
        return true;
    }

    /**
     * The live list itself is returned; adding to or removing from it does not add or remove
     * views.
     */
    public List<Label> getLabels() {
        return labels;
    }

    /**
     * 删除全部标签（不回调监听）
     */
    public void clear() {
        labels.clear();
        removeAllViews();
    }

    void removeLabel(Label label) {
        // An index of -1 means the label is not in this group, so removing the same label twice
        // does nothing the second time.
        int index = labels.indexOf(label);
        if (index < 0) {
            return;
        }
        labels.remove(index);
        removeView(label);
        if (deleteListener != null) {
            // The delete listener gets the index the label had before removal; the empty listener
            // runs after it, and only when this removal left no labels.
            deleteListener.onDelete(label, index);
        }
        if (labels.isEmpty() && emptyListener != null) {
            emptyListener.onRefresh();
        }
    }

    void onLabelClicked(Label label) {
        if (clickListener != null) {
            clickListener.onLabelClick(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width there is no limit, so every label goes on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A label wraps only when the line already holds one, so a label wider than maxWidth
            // sits alone on its line. E.g. maxWidth 200, spacing 16, labels 100 and 90 wide:
            // lineWidth is 116 after the first, 116 + 90 = 206 > 200, so the second starts a new
            // line.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                // 换行
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // lineWidth carries a trailing spacing after each label, which usedWidth subtracts
            // again.
            lineWidth += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth - spacing);
        }
        // The last line's height is added here, because the wrap step adds only finished lines.
        height += lineHeight;
        // EXACTLY keeps the given width; otherwise the widest line plus padding is used, and
        // resolveSize caps it under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps by the same rule as onMeasure; maxRight is the inner right edge measured from this
        // view's left.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x past the left padding means the line already holds a label.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putParcelable(KEY_SETTINGS, settings);
        // Only each label's position and text are saved; the views are rebuilt on restore.
        ArrayList<LabelValues> values = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            values.add(new LabelValues(i, labels.get(i).getText()));
        }
        bundle.putParcelableArrayList(KEY_LABELS, values);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            // A state not made by onSaveInstanceState goes straight to the superclass.
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        // Lets the bundle rebuild this app's AutoLabelUISettings and LabelValues objects.
        bundle.setClassLoader(getClass().getClassLoader());
        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE));
        AutoLabelUISettings saved = bundle.getParcelable(KEY_SETTINGS);
        if (saved != null) {
            // Replaced before the labels are rebuilt, so the re-added labels use the restored
            // settings.
            settings = saved;
        }
        ArrayList<LabelValues> values = bundle.getParcelableArrayList(KEY_LABELS);
        if (values != null) {
            // Clearing first keeps the restored labels from joining existing ones, without calling
            // any listener. The labels go through addLabel again, so an empty text or the maximum
            // count can still refuse one.
            clear();
            for (LabelValues value : values) {
                addLabel(value.getValue());
            }
        }
    }
}
