/*
 * Builds a GridLayoutManager and, in the constructor, installs a GridSpanSizeLookup made from this
 * manager, the given adapter and the same span count.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.example.onlinestudy.ui.adapter.BaseRecyclerAdapter;

/**
 * 网格布局：加载更多的底部项（view type 为 Integer.MIN_VALUE）占满一整行
 */
public class MGridLayoutManager extends GridLayoutManager {

    public MGridLayoutManager(Context context, int spanCount, BaseRecyclerAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new GridSpanSizeLookup(this, adapter, spanCount));
    }
}
