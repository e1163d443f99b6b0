/*
 * Draws the 27 entries of LETTERS in equal vertical slots between the paddings and maps touch Y to
 * a slot index. dispatchTouchEvent keeps choose, the highlighted slot, in step with the finger.
 * While touching, it tints the background and reports each new letter to the listener and the
 * optional hint TextView. On UP or CANCEL it clears the highlight and hides the hint. onDraw reads
 * choose, so every change is followed by invalidate.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条：A-Z 和 #，手指按住滑动时回调当前字母，并在提示 TextView 中显示
 */
public class SideBar extends View {

    /**
     * 触摸的字母改变时回调
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private OnLetterChangedListener listener;
    /**
     * 当前选中的字母下标，-1 表示没有
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * 按住时在屏幕中间显示当前字母的 TextView
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Every letter gets an equal slot; e.g. 540 px between the paddings gives 20 px slots.
        float singleHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            // Centers the letter horizontally using its measured width.
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // Subtracting half of descent plus ascent, where ascent is negative, puts the glyph's
            // vertical middle on the slot's center.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int oldChoose = choose;
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Uses the same slot mapping as onDraw; e.g. top padding 10, 540 px of content and Y 215
        // give 205/540*27 = 10.25, so index 10, the letter K.
        int index = (int) ((event.getY() - getPaddingTop()) / contentHeight * LETTERS.length);

        // Everything other than UP and CANCEL, including DOWN and MOVE, falls to default.
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                invalidate();
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(Color.parseColor("#22000000"));
                // Reports only when the slot changes and lies inside the table, so moving within
                // one letter or past either end sends nothing.
                if (oldChoose != index && index >= 0 && index < LETTERS.length) {
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    choose = index;
                    invalidate();
                }
                break;
        }
        // Always consumes the event, so the whole gesture stays on the bar and never reaches views
        // beneath it.
        return true;
    }
}
