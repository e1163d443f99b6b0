/*
 * Displays a list of Province entries as single-text rows, each showing the entry's city name. The
 * base adapter's onCreateItemHolder and onBindItemHolder hand off to createHolder and bindHolder.
 * Binding stores the entry as the row view's tag. When a listener is set, binding also attaches
 * click and long-click handlers that report the row, with type 1, to that listener.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Province;
import com.zhy.autolayout.utils.AutoUtils;

public class CityAdapter2 extends BaseRecyclerAdapter<Province> {



    /**
     * This field is public so the click helper classes can reach it. When it is null at bind time,
     * no handlers are attached.
     */
    public CityItemListener listener;

    protected Context context;


    public void setListener(CityItemListener listener) {
        this.listener = listener;
    }

    public CityAdapter2(Context context) {
        this.context = context;
    }

    public CityViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.city_item, parent, false);
        // AutoUtils.autoSize adjusts the inflated row's sizes before the holder looks up its view.
        AutoUtils.autoSize(itemView);
        CityViewHolder holder = new CityViewHolder(itemView);

        return holder;
    }

    public void bindHolder(final CityViewHolder holder, final int position) {
        // The listener is checked at bind time, so a listener set later only reaches rows bound
        // after that.
        if (listener != null) {
            // Each handler captures the position from this bind, so it reports the position the
            // holder had when it was last bound.
            holder.itemView.setOnClickListener(new CityItemClickListener(this,holder,position));
            holder.itemView.setOnLongClickListener(new CityItemLongClickListener(this,holder,position));
        }

        Province hotcity = (Province) getItem(position);
        holder.cityName.setText(hotcity.getCity());

        // Tagging the row view with its Province lets code that gets the view read the entry
        // without going back through the position.
        holder.itemView.setTag(hotcity);



    }


    public static class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView cityName;

        public CityViewHolder(View itemView) {
            super(itemView);

            cityName = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    /**
     * Callback for row taps. The type tells which adapter produced the event, and this adapter
     * passes 1.
     */
    public interface CityItemListener{
        void onItemClick(View view, int position, int type);
        void onItemLongClick(View view, int position, int type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder cityViewHolder,final int i) {

        // The cast holds because onCreateItemHolder only returns a CityViewHolder.
        bindHolder((CityViewHolder) cityViewHolder,i);


    }
}
