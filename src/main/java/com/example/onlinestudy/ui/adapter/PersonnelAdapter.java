/*
 * Binds Personnel items to item_personnel rows, setting name and phone and styling the sign button
 * from isSigned. The adapter never changes the sign state itself. Each bind attaches a new
 * SignClickListener holding that participant, which passes it to the OnSignClickListener if one is
 * set at click time. A changed state shows only after the row is bound again.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Personnel;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Participant rows: name, phone and a sign button that shows the sign state. Pressing the button
 * hands the participant to the OnSignClickListener, which signs in or cancels.
 */
public class PersonnelAdapter extends BaseRecyclerAdapter<Personnel> {
    protected Context context;
    /**
     * Package-private so SignClickListener can read it; it is checked for null at click time, so
     * it may be set after rows are bound.
     */
    OnSignClickListener listener;

    public PersonnelAdapter(Context context) {
        this.context = context;
    }

    public void setOnSignClickListener(OnSignClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel, parent, false);
        AutoUtils.autoSize(view);
        return new PersonnelHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PersonnelHolder holder = (PersonnelHolder) viewHolder;
        Personnel personnel = getItem(position);
        holder.name.setText(personnel.getUserName());
        holder.phone.setText(personnel.getPhone());
        // Text, background and colour switch together so a recycled row never mixes both states.
        if (personnel.isSigned()) {
            holder.signButton.setText("已签到");
            holder.signButton.setBackgroundResource(R.drawable.textview_bg_gray);
            holder.signButton.setTextColor(ContextCompat.getColor(context, R.color.font_main_gray_light));
        } else {
            holder.signButton.setText("签到");
            holder.signButton.setBackgroundResource(R.drawable.textview_bg_colorprimary);
            holder.signButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        // Attached whatever the sign state, so a signed participant's button also reaches the
        // listener.
        holder.signButton.setOnClickListener(new SignClickListener(this, personnel));
        holder.itemView.setTag(personnel);
    }

    public interface OnSignClickListener {
        void onSignClick(Personnel personnel);
    }

    /**
     * The sign button is a TextView that looks like a button through its background drawable.
     */
    public static class PersonnelHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView phone;
        public TextView signButton;

        public PersonnelHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_personnel_name);
            phone = (TextView) itemView.findViewById(R.id.tv_personnel_phone);
            signButton = (TextView) itemView.findViewById(R.id.tv_personnel_sign);
        }
    }
}
