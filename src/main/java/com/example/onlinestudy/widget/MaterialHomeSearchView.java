/*
 * A BaseSearchView over SearchAdapter. The constructor wires its behavior by passing four listener
 * objects, each built with this view, to setListeners. The setters store callbacks in the base
 * class fields mOnQueryChangeListener and mBackListener, or in the package-visible
 * mSearchViewListener. setSuggestions replaces the adapter and the item click listener together,
 * and showKeyboard posts a runnable rather than acting at once.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.example.onlinestudy.ui.adapter.SearchAdapter;

/**
 * 首页搜索栏：返回键、输入框、清空键，下方是随输入过滤的建议列表；提交时回调 {@link HomeSearchViewQueryListener}
 */
public class MaterialHomeSearchView extends BaseSearchView<SearchAdapter> {

    /**
     * 输入变化和提交的回调（onQueryTextSubmit、onQueryTextChange），返回 true 表示已处理
     */
    public interface HomeSearchViewQueryListener extends QueryListener {
    }

    /**
     * 搜索栏打开、关闭（返回键）的回调（onSearchOpened、onSearchClosed）
     */
    public interface HomeSearchViewBackListener extends BackListener {
    }

    /**
     * 打开搜索栏的动画结束时回调
     */
    public interface SearchViewListener {
        void onSearchViewAnimationEnd();
    }

    SearchViewListener mSearchViewListener;

    public MaterialHomeSearchView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here, so every instance gets the same four listeners.
     */
    public MaterialHomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListeners(new MaterialHomeSearchViewClickListener(this), new MaterialHomeSearchViewEditorActionListener(this),
                new MaterialHomeSearchViewFocusListener(this), new MaterialHomeSearchViewInteractionListener(this));
    }

    public void setOnQueryTextListener(HomeSearchViewQueryListener listener) {
        mOnQueryChangeListener = listener;
    }

    public void setOnSearchViewBackListener(HomeSearchViewBackListener listener) {
        mBackListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    /**
     * 点击这个菜单项时打开搜索栏
     */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MaterialHomeSearchViewMenuItemClickListener(this));
    }

    /**
     * 建议列表的数据，输入时按前缀过滤，点击一项即填入输入框
     */
    public void setSuggestions(String[] suggestions) {
        // A null or empty array clears mAdapter and the list's adapter and hides the suggestions,
        // so mAdapter is null afterwards.
        if (suggestions != null && suggestions.length > 0) {
            mAdapter = new SearchAdapter(getContext(), suggestions);
            mSuggestionsListView.setAdapter(mAdapter);
            // The item click listener is built with the new adapter, so it is replaced on each
            // call to stay paired with it.
            mSuggestionsListView.setOnItemClickListener(new MaterialHomeSearchViewItemClickListener(this, mAdapter));
        } else {
            mAdapter = null;
            mSuggestionsListView.setAdapter(null);
            dismissSuggestions();
        }
    }

    void showKeyboard(View view) {
        // Posting runs the keyboard request later on the UI thread, from the view's message queue,
        // instead of inside the caller.
        view.post(new MaterialHomeSearchViewShowKeyboardRunnable(this, view));
    }
}
