/*
 * A BaseSearchView around OrgSearchAdapter that takes a ready-made adapter and item click listener
 * from the page instead of building them from a string array. It overrides three base hooks.
 * Closing reports a back click, a change to empty text reports a clear, and an unhandled submit
 * only hides the keyboard. The constructor passes four listener objects, each built with this
 * view, to setListeners.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.ui.adapter.OrgSearchAdapter;

/**
 * 选择机构的搜索栏：输入机构名时过滤下方的机构建议列表，点击列表项由页面处理
 */
public class OrgSelectSearchView extends BaseSearchView<OrgSearchAdapter> {

    /**
     * 输入变化和提交的回调（onQueryTextSubmit、onQueryTextChange），返回 true 表示已处理
     */
    public interface OnQueryTextListener extends QueryListener {
    }

    /**
     * 返回键和清空输入的回调
     */
    public interface OnSearchActionListener {
        void onBackClicked();

        void onSearchCleared();
    }

    /**
     * 打开搜索栏的动画结束时回调
     */
    public interface SearchViewListener {
        void onSearchViewAnimationEnd();
    }

    SearchViewListener mSearchViewListener;

    private OnSearchActionListener mActionListener;

    public OrgSelectSearchView(Context context) {
        this(context, null);
    }

    public OrgSelectSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListeners(new OrgSelectSearchViewClickListener(this), new OrgSelectSearchViewEditorActionListener(this),
                new OrgSelectSearchViewFocusListener(this), new OrgSelectSearchViewInteractionListener(this));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        mActionListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    /**
     * 点击这个菜单项时打开搜索栏
     */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new OrgSelectSearchViewMenuItemClickListener(this));
    }

    /**
     * 机构建议列表的适配器，输入时用它的过滤器过滤
     */
    public void setAdapter(OrgSearchAdapter adapter) {
        // The adapter is stored and shown as given. Passing null leaves mAdapter null and the list
        // with no adapter.
        mAdapter = adapter;
        mSuggestionsListView.setAdapter(adapter);
    }

    public OrgSearchAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * 建议列表的点击，position 对应 {@link #getmAdapter()} 的数据
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mSuggestionsListView.setOnItemClickListener(listener);
    }

    /**
     * 返回键关闭搜索栏后回调 onBackClicked（打开时不回调）
     */
    @Override
    void onSearchClosed() {
        // With no action listener set, closing notifies nobody.
        if (mActionListener != null) {
            mActionListener.onBackClicked();
        }
    }

    /**
     * 文字被清空时回调 onSearchCleared
     */
    @Override
    void onQueryTextChanged(CharSequence s, int before) {
        // before > 0 means characters were removed. Going from 3 characters to empty fires
        // onSearchCleared, but an empty result reached with nothing removed does not.
        if (TextUtils.isEmpty(s) && before > 0 && mActionListener != null) {
            mActionListener.onSearchCleared();
        }
    }

    /**
     * 提交没被监听处理时只收起键盘
     */
    @Override
    void onSubmitNotHandled() {
        hideKeyboard(mSearchSrcTextView);
    }

    void showKeyboard(View view) {
        // The runnable is posted, so the keyboard request runs later on the UI thread rather than
        // during the caller.
        view.post(new OrgSelectSearchViewShowKeyboardRunnable(this, view));
    }
}
