/*
 * Lists watching users as rows with a round avatar and a name, taking each item from the base
 * class's getItem. The base hooks delegate to createWatchUserHolder and bindWatchUser, which
 * inflate item_watch_user and fill it.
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
import com.example.onlinestudy.model.WatchUser;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.ValidateUtils;
import com.example.onlinestudy.widget.CircleTransformation;
import com.zhy.autolayout.utils.AutoUtils;

public class WatchUserAdapter extends BaseRecyclerAdapter<WatchUser> {
    protected Context context;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int type) {
        return createWatchUserHolder(parent, type);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindWatchUser((WatchUserHolder) holder, position);
    }

    public WatchUserAdapter(Context context) {
        this.context = context;
    }

    public WatchUserHolder createWatchUserHolder(final ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_user, parent, false);
        // Applies AutoUtils sizing before the holder caches its views.
        AutoUtils.autoSize(view);
        return new WatchUserHolder(view);
    }

    public void bindWatchUser(final WatchUserHolder holder, int position) {
        // The cast relies on the base class holding a WatchUser at this position.
        WatchUser watchUser = (WatchUser) getItem(position);
        // CircleTransformation draws the avatar round, and icon_me shows until the image loads.
        Glide.with(context)
                .load(watchUser.getUserPic())
                .transform(new BitmapTransformation[]{new CircleTransformation(context)})
                .placeholder(R.drawable.icon_me)
                .into(holder.avatar);
        // User names that ValidateUtils takes for phone numbers are masked with
        // AppUtils.maskPhone; other names are shown as they are.
        if (ValidateUtils.isPhoneNumber(watchUser.getUserName())) {
            holder.name.setText(AppUtils.maskPhone(watchUser.getUserName()));
        } else {
            holder.name.setText(watchUser.getUserName());
        }

        // The row is tagged with its WatchUser so handlers can read the model back from the view.
        holder.itemView.setTag(watchUser);
    }

    /**
     * Holds the avatar and name views of item_watch_user, looked up once when the holder is
     * created.
     */
    public static class WatchUserHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;

        public WatchUserHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
