/*
 * Lists organizations as rows showing a logo, name, trimmed description, meeting, training and
 * follow counts, and a follow button whose text and colours match the organization's follow state.
 * The base adapter's create and bind hooks hand off to createHolder and bindHolder. Tapping the
 * follow button goes through FollowClickListener to toggleFollow, which sends a cancel-follow or
 * add-follow request for a logged-in user. The reply callbacks then update that same organization
 * object and holder in place. The mode given at construction decides whether a successful cancel
 * also removes the row.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.widget.CircleTransformation;
import com.zhy.autolayout.utils.AutoUtils;

public class OrganizationAdapter extends BaseRecyclerAdapter<Orgnazition> {

    /**
     * CancelFollowCallback2 compares against these values. Only MODE_REMOVABLE removes a row after
     * a successful cancel; MODE_STATIC or any other value leaves the row in place.
     */
    public static final int MODE_STATIC = -2;
    public static final int MODE_REMOVABLE = -1;


    public OrganizationItemListener listener;

    /**
     * This field is public because the follow callbacks read it to resolve button colours.
     */
    public Context context;
    public LayoutInflater inflater;

    /**
     * It is read on each successful cancel reply, so changing it affects replies that arrive
     * afterward.
     */
    public int mode;

    public void setListener(OrganizationItemListener listener) {
        this.listener = listener;
    }

    public OrganizationAdapter(Context context, int mode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
    }

    public OrganizationViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_orgnization_item, parent, false);
        AutoUtils.autoSize(itemView);
        OrganizationViewHolder holder = new OrganizationViewHolder(itemView);

        return holder;
    }

    public void bindHolder(final OrganizationViewHolder holder, final int position) {
        // Row click handlers are attached only when a listener is set, while the follow button
        // below gets its handler either way.
        if (listener != null) {
            holder.itemView.setOnClickListener(new OrganizationItemClickListener(this,holder,position));
            holder.itemView.setOnLongClickListener(new OrganizationItemLongClickListener(this,holder,position));
        }

        final Orgnazition org = (Orgnazition) getItem(position);

        holder.name.setText(org.getOrgName());
        // getOrgDesc() must not return null here, because trim() is called on it directly.
        holder.intro.setText(org.getOrgDesc().trim());
        holder.meetCount.setText("会议："+org.getMeetCount());
        holder.trainCount.setText("培训："+org.getTrainingCount());
        holder.followCount.setText("关注："+org.getFollowCount());

        // Glide loads the logo asynchronously, applies CircleTransformation, shows the placeholder
        // icon until the image arrives, and caches the transformed result on disk.
        Glide.with(context)
                .load(org.getLogo())
                .transform(new BitmapTransformation[]{new CircleTransformation(context)})
                .placeholder(R.drawable.list_icon_jigou)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(holder.logo);

        // Both branches set the text, background and colour, so a recycled holder does not keep
        // the other state's styling. These values match the ones the follow callbacks apply.
        if (org.isFollow()) {

            holder.followButton.setText("已关注");
            holder.followButton.setBackgroundResource(R.drawable.textview_bg_gray);
            holder.followButton.setTextColor(ContextCompat.getColor(context, R.color.font_main_gray_light));
        } else {

            holder.followButton.setText("+关注");
            holder.followButton.setBackgroundResource(R.drawable.textview_bg_colorprimary);
            holder.followButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        holder.followButton.setVisibility(View.VISIBLE);
        // A new listener is attached on every bind, so the button acts on this row's organization
        // and not on one from an earlier bind of the recycled holder.
        holder.followButton.setOnClickListener(new FollowClickListener(this,org,holder));
    }

    /**
     * Does nothing unless LoginChecker.checkLogin returns true for the context. The organization's
     * current state picks the request: a followed organization gets a cancel-follow call, and any
     * other gets an add-follow post. Both carry the user id, type "3" and the organization ID, and
     * the UI changes only later, in the reply callback.
     */
    final void toggleFollow(Orgnazition org, final OrganizationViewHolder holder) {
        if (LoginChecker.checkLogin(context)) {

            if (org.isFollow()) {
                //取消关注

                OnlineStudyApi.removeFavorite(context, "/api/CancelFollow", ConfigProvider.getUserPrefs().getUserId(), "3",
                        org.getID(), new CancelFollowCallback2(this,org,holder));
            } else if (!org.isFollow()) {
                //加关注

                ParamsMap params = new ParamsMap();
                // The add-follow post sends these three values as named parameters, while the
                // cancel call above passes the same three positionally.
                params.put("userid", ConfigProvider.getUserPrefs().getUserId());
                params.put("type", "3");
                params.put("linkid", org.getID());

                OnlineStudyApi.postData(context, "/api/AddFollow", params, new AddFollowCallback2(this,org,holder));
            }
        }

    }


    /**
     * Holds the row's views, looked up once when the holder is created. The follow callbacks
     * restyle followButton and followCount through this holder directly.
     */
    public static class OrganizationViewHolder extends RecyclerView.ViewHolder  {

        public ImageView logo;
        public TextView name;
        public TextView intro;
        public TextView followButton;
        public TextView meetCount;
        public TextView trainCount;
        public TextView followCount;

        public OrganizationViewHolder(View itemView) {
            super(itemView);

            logo = (ImageView) itemView.findViewById(R.id.iv_org_head);
            name = (TextView) itemView.findViewById(R.id.tv_org_name);
            intro = (TextView) itemView.findViewById(R.id.tv_org_intro);
            followButton = (TextView) itemView.findViewById(R.id.tv_org_attentionstatus);
            meetCount = (TextView) itemView.findViewById(R.id.tv_org_meetnum);
            trainCount = (TextView) itemView.findViewById(R.id.tv_org_train);
            followCount = (TextView) itemView.findViewById(R.id.tv_org_attentionnum);
        }
    }

    /**
     * Unlike the city and subject listeners, this one takes no type argument.
     */
    public interface OrganizationItemListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    /**
     * The cast holds because onCreateItemHolder only ever returns an OrganizationViewHolder.
     */
    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder organizationViewHolder,final int i) {

        bindHolder((OrganizationViewHolder) organizationViewHolder,i);
    }



}
