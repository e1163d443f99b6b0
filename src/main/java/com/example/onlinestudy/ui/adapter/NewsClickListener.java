package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.MyNews;

/**
 * Hands the message this row was bound with to the adapter's listener.
 */
class NewsClickListener implements View.OnClickListener {
    final NewsAdapter adapter;
    final MyNews news;

    NewsClickListener(NewsAdapter adapter, MyNews news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNewsClick(news);
    }
}
