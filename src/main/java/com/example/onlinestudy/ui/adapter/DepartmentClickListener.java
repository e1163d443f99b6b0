/*
 * Forwards a tap on a department row to the adapter's DepartmentItemListener, passing the row
 * view, the position captured at bind time and a fixed 6 as the third argument.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * 科室点击
 */
class DepartmentClickListener implements View.OnClickListener {
    final DepartmentAdapter adapter;
    final DepartmentAdapter.DepartmentHolder holder;
    final int position;

    DepartmentClickListener(DepartmentAdapter adapter, DepartmentAdapter.DepartmentHolder departmentHolder, int position) {
        this.adapter = adapter;
        holder = departmentHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(holder.itemView, position, 6);
    }
}
