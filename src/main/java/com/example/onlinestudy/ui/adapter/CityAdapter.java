/*
 * Shows OrgLevel entries as one-line rows in the city_item layout, with the level text in tv_city
 * and the item stored as the row tag. When an OnCityItemClickListener has been set, bindView
 * attaches a CityClickListener and a CityLongClickListener. These capture the holder and bind-time
 * position and forward to the listener.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.OrgLevel;
import com.zhy.autolayout.utils.AutoUtils;

public class CityAdapter extends BaseRecyclerAdapter<OrgLevel> {
    protected Context context;
    /**
     * Public because CityClickListener and CityLongClickListener read it directly when a row is
     * tapped.
     */
    public OnCityItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds only because onCreateItemHolder always returns a CityViewHolder.
     */
    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((CityViewHolder) holder, position);
    }

    public void setListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public CityAdapter(Context context) {
        this.context = context;
    }

    public CityViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, parent, false);
        AutoUtils.autoSize(itemView);
        return new CityViewHolder(itemView);
    }

    public void bindView(final CityViewHolder holder, int position) {
        // Handlers are attached only when a listener exists at bind time. Rows bound before
        // setListener stay without handlers until they are rebound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new CityClickListener(this,holder,position));
            holder.itemView.setOnLongClickListener(new CityLongClickListener(this,holder,position));
        }

        // getItem returns an element of the adapter's data, and the cast narrows it to OrgLevel.
        OrgLevel OrgLevel = (OrgLevel) getItem(position);
        holder.cityName.setText(OrgLevel.getLevel());
        holder.itemView.setTag(OrgLevel);

    }



    /**
     * Callbacks receive the row's item view, its position at bind time and a view-type code
     * supplied by the forwarding listener.
     */
    public interface OnCityItemClickListener {
        void onItemClick(View v, int position, int viewType);

        void onItemLongClick(View v, int position, int viewType);
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;

        public CityViewHolder(View itemView) {
            super(itemView);
            cityName = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }
}
