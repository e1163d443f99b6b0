/*
 * Shows a list of Subject entries as one text row each, filled with the entry's type name.
 * BaseRecyclerAdapter calls onCreateItemHolder and onBindItemHolder, and these forward to the
 * typed create and bind methods. When an ItemClickListener is set, each row gets click and
 * long-click handlers that carry its bound position. The row's Subject is stored as its view tag.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Subject;
import com.zhy.autolayout.utils.AutoUtils;

public class CityAdapter3 extends BaseRecyclerAdapter<Subject> {
    protected Context context;

    /**
     * Public so that CityItemClickHandler and CityItemLongClickHandler can read it when a row is
     * clicked.
     */
    public ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        /**
         * CityItemClickHandler passes the fixed value 4 as the third argument.
         */
        void onItemClick(View v, int position, int postion);

        void onItemLongClick(View v, int position,int postion);
    }

    public CityAdapter3(Context context) {
        this.context = context;
    }

    public CityViewHolder createCityViewHolder(final ViewGroup root, int viewType) {

        final View view = LayoutInflater.from(root.getContext()).inflate(R.layout.city_item, root, false);
        // AutoUtils.autoSize is applied to each inflated row before it is wrapped in a holder.
        AutoUtils.autoSize(view);
        return new CityViewHolder(view);
    }

    public void bindCityViewHolder(final CityViewHolder holder, final int position) {
        // Handlers are attached only while a listener is set, so a listener set after rows are
        // bound takes effect only once those rows are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new CityItemClickHandler(this,holder,position));
            holder.itemView.setOnLongClickListener(new CityItemLongClickHandler(this,holder, position));
        }
        // The cast assumes the adapter's items are Subject objects, as the class's type parameter
        // declares.
        Subject city = (Subject) getItem(position);
        holder.cityName.setText(city.getTypeName());
        // The tag lets code that only holds the row view get back the Subject it shows.
        holder.itemView.setTag(city);
    }


    //包装类
    public static class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityName;

        public CityViewHolder(View view) {
            super(view);
            cityName = (TextView) view.findViewById(R.id.tv_city);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindCityViewHolder((CityViewHolder) holder, position);
    }

}
