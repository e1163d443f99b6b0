/*
 * Binds MyNews items to item_news rows held in NewsHolder, filling the texts and time on each bind
 * and loading the meeting picture with Glide only when the message has one. When a
 * NewsAdapterListener is set, each bind attaches a new NewsClickListener that holds that row's
 * message and reads the package-private listener field on tap. Unlike the position-based listeners
 * elsewhere here, the message object itself is passed.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.MyNews;
import com.example.onlinestudy.util.DateUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * The user's messages: title, content, time and the meeting picture when the message has one.
 * A tap hands the message itself to the listener.
 */
public class NewsAdapter extends BaseRecyclerAdapter<MyNews> {
    protected Context context;
    /**
     * Package-private for NewsClickListener; when it is null, rows get no click handler.
     */
    NewsAdapterListener listener;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    public void setNewsListener(NewsAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        AutoUtils.autoSize(view);
        return new NewsHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewsHolder holder = (NewsHolder) viewHolder;
        MyNews news = getItem(position);
        holder.title.setText(news.getWi_title());
        holder.content.setText(news.getWi_content());
        holder.time.setText(DateUtil.formatRelativeTime(news.getCreateDate()));
        // The picture shows only for messages that carry one; recycled rows are reset each bind.
        if (TextUtils.isEmpty(news.getMeetingImage())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // Center-cropped, with the default background as placeholder while loading; RESULT
            // disk caching stores the transformed image rather than the source.
            Glide.with(context)
                    .load(news.getMeetingImage())
                    .centerCrop()
                    .placeholder(R.drawable.bg_app_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(holder.image);
        }
        holder.itemView.setTag(news);
        if (listener != null) {
            holder.itemView.setOnClickListener(new NewsClickListener(this, news));
        }
    }

    public interface NewsAdapterListener {
        void onNewsClick(MyNews news);
    }

    /**
     * Looks up the four views once per inflated row, so binds don't search the view tree again.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;
        public TextView time;
        public ImageView image;

        public NewsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_news_title);
            content = (TextView) itemView.findViewById(R.id.tv_news_content);
            time = (TextView) itemView.findViewById(R.id.tv_news_time);
            image = (ImageView) itemView.findViewById(R.id.iv_news_img);
        }
    }
}
