package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.model.Tag;
import com.example.onlinestudy.model.dbModel.SearchModel;
import com.example.onlinestudy.widget.AutoLabelUI;
import com.example.onlinestudy.widget.Label;
import com.example.onlinestudy.widget.MaterialSearchView;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * Keyword search for a list screen. The caller names itself in the "class" extra and the history
 * kind in "searchType"; a submitted keyword is kept in the history of that kind and returned as
 * the "fuzzy_match" extra with the result code the caller waits for.
 */
public class SearchActivity extends BaseToolBarActivity {
    private static final String TAG = "SearchActivity";

    MaterialSearchView searchView;
    /** The history kind, stored as SearchModel.type. */
    String searchType;
    /** The screen that asked, by the name it put in the "class" extra. */
    private String callerName;
    List<Tag> hotLabels;
    HistoryAdapter historyAdapter = new HistoryAdapter();
    private AutoLabelUI hotLabelView;
    private AutoLabelUI historyLabelView;
    private View hotLayout;
    private View historyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        searchType = getIntent().getStringExtra("searchType");
        if (searchType == null) {
            searchType = "";
        }
        callerName = getIntent().getStringExtra("class");
        setTitle(searchType);
        initViews();
        loadHistory();
        loadHotLabels();
    }

    private void initViews() {
        hotLayout = findViewById(R.id.ll_hot_labels);
        hotLabelView = (AutoLabelUI) findViewById(R.id.label_hot);
        hotLabelView.setOnLabelClickListener(new SearchHotLabelClickListener(this));

        historyLayout = findViewById(R.id.ll_history);
        historyLabelView = (AutoLabelUI) findViewById(R.id.label_history);
        historyLabelView.setOnLabelClickListener(new SearchHistoryLabelClickListener(this));
        historyLabelView.setOnRemoveLabelListener(new SearchHistoryDeleteListener(this));
        historyLabelView.setOnLabelsEmptyListener(new SearchHistoryRefreshListener(this));
        ((TextView) findViewById(R.id.tv_clear_history)).setOnClickListener(new SearchClearClickListener(this));

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchSubmitListener(this));
        searchView.setOnSearchViewBackListener(new SearchViewCloseListener(this));
        // The search bar stands over the toolbar for the whole visit; its back button leaves.
        searchView.showSearch(false);
    }

    /** The stored history of this kind, oldest first. */
    private void loadHistory() {
        List<SearchModel> models = DataSupport.where("type = ?", searchType).find(SearchModel.class);
        for (SearchModel model : models) {
            historyLabelView.addLabel(model.getContent());
        }
        refreshHistory();
    }

    private void loadHotLabels() {
        ParamsMap params = new ParamsMap();
        params.put("page_index", "1");
        params.put("page_size", "20");
        OnlineStudyApi.listTags(this, "/api/GetTagList", params, new HotLabelsCallback(this));
    }

    /** Shows hotLabels as the hot keywords. */
    final void showHotLabels() {
        hotLabelView.clear();
        for (Tag tag : hotLabels) {
            hotLabelView.addLabel(tag.getKeywords());
        }
        hotLayout.setVisibility(View.VISIBLE);
    }

    /** The history area is shown only while it has labels. */
    final void refreshHistory() {
        List<Label> labels = historyLabelView.getLabels();
        historyLayout.setVisibility(labels == null || labels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    final void showClearConfirm(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new SearchClearConfirmListener(this))
                .setNegativeButton("取消", new SearchDismissListener(this))
                .show();
    }

    final SearchModel buildSearchModel(String query) {
        SearchModel model = new SearchModel();
        model.setType(searchType);
        model.setContent(query);
        return model;
    }

    /** The result code each list screen checks for a returned keyword. */
    final int getResultCode() {
        if ("ForeShowActivity".equals(callerName)) {
            return 9;
        } else if ("OrganizationActivity".equals(callerName)) {
            return 17;
        } else if ("ExpertListActivity".equals(callerName)) {
            return 25;
        } else if ("ExpertCoursesActivity".equals(callerName)) {
            return 33;
        } else if ("TrainsActivity".equals(callerName)) {
            return 41;
        } else if ("TypeFragment".equals(callerName)) {
            return 49;
        } else if ("TransactionQueryActivity".equals(callerName)) {
            return 57;
        } else if ("MeetingNamelistActivity".equals(callerName)) {
            return 65;
        } else if ("TrainNameListActivity".equals(callerName)) {
            return 73;
        } else if ("MeetOnOffLineActivity".equals(callerName)) {
            return 129;
        }
        return RESULT_OK;
    }

    /** Keeps the history labels in step with the history: add shows a keyword, clear empties them. */
    class HistoryAdapter {
        void add(String query) {
            historyLabelView.addLabel(query);
        }

        void clear() {
            historyLabelView.clear();
            refreshHistory();
        }
    }
}
