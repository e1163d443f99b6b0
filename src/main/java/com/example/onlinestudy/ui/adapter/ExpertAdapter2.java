/*
 * Binds followed-expert rows in a RecyclerView: a circular avatar loaded by Glide, the name, job,
 * hospital, department, description, three counters and a follow button styled from
 * Expert.isFollow. The base adapter's create and bind hooks delegate to createHolder and
 * bindExpert. Row taps go to the optional ExpertItemListener through the click and long-click
 * listener classes. Follow-button taps go to an ExpertFollowClickListener built with this adapter,
 * the expert and the holder. toggleFollow checks login, then sends either a cancel-follow or an
 * add-follow request whose callback gets the same expert and holder.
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
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.util.LoginChecker;
import com.example.onlinestudy.widget.CircleTransformation;

/**
 * 专家界面适配器
 *
 */
public class ExpertAdapter2 extends BaseRecyclerAdapter<Expert> {
    /**
     * Every view of a row is looked up once when the row is inflated, so binding never searches
     * the view tree again.
     */
    public static class ExpertHolder extends RecyclerView.ViewHolder {
        public TextView attentionView;
        public TextView courseView;
        public TextView departmentView;
        public TextView followButton;
        public ImageView headImage;
        public TextView hospitalView;
        public TextView introView;
        public TextView jobView;
        public TextView literatureView;
        public TextView nameView;

        public ExpertHolder(View view) {
            super(view);
            headImage = (ImageView) view.findViewById(R.id.item_expert_img);
            nameView = (TextView) view.findViewById(R.id.item_expert_name);
            jobView = (TextView) view.findViewById(R.id.item_expert_job);
            hospitalView = (TextView) view.findViewById(R.id.item_expert_hospital);
            departmentView = (TextView) view.findViewById(R.id.item_expert_department);
            introView = (TextView) view.findViewById(R.id.item_expert_introduction);
            courseView = (TextView) view.findViewById(R.id.item_expert_course);
            literatureView = (TextView) view.findViewById(R.id.item_expert_literature);
            attentionView = (TextView) view.findViewById(R.id.item_expert_attention);
            followButton = (TextView) view.findViewById(R.id.tv_expert_attentionstatus);
        }
    }

    /**
     * Receives row taps and long presses with the row view and the position captured at bind time.
     */
    public static interface ExpertItemListener {
        void onItemClick4(View view, int i);

        void onItemLongClick4(View view, int i);
    }

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;
    public Context context;
    public LayoutInflater inflater;
    public ExpertItemListener listener;
    int viewType;

    public ExpertAdapter2(Context context1, int viewType1) {
        context = context1;
        inflater = LayoutInflater.from(context1);
        viewType = viewType1;
    }

    /**
     * Every row uses the item_followexpert layout, inflated without attaching it to the parent.
     */
    public ExpertHolder createHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_followexpert, viewGroup, false);
        ExpertHolder experthodler = new ExpertHolder(view);
        return experthodler;
    }

    /**
     * Row listeners are attached only if an ExpertItemListener is already set, and they keep the
     * position passed to this call.
     */
    public void bindExpert(ExpertHolder experthodler, int i) {
        if (listener != null) {
            experthodler.itemView.setOnClickListener(new ExpertClickListener(this, experthodler, i));
            experthodler.itemView.setOnLongClickListener(new ExpertLongClickListener(this, experthodler, i));
        }

        Expert        expert = (Expert) getItem(i);
        // Glide shows list_icon_zhuanjia until the image loads, crops the image to a circle with
        // CircleTransformation and caches the transformed result on disk.
        Glide.with(context).load(expert.getExpertHead()).placeholder(R.drawable.list_icon_zhuanjia).diskCacheStrategy(DiskCacheStrategy.RESULT)
                .transform(new BitmapTransformation[]{new CircleTransformation(context)}).into(experthodler.headImage);

        experthodler.nameView.setText(expert.getExpertName());
        experthodler.jobView.setText(expert.getJob());
        experthodler.hospitalView.setText(expert.getOrgName());
        experthodler.departmentView.setText(expert.getDepartName());
        // The description goes through toString and is trimmed of surrounding whitespace, so it
        // must not be null here.
        experthodler.introView.setText(expert.getExpertDesc().toString().trim());
        // Each counter is a label followed by its number. For example, a course count of 12 gives
        // "课程  12". The follow counter below puts one space after its label instead of two.
        experthodler.courseView.setText((new StringBuilder()).append("课程  ").append(expert.getCourseCount()).toString());
        experthodler.literatureView.setText((new StringBuilder()).append("文献  ").append(expert.getLiteratureCount()).toString());
        experthodler.attentionView.setText((new StringBuilder()).append("关注 ").append(expert.getFollowCount()).toString());
        // Both branches set the text, background and text color, so a recycled row never keeps the
        // previous expert's follow styling.
        if (expert.isFollow()) {
            experthodler.followButton.setText("已关注");
            experthodler.followButton.setBackgroundResource(R.drawable.textview_bg_gray);
            experthodler.followButton.setTextColor(ContextCompat.getColor(context, R.color.font_main_gray_light));
        } else {
            experthodler.followButton.setText("+关注");
            experthodler.followButton.setBackgroundResource(R.drawable.textview_bg_colorprimary);
            experthodler.followButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // A new follow listener per bind captures the current expert.
        experthodler.followButton.setOnClickListener(new ExpertFollowClickListener(this, expert, experthodler));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewholder, int i) {
        bindExpert((ExpertHolder) viewholder, i);
    }

    /**
     * Returns at once when LoginChecker.checkLogin fails. A followed expert is unfollowed through
     * /api/CancelFollow with the user id, type "4" and the expert ID. Otherwise userid, type "4"
     * and linkid are posted to /api/AddFollow. Each callback is given the expert and the holder.
     */
    final void toggleFollow(Expert expert, ExpertHolder experthodler) {
        if (!LoginChecker.checkLogin(context))
            return;

        if (expert.isFollow()) {
            CancelFollowCallback cancelfollowcallback = new CancelFollowCallback(this, expert, experthodler);
            OnlineStudyApi.removeFavorite(context, "/api/CancelFollow", ConfigProvider.getUserPrefs().getUserId(), "4", expert.getID(), cancelfollowcallback);
        } else if (!expert.isFollow()) {
            ParamsMap parammap = new ParamsMap();
            parammap.put("userid", ConfigProvider.getUserPrefs().getUserId());
            parammap.put("type", "4");
            parammap.put("linkid", expert.getID());
            AddFollowCallback requestcallback = new AddFollowCallback(this, expert, experthodler);
            OnlineStudyApi.postData(context, "/api/AddFollow", parammap, requestcallback);
        }
    }

    public void setListener(ExpertItemListener expertitemlistener) {
        listener = expertitemlistener;
    }
}
