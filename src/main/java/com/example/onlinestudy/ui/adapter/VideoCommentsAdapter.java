/*
 * Shows video comments below one fixed header view: position 0 is the header, and positions 1 to n
 * show comments 0 to n-1. getItemViewType picks the type from the position, createCommentHolder
 * wraps either the supplied header view or a freshly inflated comment_item row, and bindComment
 * skips the header and shifts the index down by one. setHeaderView has to be called before the
 * list first creates holders.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.VideoComment;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.ValidateUtils;
import com.example.onlinestudy.widget.CircleTransformation;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentsAdapter extends RecyclerView.Adapter {
    /**
     * View type of the header row; only position 0 has it.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    protected Context context;
    private View headerView;
    /**
     * Starts empty; setComments replaces it with the caller's list.
     */
    private List<VideoComment> comments;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createCommentHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((CommentHolder) holder, position);
    }

    public VideoCommentsAdapter(Context context) {
        this.context = context;
        this.comments = new ArrayList<>();
    }

    public void setComments(List<VideoComment> comments) {
        // A null list is ignored, keeping the previous comments and skipping the redraw.
        if (comments != null) {
            // The caller's list is kept by reference, not copied.
            this.comments = comments;
            notifyDataSetChanged();
        }
    }

    public void setHeaderView(View headerView) {
        // Only stored; no refresh is triggered here.
        this.headerView = headerView;
    }

    public CommentHolder createCommentHolder(ViewGroup parent, int type) {
        View view;
        if (type == TYPE_HEADER) {
            // The same header View object is wrapped each time a header holder is created.
            view = headerView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        }
        // The header view gets AutoUtils sizing too, just as the comment rows do.
        AutoUtils.autoSize(view);
        return new CommentHolder(view);
    }

    public void bindComment(CommentHolder holder, int position) {
        // Header rows receive no data here; their content is whatever the supplied view already
        // shows.
        int type = getItemViewType(position);
        if (type != TYPE_HEADER) {
            // Position 0 is taken by the header view.
            VideoComment comment = comments.get(position - 1);
            Glide.with(context)
                    .load(comment.getUserPic())
                    .centerCrop()
                    .placeholder(R.drawable.icon_me)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .transform(new BitmapTransformation[]{new CircleTransformation(context)})
                    .into(holder.avatar);
            // When getUserName is null, the name view is cleared during this bind.
            if (comment.getUserName() != null) {
                // Nicknames that look like phone numbers are masked with AppUtils.maskPhone;
                // others are shown as they are.
                if (ValidateUtils.isPhoneNumber(comment.getNickName())) {
                    holder.userName.setText(AppUtils.maskPhone(comment.getNickName()));
                } else {
                    holder.userName.setText(comment.getNickName());
                }
            } else {
                holder.userName.setText("");
            }

            holder.commentTime.setText(comment.getCreateTime());
            holder.commentContent.setText(comment.getContent());
            holder.itemView.setTag(comment);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One more than the comment count because of the header, so an empty list still shows one
        // row.
        return comments.size() + 1;
    }

    /**
     * Shared by header and comment rows; for the header, the lookups find whichever views with
     * these IDs the header holds, and are null for any it lacks.
     */
    public static class CommentHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView userName;
        public TextView commentTime;
        public TextView commentContent;

        public CommentHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.user_avatars);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            commentTime = (TextView) itemView.findViewById(R.id.comment_time);
            commentContent = (TextView) itemView.findViewById(R.id.comment_content);
        }
    }
}
