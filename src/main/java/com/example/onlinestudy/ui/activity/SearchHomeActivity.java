/*
 * Two sources fill the screen: stored history, read from SearchModel rows whose type equals
 * searchType, and hot keywords asked from /api/GetTagList. The listener classes are each given
 * this activity and work through its members: showHotLabels, refreshHistory, showClearConfirm,
 * buildSearchModel, buildIntent and historyAdapter. selectedFilter carries the spinner's choice to
 * buildIntent. Everything relies on initViews having found the views first.
 */
package com.example.onlinestudy.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.model.Tag;
import com.example.onlinestudy.model.dbModel.SearchModel;
import com.example.onlinestudy.widget.AutoLabelUI;
import com.example.onlinestudy.widget.Label;
import com.example.onlinestudy.widget.MaterialHomeSearchView;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * Search from the home screen. The spinner picks what to search (meetings, trainings, courses,
 * experts, organizations or literature); a submitted keyword is kept in the history and opens that
 * list screen filtered by it.
 */
public class SearchHomeActivity extends BaseToolBarActivity {
    private static final String TAG = "SearchHomeActivity";

    MaterialHomeSearchView searchView;
    /** The spinner's current item: what the keyword is searched in. */
    String selectedFilter;
    /** The history kind, stored as SearchModel.type. */
    String searchType;
    /**
     * Nothing in onCreate assigns it; showHotLabels iterates it, so it must hold a list before
     * that call.
     */
    List<Tag> hotLabels;
    /**
     * An inner class instance whose methods reach historyLabelView, so it may only be used after
     * initViews.
     */
    HistoryAdapter historyAdapter = new HistoryAdapter();
    private AutoLabelUI hotLabelView;
    private AutoLabelUI historyLabelView;
    private View hotLayout;
    private View historyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_home);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        searchType = getIntent().getStringExtra("searchType");
        // A missing extra becomes an empty string, so the title and the history query never get
        // null.
        if (searchType == null) {
            searchType = "";
        }
        setTitle(searchType);
        // initViews must run first, since loadHistory writes into historyLabelView.
        initViews();
        loadHistory();
        loadHotLabels();
    }

    private void initViews() {
        Spinner typeSpinner = (Spinner) findViewById(R.id.select_spinner);
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(this,
                R.array.search_home_type_array, R.layout.myspinner_item);
        typeAdapter.setDropDownViewResource(R.layout.myspinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(new SearchHomeSpinnerListener(this));
        // Set to the first item here so buildIntent has a value even before the spinner's listener
        // reports a selection.
        selectedFilter = typeAdapter.getItem(0).toString();

        hotLayout = findViewById(R.id.ll_hot_labels);
        hotLabelView = (AutoLabelUI) findViewById(R.id.label_hot);
        hotLabelView.setOnLabelClickListener(new SearchHomeHotLabelClickListener(this));

        historyLayout = findViewById(R.id.ll_history);
        historyLabelView = (AutoLabelUI) findViewById(R.id.label_history);
        historyLabelView.setOnLabelClickListener(new SearchHomeHistoryLabelClickListener(this));
        historyLabelView.setOnRemoveLabelListener(new SearchHomeHistoryDeleteListener(this));
        historyLabelView.setOnLabelsEmptyListener(new AutoLabelListener(this));
        ((TextView) findViewById(R.id.tv_clear_history)).setOnClickListener(new SearchHomeClearClickListener(this));

        searchView = (MaterialHomeSearchView) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(new SearchHomeSubmitListener(this));
        searchView.setOnSearchViewBackListener(new SearchHomeViewCloseListener(this));
        // The search bar stands over the toolbar for the whole visit; its back button leaves.
        searchView.showSearch(false);
    }

    /** The stored history of this kind, oldest first. */
    private void loadHistory() {
        // LitePal binds searchType to the ?, so only this kind's history is read; an empty result
        // adds no labels and refreshHistory then hides the area.
        List<SearchModel> models = DataSupport.where("type = ?", searchType).find(SearchModel.class);
        for (SearchModel model : models) {
            historyLabelView.addLabel(model.getContent());
        }
        refreshHistory();
    }

    private void loadHotLabels() {
        ParamsMap params = new ParamsMap();
        // Page 1 with 20 per page: at most 20 hot keywords are asked for.
        params.put("page_index", "1");
        params.put("page_size", "20");
        OnlineStudyApi.listTags(this, "/api/GetTagList", params, new HotLabelsCallback2(this));
    }

    /** Shows hotLabels as the hot keywords. */
    final void showHotLabels() {
        // Cleared first, so a later answer replaces the labels instead of adding to them.
        hotLabelView.clear();
        for (Tag tag : hotLabels) {
            hotLabelView.addLabel(tag.getKeywords());
        }
        // This is the only place the shown code makes the hot area visible, once a list has been
        // shown.
        hotLayout.setVisibility(View.VISIBLE);
    }

    /** The history area is shown only while it has labels. */
    final void refreshHistory() {
        List<Label> labels = historyLabelView.getLabels();
        // Null and empty both count as no labels: after a clear the area is GONE, and a single
        // label makes it VISIBLE.
        historyLayout.setVisibility(labels == null || labels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    final void showClearConfirm(String message) {
        // Clearing happens only through SearchHomeClearConfirmListener on the positive button; the
        // negative one goes to SearchHomeDismissListener.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new SearchHomeClearConfirmListener(this))
                .setNegativeButton("取消", new SearchHomeDismissListener(this))
                .show();
    }

    /**
     * Tags the keyword with searchType, so loadHistory's type query finds it on a later visit;
     * nothing here saves it.
     */
    final SearchModel buildSearchModel(String query) {
        SearchModel model = new SearchModel();
        model.setType(searchType);
        model.setContent(query);
        return model;
    }

    /** The list screen for the chosen kind, filtered by query. */
    final Intent buildIntent(String query) {
        Class<?> target;
        // Matched exactly against the spinner's item text; for example 课程 opens
        // ExpertCoursesActivity, and any text not listed here falls to ForeShowActivity.
        if ("培训".equals(selectedFilter)) {
            target = TrainsActivity.class;
        } else if ("课程".equals(selectedFilter)) {
            target = ExpertCoursesActivity.class;
        } else if ("专家".equals(selectedFilter)) {
            target = ExpertListActivity.class;
        } else if ("机构".equals(selectedFilter)) {
            target = OrganizationActivity.class;
        } else if ("文献".equals(selectedFilter)) {
            target = LiteratActivity.class;
        } else {
            target = ForeShowActivity.class;
        }
        Intent intent = new Intent(this, target);
        // Every target gets the same two extras: the flag set to true, and the keyword under
        // fuzzy_match, the same key SearchActivity uses for the keyword it returns.
        intent.putExtra("isFromHomeSearch", true);
        intent.putExtra("fuzzy_match", query);
        return intent;
    }

    /** Keeps the history labels in step with the history: add shows a keyword, clear empties them. */
    class HistoryAdapter {
        /**
         * Unlike clear, add leaves the history area's visibility as it is; refreshHistory updates
         * it.
         */
        void add(String query) {
            historyLabelView.addLabel(query);
        }

        void clear() {
            historyLabelView.clear();
            refreshHistory();
        }
    }
}
