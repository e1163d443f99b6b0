/*
 * Base RecyclerView adapter that lays out header items first, then the subclass's body items, then
 * footer items, and translates adapter positions between these three parts. Headers and footers
 * are prebuilt holders wrapped with a view type. onCreateViewHolder returns the wrapped holder
 * whose type matches and only falls through to createItemViewHolder for body types. Subclasses
 * supply getBodyCount, createItemViewHolder and bindItemViewHolder, and receive positions counted
 * from the first body item. An optional empty view is shown while the body count is zero.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * onCreateViewHolder matches header and footer types before body types. So body view types
     * from getBaseItemViewType, which is 0 unless overridden, must differ from every header and
     * footer type in use, or the wrapped holder is returned in place of a body holder.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_FOOTER = 1;


    private View emptyView;
    private final Context context;

    /**
     * Both lists are kept in display order. Header index i sits at adapter position i, and footer
     * index j sits at headers.size() + getBodyCount() + j.
     */
    private final List<ItemWrapper> headers, footers;

    public HeaderFooterAdapter(Context context) {
        this.context = context;
        headers = new ArrayList<>();
        footers = new ArrayList<>();
    }



    public Context getContext() {
        return context;
    }


    public void setEmptyView(View view) {
        this.emptyView = view;
        // Visibility is set at once here, and getItemCount refreshes it each time the count is
        // queried.
        emptyView.setVisibility(getBodyCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getItemCount() {
        // For example, 2 headers, 5 body items and 1 footer give 8 rows.
        int size = headers.size() + getBodyCount() + footers.size();
        if(null!=emptyView){
            emptyView.setVisibility(getBodyCount() == 0 ? View.VISIBLE : View.GONE);
        }
        return size;
    }





    public ItemWrapper addHeader(int type, V holder) {
        ItemWrapper iw = new ItemWrapper<>(type, holder);
        addHeaderItem(iw);
        return iw;
    }

    public void addHeaderItem(ItemWrapper iw) {
        headers.add(iw);
        // The new header is the last header, so its adapter position is headers.size() - 1, and
        // every body and footer row shifts down by one.
        notifyItemInserted(headers.size() - 1);
    }

    public void removeHeaders(int type) {
        // Matches are collected first and removed in a second pass, so the list is not changed
        // while it is being walked by index.
        List<ItemWrapper> toDel = new ArrayList<>();
        for (int i = 0; i < headers.size(); i++) {
            ItemWrapper iw = headers.get(i);
            if (iw.type == type) {
                toDel.add(iw);
            }
        }
        int index;
        for (ItemWrapper iw : toDel) {
            // The index is read just before each removal, so each notification uses the position
            // the row held at that moment, after earlier removals.
            index = headers.indexOf(iw);
            headers.remove(iw);
            notifyItemRemoved(index);
        }
    }

    public void removeHeaderItem(ItemWrapper iw) {
        // indexOf gives -1 for a wrapper that is not registered, and the check turns that case
        // into a no-op.
        int index = headers.indexOf(iw);
        if (index >= 0) {
            headers.remove(index);
            notifyItemRemoved(index);
        }
    }



    public ItemWrapper addFooter(int type, V holder) {
        ItemWrapper iw = new ItemWrapper<>(type, holder);
        addFooterItem(iw);
        return iw;
    }

    public void addFooterItem(ItemWrapper iw) {
        footers.add(iw);
        // getItemCount already includes the new footer, so its last position is the footer just
        // added.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooters(int type) {
        List<ItemWrapper> toDel = new ArrayList<ItemWrapper>();
        for (int i = 0; i < footers.size(); i++) {
            ItemWrapper iw = footers.get(i);
            if (iw.type == type) {
                toDel.add(iw);
            }
        }
        int index;
        for (ItemWrapper iw : toDel) {
            index = footers.indexOf(iw);
            footers.remove(iw);
            // The footer index is offset by all headers and body rows. For example, 1 header, 3
            // body rows and footer index 0 give adapter position 4.
            notifyItemRemoved(headers.size() + getBodyCount() + index);
        }
    }

    public void removeFooterItem(ItemWrapper iw) {
        int index = footers.indexOf(iw);
        if (index >= 0) {
            footers.remove(index);
            notifyItemRemoved(index + headers.size() + getBodyCount());
        }
    }



    public abstract int getBodyCount();



    /**
     * Subclasses override this to give body view types. The position passed in counts from the
     * first body item, not from the top of the list.
     */
    public int getBaseItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public ItemWrapper getHeaderItem(int position) {
        ItemWrapper iw = null;
        // A position at or beyond the header count gives null instead of throwing.
        if (headers != null && headers.size() > position)
            iw = headers.get(position);
        return iw;
    }

    @Override
    public final int getItemViewType(int position) {
        // For example, with 2 headers and 3 body rows, position 1 is header 1, position 3 is body
        // row 1 and position 5 is footer 0.
        if (position < headers.size()) {
            return headers.get(position).type;
        }
        int bodyPosition = position - headers.size();
        if (bodyPosition < getBodyCount()) {
            return getBaseItemViewType(bodyPosition);
        }
        return footers.get(bodyPosition - getBodyCount()).type;
    }

    @Override
    public final V onCreateViewHolder(ViewGroup parent, int viewType) {

        for (ItemWrapper iw : headers) {
            if (viewType == iw.type) {
                // The same holder instance registered with the wrapper is handed back; no new one
                // is created.
                return (V) iw.holder;
            }
        }

        for (ItemWrapper iw : footers) {
            if (viewType == iw.type) {
                return (V) iw.holder;
            }
        }

        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header and footer rows are not bound. They only get their layout params set to span the
        // full width.
        if(position< headers.size() || position - headers.size() >= getBodyCount() ){
            try{ // For StaggeredGridLayoutManager
                StaggeredGridLayoutManager.LayoutParams lp
                        = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                // setFullSpan makes the row cover every column under a StaggeredGridLayoutManager.
                // With other layout managers the cast fails, the exception is caught, and the row
                // is left as it is.
                lp.setFullSpan(true);
                holder.itemView.setLayoutParams(lp);
            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            // The header count is taken off before the subclass is called, so body position 0 is
            // the first item after the headers.
            bindItemViewHolder((V) holder, position - headers.size());
        }

    }

    public abstract V createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(V holder, int position);


    /**
     * Pairs a view type with the holder to return when that type is requested.
     */
    public static class ItemWrapper<V extends RecyclerView.ViewHolder> {
        public final int type;
        public final V holder;

        public ItemWrapper(int type, V holder) {
            this.type = type;
            this.holder = holder;
        }
    }
}
