/*
 * A ScrollableLayout that adds only its two constructors and a nested ScrollableProvider
 * interface. List pages can implement this interface, which is tied to the host, instead of the
 * helper's own one.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表页用的 {@link ScrollableLayout}：页面通过 {@link ScrollableProvider} 提供各自的列表
 */
public class ListScrollHost extends ScrollableLayout {

    /**
     * 列表页面实现此接口，交给 getHelper().setCurrentScrollableContainer
     */
    public interface ScrollableProvider extends ScrollableHelper.ScrollableProvider {
    }

    public ListScrollHost(Context context) {
        super(context);
    }

    public ListScrollHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
