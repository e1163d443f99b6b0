/*
 * Shows departments in a RecyclerView, one row per item with only the department name filled in.
 * The base adapter's create and bind hooks delegate to createHolder and bindDepartment. Row taps
 * and long presses go to the optional DepartmentItemListener. They pass through the separate click
 * and long-click listener classes, which read the adapter's public listener field when the user
 * acts.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Department;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 科室适配器
 *
 */
public class DepartmentAdapter extends BaseRecyclerAdapter<Department> {

    /**
     * Keeps the one text view of the row; it is found by the tv_city id of the city row layout.
     */
    public static class DepartmentHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public DepartmentHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_city);
        }
    }

    public static interface DepartmentItemListener {
        void onItemClick(View view, int i, int j);

        void onItemLongClick(View view, int i, int j);
    }

    protected Context context;
    public DepartmentItemListener listener;

    public DepartmentAdapter(Context context1) {
        context = context1;
    }

    /**
     * Inflates the city_item row without attaching it to the parent, then lets AutoUtils rescale
     * its sizes before wrapping it in a holder.
     */
    public DepartmentHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.city_item, viewGroup, false);
        AutoUtils.autoSize(view);
        return new DepartmentHolder(view);
    }

    /**
     * Listeners are attached only if a DepartmentItemListener is set when the row is bound, so
     * setting one later affects only rows bound after that. The Department is also stored as the
     * row's view tag.
     */
    public void bindDepartment(DepartmentHolder departmentholder, int i) {
        if (listener != null) {
            departmentholder.itemView.setOnClickListener(new DepartmentClickListener(this, departmentholder, i));
            departmentholder.itemView.setOnLongClickListener(new DepartmentLongClickListener(this, departmentholder, i));
        }

        Department                    department = (Department) getItem(i);
        departmentholder.nameView.setText(department.getDepartName());
        departmentholder.itemView.setTag(department);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewholder, int i) {
        bindDepartment((DepartmentHolder) viewholder, i);
    }

    public void setListener(DepartmentItemListener departmentitemlistener) {
        listener = departmentitemlistener;
    }
}
