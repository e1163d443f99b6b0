package com.example.onlinestudy.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ui.adapter.SearchAdapter;
import com.example.onlinestudy.util.AnimUtil;

/**
 * 搜索栏：返回键、输入框、清空键，下方是随输入过滤的建议列表；提交时回调 {@link SearchViewQueryListener}
 */
public class MaterialSearchView extends FrameLayout {

    /**
     * 输入变化和提交的回调，返回 true 表示已处理
     */
    public interface SearchViewQueryListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /**
     * 搜索栏打开、关闭（返回键）的回调
     */
    public interface SearchViewBackListener {
        void onSearchOpened();

        void onSearchClosed();
    }

    /**
     * 打开搜索栏的动画结束时回调
     */
    public interface SearchViewListener {
        void onSearchViewAnimationEnd();
    }

    View mSearchLayout;
    View mTintView;
    View mBackBtn;
    View mEmptyBtn;
    EditText mSearchSrcTextView;
    ListView mSuggestionsListView;
    SearchViewListener mSearchViewListener;

    private SearchViewQueryListener mOnQueryChangeListener;
    private SearchViewBackListener mBackListener;
    private SearchAdapter mAdapter;
    private boolean mIsSearchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_material_search_view, this, true);
        mSearchLayout = findViewById(R.id.msv_search_layout);
        mTintView = findViewById(R.id.msv_tint_view);
        mBackBtn = findViewById(R.id.msv_back_btn);
        mEmptyBtn = findViewById(R.id.msv_empty_btn);
        mSearchSrcTextView = (EditText) findViewById(R.id.msv_search_text);
        mSuggestionsListView = (ListView) findViewById(R.id.msv_suggestion_list);

        View.OnClickListener clickListener = new MaterialSearchViewClickListener(this);
        mBackBtn.setOnClickListener(clickListener);
        mEmptyBtn.setOnClickListener(clickListener);
        mSearchSrcTextView.setOnClickListener(clickListener);
        mTintView.setOnClickListener(clickListener);
        mSearchSrcTextView.setOnEditorActionListener(new MaterialSearchViewEditorActionListener(this));
        mSearchSrcTextView.addTextChangedListener(new QueryTextWatcher());
        mSearchSrcTextView.setOnFocusChangeListener(new MaterialSearchViewFocusListener(this));
    }

    public void setOnQueryTextListener(SearchViewQueryListener listener) {
        mOnQueryChangeListener = listener;
    }

    public void setOnSearchViewBackListener(SearchViewBackListener listener) {
        mBackListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    /**
     * 点击这个菜单项时打开搜索栏
     */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MaterialSearchViewMenuItemClickListener(this));
    }

    /**
     * 建议列表的数据，输入时按前缀过滤，点击一项即填入输入框
     */
    public void setSuggestions(String[] suggestions) {
        if (suggestions != null && suggestions.length > 0) {
            mAdapter = new SearchAdapter(getContext(), suggestions);
            mSuggestionsListView.setAdapter(mAdapter);
            mSuggestionsListView.setOnItemClickListener(new MaterialSearchViewItemClickListener(this, mAdapter));
        } else {
            mAdapter = null;
            mSuggestionsListView.setAdapter(null);
            dismissSuggestions();
        }
    }

    public void showSearch() {
        showSearch(true);
    }

    /**
     * 打开搜索栏并让输入框获得焦点
     */
    public void showSearch(boolean animate) {
        if (mIsSearchOpen) {
            return;
        }
        mSearchSrcTextView.setText(null);
        mSearchSrcTextView.requestFocus();
        if (animate) {
            AnimUtil.fadeIn(mSearchLayout, AnimUtil.MEDIUM_DURATION, new MaterialSearchViewInteractionListener(this));
        } else {
            mSearchLayout.setVisibility(VISIBLE);
            if (mSearchViewListener != null) {
                mSearchViewListener.onSearchViewAnimationEnd();
            }
        }
        mIsSearchOpen = true;
        if (mBackListener != null) {
            mBackListener.onSearchOpened();
        }
    }

    /**
     * 关闭搜索栏，清空输入并收起键盘
     */
    public void closeSearch() {
        if (!mIsSearchOpen) {
            return;
        }
        mSearchSrcTextView.setText(null);
        dismissSuggestions();
        hideKeyboard(mSearchSrcTextView);
        mSearchSrcTextView.clearFocus();
        mSearchLayout.setVisibility(GONE);
        mIsSearchOpen = false;
        if (mBackListener != null) {
            mBackListener.onSearchClosed();
        }
    }

    /**
     * 有建议数据时显示建议列表
     */
    public void showSuggestions() {
        if (mAdapter != null && mAdapter.getCount() > 0 && mSuggestionsListView.getVisibility() == GONE) {
            mSuggestionsListView.setVisibility(VISIBLE);
            mTintView.setVisibility(VISIBLE);
        }
    }

    public void dismissSuggestions() {
        mSuggestionsListView.setVisibility(GONE);
        mTintView.setVisibility(GONE);
    }

    /**
     * 设置输入框文字，submit 为 true 且文字不空时直接提交
     */
    public void setQuery(CharSequence query, boolean submit) {
        mSearchSrcTextView.setText(query);
        if (query != null) {
            mSearchSrcTextView.setSelection(mSearchSrcTextView.length());
        }
        if (submit && !TextUtils.isEmpty(query)) {
            onSubmitQuery();
        }
    }

    /**
     * 提交输入的文字；监听没有处理（返回 false）时收起建议和键盘
     */
    void onSubmitQuery() {
        CharSequence query = mSearchSrcTextView.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query.toString())) {
                dismissSuggestions();
                hideKeyboard(mSearchSrcTextView);
            }
        }
    }

    void showKeyboard(View view) {
        view.post(new MaterialSearchViewShowKeyboardRunnable(this, view));
    }

    void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 输入变化：显示/隐藏清空键，过滤建议，回调监听
     */
    private class QueryTextWatcher implements TextWatcher, Filter.FilterListener {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mEmptyBtn.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            if (mAdapter != null) {
                mAdapter.getFilter().filter(s, this);
            }
            if (mOnQueryChangeListener != null) {
                mOnQueryChangeListener.onQueryTextChange(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * 过滤完成后有结果才显示建议列表
         */
        @Override
        public void onFilterComplete(int count) {
            if (count > 0 && mSearchSrcTextView.hasFocus()) {
                showSuggestions();
            } else if (count == 0) {
                dismissSuggestions();
            }
        }
    }
}
