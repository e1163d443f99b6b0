package com.example.onlinestudy.widget;

/**
 * 给 {@link InfiniteIconPageIndicator} 提供指示点的适配器接口
 */
public interface IconPagerAdapter {
    /**
     * 第 index 个指示点所用的图片资源（选中/未选中用 selector 区分）
     */
    int getItemWidth(int index);

    /**
     * 真实的页数（无限循环的适配器 getCount 很大，指示点按真实页数画）
     */
    int getRealCount();
}
