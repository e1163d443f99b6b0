/*
 * One chip in an AutoLabelUI: a rounded background, a text view and, when the settings ask for it,
 * a delete icon sized to the text. Both child views report clicks here, and onClick tells the
 * owner either to remove this label or that the label was clicked.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * {@link AutoLabelUI} 中的一个标签：文字和可选的删除图标，样式来自 {@link AutoLabelUISettings}
 */
public class Label extends LinearLayout implements View.OnClickListener {
    private final TextView textView;
    private ImageView crossView;
    private final AutoLabelUI owner;

    Label(Context context, AutoLabelUI owner, String text, AutoLabelUISettings settings) {
        super(context);
        this.owner = owner;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Settings hold resource ids, which are resolved to pixels here; the left padding is
        // doubled, so a 4px padding gives 8px on the left and 4px on the other sides.
        int padding = getResources().getDimensionPixelSize(settings.getPadding());
        setPadding(padding * 2, padding, padding, padding);

        GradientDrawable background = new GradientDrawable();
        background.setColor(getResources().getColor(settings.getBackgroundColor()));
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics()));
        setBackground(background);

        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(settings.getTextColor()));
        // The size is given in px because it was already resolved from a dimension resource.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(settings.getTextSize()));
        textView.setSingleLine(settings.getSingleLine());
        textView.setPadding(0, 0, padding, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setOnClickListener(this);

        if (settings.getShowDelete()) {
            crossView = new ImageView(context);
            crossView.setImageResource(settings.getDeleteIcon());
            // The icon is a square whose side equals the text size in pixels.
            int iconSize = (int) (textView.getTextSize());
            addView(crossView, new LayoutParams(iconSize, iconSize));
            crossView.setOnClickListener(this);
        }
    }

    public String getText() {
        return textView.getText().toString();
    }

    /**
     * 点删除图标删除本标签，点文字为点击标签
     */
    @Override
    public void onClick(View v) {
        // crossView is null when no delete icon was added, so in that case every click reaches
        // onLabelClicked.
        if (v == crossView) {
            owner.removeLabel(this);
        } else {
            owner.onLabelClicked(this);
        }
    }
}
