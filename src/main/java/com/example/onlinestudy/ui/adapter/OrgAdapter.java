/*
 * Shows Orgnazition entries as rows using the same city_item layout and tv_city view as
 * CityAdapter, with the organization name as text and the item as the row tag. When an
 * OnOrgItemClickListener has been set, bindView attaches an ItemClickListener2 and an
 * ItemLongClickListener2, each given the holder and bind-time position.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;
import com.zhy.autolayout.utils.AutoUtils;

public class OrgAdapter extends BaseRecyclerAdapter<Orgnazition> {
    protected Context context;
    /**
     * Public so the per-row listener objects can reach it.
     */
    public OnOrgItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds only because onCreateItemHolder always returns an OrgViewHolder.
     */
    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((OrgViewHolder) holder, position);
    }

    public void setListener(OnOrgItemClickListener listener) {
        this.listener = listener;
    }

    public OrgAdapter(Context context) {
        this.context = context;
    }

    public OrgViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The layout is shared with the city list, so the holder reads the name view by the
        // tv_city id.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, parent, false);
        AutoUtils.autoSize(itemView);
        return new OrgViewHolder(itemView);
    }

    public void bindView(final OrgViewHolder holder, int position) {
        // Handlers are attached only when a listener exists at bind time. Rows bound earlier stay
        // without them until rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener2(this,holder,position));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener2(this,holder,position));
        }

        Orgnazition org = (Orgnazition) getItem(position);
        holder.orgName.setText(org.getOrgName());
        holder.itemView.setTag(org);

    }



    /**
     * Callbacks receive the row view, its bind-time position and a view-type code.
     */
    public interface OnOrgItemClickListener {
        void onItemClick(View v, int position, int viewType);

        void onItemLongClick(View v, int position, int viewType);
    }

    public static class OrgViewHolder extends RecyclerView.ViewHolder {
        public TextView orgName;

        public OrgViewHolder(View itemView) {
            super(itemView);
            orgName = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }
}
