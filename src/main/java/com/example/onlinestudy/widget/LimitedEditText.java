/*
 * Holds an EditText's line limit and character limit and attaches a LimitedEditTextWatcher built
 * from this view when it is constructed. The limits and the context sit in package-visible fields
 * that other code in the same package can reach. The setMaxLines override keeps the stored line
 * limit equal to the one TextView lays out with.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 限制行数和字数的输入框：超出时恢复到输入前的文字并提示（见 {@link LimitedEditTextWatcher}）
 */
public class LimitedEditText extends EditText {
    /**
     * 默认最多字数
     */
    private static final int DEFAULT_MAX_CHARACTERS = 200;

    final Context context;
    int maxLines;
    int maxCharacters = DEFAULT_MAX_CHARACTERS;

    public LimitedEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LimitedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LimitedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Every constructor ends here, so each instance gets exactly one watcher. A non-positive
     * getMaxLines() from the layout becomes Integer.MAX_VALUE, which means no line limit.
     */
    private void init() {
        // 布局里没有按行数限制时不限行数
        maxLines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
        addTextChangedListener(new LimitedEditTextWatcher(this));
    }

    /**
     * 同时作为超出即回退的行数上限
     */
    @Override
    public void setMaxLines(int maxLines) {
        // Super runs first, then the field is updated, so the layout limit and the stored limit
        // stay equal. A call after init replaces the Integer.MAX_VALUE default.
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }
}
