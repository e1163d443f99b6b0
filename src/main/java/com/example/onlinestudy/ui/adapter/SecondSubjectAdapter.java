/*
 * Displays SecondSubject entries as single-text rows showing each entry's type name, reusing the
 * city row layout and its text view. The base adapter's create and bind hooks hand off to
 * createHolder and bindHolder. Binding tags the row view with its entry. When a listener is set,
 * binding also attaches click and long-click handlers that report type 7.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.SecondSubject;
import com.zhy.autolayout.utils.AutoUtils;

public class SecondSubjectAdapter extends BaseRecyclerAdapter<SecondSubject> {

    /**
     * The click helper classes read this field. If it is null at bind time, the row gets no
     * handlers.
     */
    public SecondSubjectItemListener listener;

    protected Context context;


    public void setListener(SecondSubjectItemListener listener) {
        this.listener = listener;
    }

    public SecondSubjectAdapter(Context context) {
        this.context = context;
    }

    public SecondSubjectViewHolder createHolder(ViewGroup parent, int viewType) {
        // The city_item layout is reused here, which is why the holder looks up tv_city for the
        // name.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.city_item, parent, false);
        AutoUtils.autoSize(itemView);
        SecondSubjectViewHolder holder = new SecondSubjectViewHolder(itemView);

        return holder;
    }

    public void bindHolder(final SecondSubjectViewHolder holder, final int position) {
        // The handlers capture this bind's position. A holder that is rebound later gets new
        // handlers with its new position, but only if a listener is set by then.
        if (listener != null) {
            holder.itemView.setOnClickListener(new SecondSubjectItemClickListener(this,holder,position));
            holder.itemView.setOnLongClickListener(new SecondSubjectItemLongClickListener(this,holder,position));

        }

        SecondSubject ss = (SecondSubject) getItem(position);
        holder.name.setText(ss.getTypeName());

        // The tag lets the listener read the SecondSubject from the view it is given.
        holder.itemView.setTag(ss);

    }


    public static class SecondSubjectViewHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public SecondSubjectViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    /**
     * Same shape as the city listener, and both handlers of this adapter pass type 7.
     */
    public interface SecondSubjectItemListener{
        void onItemClick(View view, int position, int type);
        void onItemLongClick(View view, int position, int type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder secondSubjectViewHolder, final int i) {
        // The cast holds because onCreateItemHolder only returns a SecondSubjectViewHolder.
        bindHolder((SecondSubjectViewHolder) secondSubjectViewHolder,i);

    }


}
