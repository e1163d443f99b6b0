/*
 * Binds Trailer items to item_trailer cards held in TrailerHolder. The picture is loaded with
 * Glide into a center-cropped view with a placeholder, and the four texts are copied straight from
 * the trailer. No click listener is attached here. Each row's view carries its Trailer as tag, so
 * code outside the adapter can read it back from a view.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Trailer;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Trailer cards: picture, name, status text, author and date.
 */
public class TrailerAdapter extends BaseRecyclerAdapter<Trailer> {
    /**
     * Used only for the Glide requests.
     */
    protected Context context;

    public TrailerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trailer, parent, false);
        AutoUtils.autoSize(view);
        return new TrailerHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrailerHolder holder = (TrailerHolder) viewHolder;
        Trailer trailer = getItem(position);
        // RESULT caching stores the cropped image, and the placeholder covers any earlier picture
        // of a recycled card while the new one loads.
        Glide.with(context)
                .load(trailer.getImage())
                .centerCrop()
                .placeholder(R.drawable.bg_app_default)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.image);
        holder.name.setText(trailer.getName());
        holder.description.setText(trailer.getDescription());
        holder.author.setText(trailer.getAuthor());
        // The date string is shown as the trailer holds it, without DateUtil formatting.
        holder.date.setText(trailer.getDate());
        holder.itemView.setTag(trailer);
    }

    public static class TrailerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView description;
        public TextView author;
        public TextView date;

        public TrailerHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_trailer_img);
            name = (TextView) itemView.findViewById(R.id.tv_trailer_name);
            description = (TextView) itemView.findViewById(R.id.tv_trailer_desc);
            author = (TextView) itemView.findViewById(R.id.tv_trailer_author);
            date = (TextView) itemView.findViewById(R.id.tv_trailer_date);
        }
    }
}
