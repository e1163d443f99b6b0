/*
 * Shared search bar widget that inflates a back button, an input box, a clear button, a tint
 * overlay and a suggestion list. Subclasses wire their own listeners through setListeners, which
 * must run before showSearch because the non-animated path calls the stored animation callback
 * directly. Opening and closing are guarded by mIsSearchOpen, so repeated calls do nothing, and
 * each transition notifies the BackListener through overridable hooks. Every text change goes
 * through QueryTextWatcher, which toggles the clear button, runs the adapter's filter, forwards to
 * the QueryListener and then calls the onQueryTextChanged hook; the filter's match count decides
 * whether the suggestion list and tint show.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

/**
 * 搜索栏的共用部分：返回键、输入框、清空键，下方是随输入过滤的建议列表（layout_material_search_view）。
 * 子类给出各自的监听（点击、输入法动作、焦点、打开动画）和回调接口
 */
abstract class BaseSearchView<A extends BaseAdapter & Filterable> extends FrameLayout {

    /**
     * 输入变化和提交的回调，返回 true 表示已处理
     */
    interface QueryListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /**
     * 搜索栏打开、关闭（返回键）的回调
     */
    interface BackListener {
        void onSearchOpened();

        void onSearchClosed();
    }

    /**
     * Views looked up in the constructor from the inflated layout; they are package-private so
     * subclasses can reach them directly.
     */
    View mSearchLayout;
    View mTintView;
    View mBackBtn;
    View mEmptyBtn;
    EditText mSearchSrcTextView;
    ListView mSuggestionsListView;

    QueryListener mOnQueryChangeListener;
    BackListener mBackListener;
    A mAdapter;
    /**
     * Stored by setListeners and must be set before showSearch(false), which calls onAnimEnd on it
     * directly.
     */
    private AnimUtil.AnimCallback mAnimCallback;
    /**
     * Guards showSearch and closeSearch so each acts only on a real state change and the listener
     * hooks fire once per transition.
     */
    private boolean mIsSearchOpen;

    BaseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_material_search_view, this, true);
        mSearchLayout = findViewById(R.id.msv_search_layout);
        mTintView = findViewById(R.id.msv_tint_view);
        mBackBtn = findViewById(R.id.msv_back_btn);
        mEmptyBtn = findViewById(R.id.msv_empty_btn);
        mSearchSrcTextView = (EditText) findViewById(R.id.msv_search_text);
        mSuggestionsListView = (ListView) findViewById(R.id.msv_suggestion_list);
    }

    /**
     * 子类构造时挂上自己的监听；animCallback 在打开动画结束时回调
     */
    void setListeners(View.OnClickListener clickListener, TextView.OnEditorActionListener editorListener,
                      View.OnFocusChangeListener focusListener, AnimUtil.AnimCallback animCallback) {
        mAnimCallback = animCallback;
        mBackBtn.setOnClickListener(clickListener);
        mEmptyBtn.setOnClickListener(clickListener);
        mSearchSrcTextView.setOnClickListener(clickListener);
        mTintView.setOnClickListener(clickListener);
        mSearchSrcTextView.setOnEditorActionListener(editorListener);
        // addTextChangedListener appends to the list, so each extra call to setListeners adds
        // another watcher that runs the filter and callbacks again.
        mSearchSrcTextView.addTextChangedListener(new QueryTextWatcher());
        mSearchSrcTextView.setOnFocusChangeListener(focusListener);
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
        // Clearing the text fires the watcher, which hides the clear button and refilters with an
        // empty query before the bar appears.
        mSearchSrcTextView.setText(null);
        mSearchSrcTextView.requestFocus();
        if (animate) {
            // With animation, the callback fires when the fade-in ends; without it, the layout
            // shows at once and the callback is invoked here, so subclasses get the same signal
            // either way.
            AnimUtil.fadeIn(mSearchLayout, AnimUtil.MEDIUM_DURATION, mAnimCallback);
        } else {
            mSearchLayout.setVisibility(VISIBLE);
            mAnimCallback.onAnimEnd(mSearchLayout);
        }
        // The flag is set before onSearchOpened, so a listener that calls showSearch again returns
        // early.
        mIsSearchOpen = true;
        onSearchOpened();
    }

    /**
     * 关闭搜索栏，清空输入并收起键盘
     */
    public void closeSearch() {
        if (!mIsSearchOpen) {
            return;
        }
        mSearchSrcTextView.setText(null);
        // Suggestions are hidden explicitly because the filter result for the cleared text is
        // delivered later and only hides the list when its count is zero.
        dismissSuggestions();
        hideKeyboard(mSearchSrcTextView);
        // Without focus, onFilterComplete will not reshow suggestions for a filter result that
        // arrives after closing.
        mSearchSrcTextView.clearFocus();
        mSearchLayout.setVisibility(GONE);
        mIsSearchOpen = false;
        onSearchClosed();
    }

    /** 搜索栏打开后 */
    void onSearchOpened() {
        if (mBackListener != null) {
            mBackListener.onSearchOpened();
        }
    }

    /** 搜索栏关闭后 */
    void onSearchClosed() {
        if (mBackListener != null) {
            mBackListener.onSearchClosed();
        }
    }

    /** 输入变化并回调 onQueryTextChange 之后 */
    void onQueryTextChanged(CharSequence s, int before) {
    }

    /**
     * 有建议数据时显示建议列表
     */
    public void showSuggestions() {
        // Shows only when the adapter has rows and the list is currently GONE; if the list is
        // INVISIBLE or already shown, nothing changes, and the tint always follows the list.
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
        // A null query leaves the cursor where it is; otherwise the cursor moves to the end of the
        // new text.
        if (query != null) {
            mSearchSrcTextView.setSelection(mSearchSrcTextView.length());
        }
        // setText has already run the watcher, so the QueryListener sees onQueryTextChange before
        // any submit.
        if (submit && !TextUtils.isEmpty(query)) {
            onSubmitQuery();
        }
    }

    /**
     * 提交输入的文字；监听没有处理（返回 false）时调 {@link #onSubmitNotHandled()}
     */
    void onSubmitQuery() {
        CharSequence query = mSearchSrcTextView.getText();
        // Whitespace-only text is ignored: for "  ", getTrimmedLength is 0, and nothing is
        // submitted or dismissed.
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            // With no listener, or a listener that returns false, the bar falls back to hiding the
            // suggestions and the keyboard itself.
            if (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query.toString())) {
                onSubmitNotHandled();
            }
        }
    }

    /**
     * 提交没被监听处理时收起建议和键盘
     */
    void onSubmitNotHandled() {
        dismissSuggestions();
        hideKeyboard(mSearchSrcTextView);
    }

    void hideKeyboard(View view) {
        // Hides the soft keyboard of the window that holds the given view; flag 0 requests no
        // special hide options.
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
            // The clear button is visible only while the text is non-empty.
            mEmptyBtn.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            if (mAdapter != null) {
                // The watcher itself is the FilterListener, so onFilterComplete below receives the
                // match count for this text.
                mAdapter.getFilter().filter(s, this);
            }
            if (mOnQueryChangeListener != null) {
                mOnQueryChangeListener.onQueryTextChange(s.toString());
            }
            // The subclass hook runs after the listener and receives the text and the number of
            // replaced characters.
            onQueryTextChanged(s, before);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * 过滤完成后有结果才显示建议列表
         */
        @Override
        public void onFilterComplete(int count) {
            // With results, the list shows only while the input has focus; zero results hide it
            // regardless of focus; a positive count without focus leaves the list as it is.
            if (count > 0 && mSearchSrcTextView.hasFocus()) {
                showSuggestions();
            } else if (count == 0) {
                dismissSuggestions();
            }
        }
    }
}
