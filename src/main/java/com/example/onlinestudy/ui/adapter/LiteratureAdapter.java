/*
 * Fills item_literature rows from Literature items stored by BaseRecyclerAdapter, which also
 * handles the footer row. When a LiteratureAdapterListener is set, each bound row gets one
 * LiteratureItemClickListener. That object handles both tap and long press and carries the row's
 * position. It reads this adapter's listener field only when the row is touched.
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
import com.example.onlinestudy.model.Literature;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Literature rows: cover, title, description and the expert who wrote it.
 */
public class LiteratureAdapter extends BaseRecyclerAdapter<Literature> {
    protected Context context;
    /**
     * Package-visible so LiteratureItemClickListener can call it. Rows bound while it is null get
     * no new handlers, so set it before data is bound.
     */
    LiteratureAdapterListener listener;

    public LiteratureAdapter(Context context) {
        this.context = context;
    }

    public void setListener(LiteratureAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_literature, parent, false);
        AutoUtils.autoSize(view);
        return new LiteratureHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiteratureHolder holder = (LiteratureHolder) viewHolder;
        Literature literature = getItem(position);
        // centerCrop fills the cover frame, the placeholder shows until loading ends, and RESULT
        // caches the transformed image on disk rather than the source.
        Glide.with(context)
                .load(literature.getLitPic())
                .centerCrop()
                .placeholder(R.drawable.bg_app_default)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.cover);
        holder.name.setText(literature.getLitName());
        holder.description.setText(literature.getLitDesc());
        holder.expert.setText(literature.getExpertName());
        // The tag lets any code holding the row view read the literature bound to it.
        holder.itemView.setTag(literature);
        if (listener != null) {
            // A single object serves both gestures, so the tap and the long press always report
            // the same position.
            LiteratureItemClickListener clickListener = new LiteratureItemClickListener(this, position);
            holder.itemView.setOnClickListener(clickListener);
            holder.itemView.setOnLongClickListener(clickListener);
        }
    }

    public interface LiteratureAdapterListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class LiteratureHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView description;
        public TextView expert;

        public LiteratureHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_literature_img);
            name = (TextView) itemView.findViewById(R.id.tv_literature_name);
            description = (TextView) itemView.findViewById(R.id.tv_literature_desc);
            expert = (TextView) itemView.findViewById(R.id.tv_literature_expert);
        }
    }
}
