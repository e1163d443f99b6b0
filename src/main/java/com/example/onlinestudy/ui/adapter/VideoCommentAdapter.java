/*
 * Shows video comments in comment_item rows with an avatar, a display name, the time text and the
 * content, taking each item from the base class's getItem. The base hooks only delegate to
 * createCommentHolder and bindComment.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.VideoComment;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.ValidateUtils;
import com.example.onlinestudy.widget.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class VideoCommentAdapter extends BaseRecyclerAdapter<VideoComment> {
    protected Context context;
    private ArrayList<VideoComment> comments;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int type) {
        return createCommentHolder(parent, type);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((VideoCommentHolder) holder, position);
    }

    public VideoCommentAdapter(Context context) {
        this.context = context;
        this.comments = new ArrayList<>();
    }

    public VideoCommentHolder createCommentHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        // Applies AutoUtils sizing to the row before the holder caches its views.
        AutoUtils.autoSize(view);
        return new VideoCommentHolder(view);
    }

    public void bindComment(VideoCommentHolder holder, int position) {
        // The cast relies on the base class holding a VideoComment at this position.
        VideoComment comment = (VideoComment) getItem(position);
        // The avatar is center-cropped with icon_me as the placeholder; dontAnimate skips Glide's
        // fade-in, and DiskCacheStrategy.RESULT caches the transformed image rather than the
        // source.
        Glide.with(context)
                .load(comment.getUserPic())
                .centerCrop()
                .placeholder(R.drawable.icon_me)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.avatar);
        // Nicknames that ValidateUtils takes for phone numbers are masked through
        // AppUtils.maskPhone before display.
        if (ValidateUtils.isPhoneNumber(comment.getNickName())) {
            holder.userName.setText(AppUtils.maskPhone(comment.getNickName()));
        } else {
            holder.userName.setText(comment.getNickName());
        }

        // getCreateTime is shown as returned, with no date formatting here.
        holder.commentTime.setText(comment.getCreateTime());
        holder.commentContent.setText(comment.getContent());
        // Tags the row with its comment so handlers can read the model back from the view.
        holder.itemView.setTag(comment);
    }

    /**
     * Holder for comment_item whose avatar is cast to RoundedImageView, so the layout's
     * user_avatars view must be of that type or the cast fails.
     */
    public static class VideoCommentHolder extends RecyclerView.ViewHolder {
        public RoundedImageView avatar;
        public TextView userName;
        public TextView commentTime;
        public TextView commentContent;

        public VideoCommentHolder(View itemView) {
            super(itemView);
            avatar = (RoundedImageView) itemView.findViewById(R.id.user_avatars);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            commentTime = (TextView) itemView.findViewById(R.id.comment_time);
            commentContent = (TextView) itemView.findViewById(R.id.comment_content);
        }
    }
}
