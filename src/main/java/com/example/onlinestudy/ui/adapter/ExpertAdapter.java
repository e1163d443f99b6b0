/*
 * Binds a list of experts to cards showing a round avatar plus name, job, organization, department
 * and description. BaseRecyclerAdapter calls onCreateItemHolder and onBindItemHolder, which
 * forward to createItemViewHolder and bindItemViewHolder. Each bind attaches an
 * ExpertItemClickListener to the avatar. That listener reports the expert, the avatar view and the
 * position to the listener given to setOnItemClickListener.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.onlinestudy.R;
import com.example.onlinestudy.callback.ItemClickListener;
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.widget.CircleTransformation;
import com.zhy.autolayout.utils.AutoUtils;

public class ExpertAdapter extends BaseRecyclerAdapter<Expert> {
    private Context context;
    /**
     * Package-private so ExpertItemClickListener can read it when the avatar is tapped; it is read
     * at tap time, so it has to be set before any tap.
     */
    ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener2) {
        this.listener = listener2;
    }

    public ExpertAdapter(Context context2) {
        this.context = context2;
    }

    public ExpertViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.popu_item_expert, viewGroup, false);
        // Scales the inflated row's dimensions to the screen once per created holder, not on every
        // bind.
        AutoUtils.autoSize(inflate);
        return new ExpertViewHolder(inflate);
    }

    public void bindItemViewHolder(ExpertViewHolder expertViewHolder, int i) {
        Expert expert = (Expert) getItem(i);
        // CenterCrop runs before the circle transform so the circle is cut from a filled square.
        // icon_me shows while loading, and RESULT caching keeps the transformed bitmap on disk.
        Glide.with(this.context).load(expert.getExpertHead())
                .transform(new BitmapTransformation[]{new CenterCrop(this.context), new CircleTransformation(this.context)})
                .placeholder(R.drawable.icon_me).diskCacheStrategy(DiskCacheStrategy.RESULT).into(expertViewHolder.avatar);
        expertViewHolder.nameText.setText(expert.getExpertName());
        expertViewHolder.titleText.setText(expert.getJob());
        expertViewHolder.companyText.setText(expert.getOrgName());
        expertViewHolder.departmentText.setText(expert.getDepartName());
        expertViewHolder.descriptionText.setText(expert.getExpertDesc());
        // A new listener is built per bind, capturing this bind's expert and position so a
        // recycled avatar reports its current row.
        expertViewHolder.avatar.setOnClickListener(new ExpertItemClickListener(this, expert, expertViewHolder, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because rows for this adapter come only from createItemViewHolder via
        // onCreateItemHolder.
        bindItemViewHolder((ExpertViewHolder) viewHolder, position);
    }

    public static class ExpertViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView companyText;
        public TextView departmentText;
        public TextView descriptionText;
        public TextView nameText;
        public TextView titleText;

        /**
         * Looks up the six child views once per row so each bind reuses them.
         */
        public ExpertViewHolder(View view) {
            super(view);
            this.avatar = (ImageView) view.findViewById(R.id.rv_expert_avatar);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.titleText = (TextView) view.findViewById(R.id.tv_title);
            this.companyText = (TextView) view.findViewById(R.id.tv_company);
            this.departmentText = (TextView) view.findViewById(R.id.tv_department);
            this.descriptionText = (TextView) view.findViewById(R.id.tv_description);
        }
    }
}
