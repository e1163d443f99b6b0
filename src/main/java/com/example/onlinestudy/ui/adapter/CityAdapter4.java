/*
 * Lists cities as single-text rows and reports taps and long presses to an OnItemClickListener.
 * bindCity attaches a CityClickListener2 and a CityLongClickListener2 to each row, and both call
 * the listener with type 2.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.City;
import com.zhy.autolayout.utils.AutoUtils;

public class CityAdapter4 extends BaseRecyclerAdapter<City> {
    protected Context context;
    public OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int type) {
        return createCityHolder(parent, type);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindCity((CityHolder) holder, position);
    }

    /**
     * Set this before rows are bound: bindCity attaches row listeners only when a listener is
     * present, so rows bound earlier stay without them until they are bound again.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CityAdapter4(Context context) {
        this.context = context;
    }

    public CityHolder createCityHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, parent, false);
        AutoUtils.autoSize(view);
        return new CityHolder(view);
    }

    public void bindCity(CityHolder holder, int position) {
        // The position is captured at bind time and passed back unchanged on every click of that
        // row.
        if (listener != null) {
            holder.itemView.setOnClickListener(new CityClickListener2(this, holder, position));
            holder.itemView.setOnLongClickListener(new CityLongClickListener2(this, holder, position));
        }

        City city = (City) this.getItem(position);
        holder.cityName.setText(city.getCity());
        // Tags the row with its City so handlers can read the model back from the view.
        holder.itemView.setTag(city);
    }

    public static class CityHolder extends RecyclerView.ViewHolder {
        public TextView cityName;

        public CityHolder(View itemView) {
            super(itemView);
            cityName = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    /**
     * type lets one listener tell its callers apart; the two listener classes this adapter
     * attaches both pass 2.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int type);

        void onItemLongClick(View view, int position, int type);
    }
}
