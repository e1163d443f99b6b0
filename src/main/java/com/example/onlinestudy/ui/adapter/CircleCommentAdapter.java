/*
 * Shows circle comments as RecyclerView rows, each with a round avatar, a display name, a relative
 * time and the comment text. The BaseRecyclerAdapter hooks onCreateItemHolder and onBindItemHolder
 * only delegate to createCommentHolder and bindComment. Rows read their data through the base
 * class's getItem.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.CircleComment;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.ValidateUtils;
import com.example.onlinestudy.widget.CircleTransformation;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class CircleCommentAdapter extends BaseRecyclerAdapter<CircleComment> {
    protected Context context;
    private ArrayList<CircleComment> comments;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int type) {
        return createCommentHolder(parent, type);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((CircleCommentHolder) holder, position);
    }

    public CircleCommentAdapter(Context context) {
        this.context = context;
        this.comments = new ArrayList<>();
    }

    public CircleCommentHolder createCommentHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        // Applies AutoUtils sizing to the inflated row before the holder looks up its child views.
        AutoUtils.autoSize(view);
        return new CircleCommentHolder(view);
    }

    public void bindComment(CircleCommentHolder holder, int position) {
        // position is the index handed to the base class's getItem; the cast relies on that item
        // being a CircleComment.
        CircleComment comment = (CircleComment) getItem(position);
        // Loads the avatar URL with icon_me as the placeholder and a CircleTransformation to draw
        // it round.
        Glide.with(context)
                .load(comment.getUserPic())
                .centerCrop()
                .placeholder(R.drawable.icon_me)
                .transform(new BitmapTransformation[]{new CircleTransformation(context)})
                .into(holder.avatar);
        // Nicknames that ValidateUtils takes for phone numbers are shown through
        // AppUtils.maskPhone; any other nickname is shown as it is.
        holder.userName.setText(ValidateUtils.isPhoneNumber(comment.getNickName()) ? AppUtils.maskPhone(comment.getNickName()) : comment.getNickName());
        // The stored creation date is turned into relative wording by DateUtil.formatRelativeTime
        // rather than shown raw.
        holder.commentTime.setText(DateUtil.formatRelativeTime(comment.getCreateDate()));
        holder.commentContent.setText(comment.getContents());
        // Tags the row with its comment so click code can read the model back from the view.
        holder.itemView.setTag(comment);
    }

    /**
     * Caches the four child views of comment_item once per holder, so binding does not search the
     * layout again.
     */
    public static class CircleCommentHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView userName;
        public TextView commentTime;
        public TextView commentContent;

        public CircleCommentHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.user_avatars);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            commentTime = (TextView) itemView.findViewById(R.id.comment_time);
            commentContent = (TextView) itemView.findViewById(R.id.comment_content);
        }
    }
}
