/*
 * Forwards a long press on a department row to the adapter's listener with the bound position and
 * a fixed 6, and returns true so the press counts as handled and no ordinary click follows it.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

/**
 * 科室长点击
 */
class DepartmentLongClickListener implements View.OnLongClickListener {
    final DepartmentAdapter adapter;
    final DepartmentAdapter.DepartmentHolder holder;
    final int position;

    DepartmentLongClickListener(DepartmentAdapter adapter, DepartmentAdapter.DepartmentHolder departmentHolder, int position) {
        this.adapter = adapter;
        holder = departmentHolder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.listener.onItemLongClick(holder.itemView, position, 6);
        return true;
    }
}
