/*
 * Binds a list of Circle posts into item_circle rows. Each row gets an image area (one enlarged
 * image, a nine-grid, or nothing), a circular avatar loaded with Glide, a nickname (masked when it
 * is a phone number), a relative send time, optional tags, and like and comment counts. bindView
 * hands the post, position and holder to per-row listener objects. Those listeners call back into
 * likeCircle, which posts to "/api/ClapPost" and passes the result to a LikeCallback, and into
 * showCommentPopup. showCommentPopup dims the host window, shows the comment popup near the bottom
 * of the screen and registers a PopupDismissListener.
 */
package com.example.onlinestudy.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Circle;
import com.example.onlinestudy.ui.popupwindow.CircleCommentPopu;
import com.example.onlinestudy.ui.popupwindow.position.PopupPositioner;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.ValidateUtils;
import com.example.onlinestudy.widget.CircleTransformation;
import com.example.onlinestudy.widget.CustomImageView;
import com.example.onlinestudy.widget.DisplayHelper;
import com.example.onlinestudy.widget.NineGridlayout;
import com.like.LikeButton;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends BaseRecyclerAdapter<Circle> {
    /**
     * Used for Glide loads, DisplayHelper, string-free API calls and the popup. showCommentPopup
     * casts it to Activity, so the adapter must be built with an Activity context for that path or
     * it throws ClassCastException.
     */
    protected Context context;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same item_circle holder, which is what lets onBindItemHolder
        // cast without checking.
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds only because onCreateItemHolder always returns a CircleViewHolder.
     */
    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((CircleViewHolder) holder, position);
    }

    public CircleAdapter(Context context) {
        this.context = context;
    }

    public CircleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle, parent, false);
        // Rescales the inflated tree's sizes to the screen through the autolayout library before
        // the holder looks up its views.
        AutoUtils.autoSize(itemView);
        return new CircleViewHolder(itemView);
    }

    /**
     * Every branch sets visibility explicitly both ways, because a recycled holder still carries
     * the state of the post it showed before.
     */
    public void bindView(final CircleViewHolder holder, int position) {
        final Circle circle = (Circle) getItem(position);

        // limitImages returns null for a null or empty list and otherwise trims the post's own
        // list in place. For example, a post with 12 images loses its last 3, so the Circle object
        // keeps only 9 afterwards.
        List<Circle.ImageListBean> imageLst = limitImages(circle.getImageList(), 9);
        if (imageLst != null && !imageLst.isEmpty()) {
            // A single image goes into oneImage at a computed square size. The click listener gets
            // the whole list, which here has one entry.
            if (imageLst.size() == 1) {
                holder.nineGrid.setVisibility(View.GONE);
                holder.oneImage.setVisibility(View.VISIBLE);
                holder.oneImage.setOnClickListener(new ImagePreviewClickListener(this,imageLst));
                loadImage(holder, imageLst.get(0).getFilePath());
            } else {
                holder.nineGrid.setVisibility(View.VISIBLE);
                holder.oneImage.setVisibility(View.GONE);
                // The grid receives plain path strings, built in the same order as the beans.
                holder.nineGrid.setImagesData(extractFilePaths(imageLst));
            }
        } else {
            holder.nineGrid.setVisibility(View.GONE);
            holder.oneImage.setVisibility(View.GONE);
        }

        // The same icon_me drawable serves as placeholder and as error image.
        // DiskCacheStrategy.RESULT caches the already circle-cropped bitmap, so the transform is
        // not redone on a disk-cache hit.
        Glide.with(context)
                .load(circle.getUserPic())
                .centerCrop()
                .error(R.drawable.icon_me)
                .placeholder(R.drawable.icon_me)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .transform(new BitmapTransformation[]{new CircleTransformation(context)})
                .into(holder.avatar);

        // Nicknames that pass the phone-number check are shown through AppUtils.maskPhone instead
        // of in full.
        if (ValidateUtils.isPhoneNumber(circle.getNickName())) {
            holder.userName.setText(AppUtils.maskPhone(circle.getNickName()));
        } else {
            holder.userName.setText(circle.getNickName());
        }

        holder.sendTime.setText(DateUtil.formatRelativeTime(circle.getCreateDate()));
        holder.content.setText(circle.getContents());

        if (TextUtils.isEmpty(circle.getTags())) {
            holder.tags.setVisibility(View.GONE);
        } else {
            holder.tags.setVisibility(View.VISIBLE);
            holder.tags.setText(circle.getTags());
        }

        // Appending "" turns the int into a String. Passing a bare int to setText would be read as
        // a string resource id.
        holder.likeCount.setText(circle.getLikes() + "");
        holder.commentCount.setText(circle.getCommentCount() + "");
        holder.commentCount.setOnClickListener(new CircleClickListener(this,circle,position));
        if (circle.isIsClaped()) {
            holder.likeButton.setLiked(true);
        } else {
            holder.likeButton.setLiked(false);
        }
        // A new listener is attached on every bind, so it always holds the post and holder of the
        // current binding rather than a recycled one.
        holder.likeButton.setOnLikeListener(new CircleLikeListener(this,circle,holder));
        // The tag lets code holding only the item view recover its Circle.
        holder.itemView.setTag(circle);
    }


    public static class CircleViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public TextView sendTime;
        public TextView content;
        public TextView tags;
        public TextView likeCount;
        public TextView commentCount;

        public ImageView avatar;

        public CustomImageView oneImage;
        public NineGridlayout nineGrid;
        public LikeButton likeButton;

        public CircleViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.tv_user_phone);
            sendTime = (TextView) itemView.findViewById(R.id.tv_send_time);
            content = (TextView) itemView.findViewById(R.id.tv_circle_content);
            tags = (TextView) itemView.findViewById(R.id.tv_content_type);
            likeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
            commentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
            avatar = (ImageView) itemView.findViewById(R.id.image_avatar);
            oneImage = (CustomImageView) itemView.findViewById(R.id.iv_oneimage);
            nineGrid = (NineGridlayout) itemView.findViewById(R.id.iv_ngrid_layout);
            likeButton = (LikeButton) itemView.findViewById(R.id.view_thumb);
        }
    }

    /**
     * The cast to Activity is needed both to reach the window for dimming and to anchor the popup
     * on its decor view. The window alpha is lowered to 0.7 before the popup is shown.
     */
    void showCommentPopup(View view,String postId,int position) {
        CircleCommentPopu popu = new CircleCommentPopu(context, postId,position);

//设置背景变暗
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(lp);

        //弹出键盘配置
        popu.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        PopupPositioner positioner = new PopupPositioner(view, popu);
        positioner.setBehavior(true, true);
        positioner.showAtBottom(((Activity) context).getWindow().getDecorView(), 3);
        // The dismiss listener is set after showing and receives the adapter.
        popu.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * The liker's id comes from the stored user prefs, not from the post. The type value is passed
     * through unchanged from the caller.
     */
    void likeCircle(final Circle circle, final CircleViewHolder holder, String type) {
        ParamsMap params = new ParamsMap();
        params.put("userid", ConfigProvider.getUserPrefs().getUserId());//发起赞的人
        params.put("postid", circle.getID());
        params.put("type", type);

        // The request is asynchronous. LikeCallback gets the circle and holder so it can update
        // that row when the response arrives.
        OnlineStudyApi.saveData(context, "/api/ClapPost", params, new LikeCallback(this,circle,holder));
    }


    /**
     * Maps beans to their file paths in order. An empty input gives an empty list.
     */
    private List<String> extractFilePaths(List<Circle.ImageListBean> filePaths) {
        List<String> fileLst = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            fileLst.add(filePaths.get(i).getFilePath());
        }
        return fileLst;
    }

    /**
     * 处理单图片加载
     */
    public void loadImage(CircleViewHolder holder, String path) {

        DisplayHelper metrics = DisplayHelper.getInstance(context);
        // The available width is the screen width less 80dp, and the image takes half of it on
        // each side. For example, on a 1080px-wide screen where dp2px(80) is 240, w is 840 and the
        // image is 420 by 420.
        int w = metrics.getScreenWidth() - metrics.dp2px(80);

        ViewGroup.LayoutParams params = holder.oneImage.getLayoutParams();
        params.height = w / 2;
        params.width = w / 2;
        holder.oneImage.setLayoutParams(params);
        holder.oneImage.setClickable(true);
        // FIT_START aligns the scaled image to the top-left of the square instead of centering it.
        holder.oneImage.setScaleType(ImageView.ScaleType.FIT_START);
        holder.oneImage.setImageUrl(path);
    }


    /**
     * This mutates and returns the same list instance rather than a copy, and returns null rather
     * than an empty list when there is nothing to show.
     */
    private List<Circle.ImageListBean> limitImages(List<Circle.ImageListBean> imagesLst, int count) {
        if (imagesLst == null || imagesLst.size() == 0) {
            return null;
        }
        int len = imagesLst.size();
        if (len <= count) {
            return imagesLst;
        }
        // 每次删除都会使后面的元素前移，所以始终删除下标为count的元素
        for (int i = 0; i < len - count; i++) {
            // Example: with len 12 and count 9, the loop runs 3 times and removes index 9 each
            // time, leaving indices 0 to 8.
            imagesLst.remove(count);
        }
        return imagesLst;
    }

}
