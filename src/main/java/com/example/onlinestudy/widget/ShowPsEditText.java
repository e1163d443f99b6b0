/*
 * Puts a drawn eye icon in the right compound-drawable slot of an edit text. Releasing a touch
 * over the icon's horizontal strip toggles between visible and hidden password input.
 * passwordShown is the only state, and applyInputType pushes it to the input type, the icon color
 * and the cursor. init reads the text size and the existing compound drawables, so it runs after
 * the superclass constructor.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 密码输入框：右侧的眼睛图标切换明文/密文显示
 */
public class ShowPsEditText extends EditText {
    private EyeDrawable eyeDrawable;
    private boolean passwordShown;

    public ShowPsEditText(Context context) {
        super(context);
        init();
    }

    public ShowPsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowPsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The icon side is 1.2 times the text size; e.g. 40 px text gives a 48 px square.
        int size = (int) (getTextSize() * 1.2f);
        eyeDrawable = new EyeDrawable();
        eyeDrawable.setBounds(0, 0, size, size);
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables set from attributes are kept; only the right slot is
        // replaced.
        setCompoundDrawables(drawables[0], drawables[1], eyeDrawable, drawables[3]);
        // Starts hidden because passwordShown begins false.
        applyInputType();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked only on UP, so one tap toggles once; the event still goes to the superclass so
        // focus and cursor handling continue.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int right = getWidth() - getPaddingRight();
            // The hit strip is the icon's width measured leftward from the right padding edge; any
            // Y counts as long as X falls inside it.
            if (event.getX() > right - eyeDrawable.getBounds().width() && event.getX() < right) {
                passwordShown = !passwordShown;
                applyInputType();
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 切换输入类型，光标保持在末尾
     */
    private void applyInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT | (passwordShown
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        eyeDrawable.open = passwordShown;
        eyeDrawable.invalidateSelf();
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        setSelection(getText().length());
    }

    /**
     * 眼睛图标：明文时为蓝色，密文时为灰色
     */
    private static class EyeDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        boolean open;

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setColor(open ? 0xFF1E88E5 : 0xFF9E9E9E);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is one twelfth of the width, the oval spans 90% of the width and the
            // middle half of the height, and the filled pupil has a radius of 0.15 of the height;
            // e.g. a 48 px icon gives a 4 px stroke, a 43.2 by 24 oval and a 7.2 px pupil.
            paint.setStrokeWidth(b.width() / 12f);
            oval.set(b.left + b.width() * 0.05f, b.top + b.height() * 0.25f,
                    b.right - b.width() * 0.05f, b.bottom - b.height() * 0.25f);
            canvas.drawOval(oval, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), b.height() * 0.15f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because only the eye shape is painted and the rest of the
            // bounds stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
