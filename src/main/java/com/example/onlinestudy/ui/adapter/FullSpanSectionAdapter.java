/*
 * Base RecyclerView adapter that lays rows out as an optional top header, then for each section a
 * section-header row followed by its item rows. getItemCount rebuilds a map from each
 * section-header position to its section index, and the type, bind and span lookups all read that
 * map. When a grid or staggered grid is used, section headers take the full row width. Subclasses
 * only give section and item counts and bind headers and items.
 */
package com.example.onlinestudy.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class FullSpanSectionAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * The values match what getItemViewType returns; onBindViewHolder skips binding for type 0.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_SECTION = 1;
    public final static int TYPE_ITEM = 2;
    /**
     * When true, position 0 is the top header and every section starts one row later.
     */
    protected boolean hasHeader = false;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract void bindSectionHeader(VH holder, int section);

    public abstract void bindSectionItem(VH holder, int section, int position, int itemPosition);

    //---------------------------------------------------------------------------------------------------------

    private final ArrayMap<Integer, Integer> sectionStarts = new ArrayMap<>();
    /**
     * Package-private so that FullSpanSizeLookup can read the span count.
     */
    GridLayoutManager gridLayoutManager;

    /**
     * True only for positions recorded by the most recent getItemCount call.
     */
    public final boolean isSectionHeader(int position) {
        return sectionStarts.get(position) != null;
    }

    /**
     * Passing null only clears the field; a span lookup already installed on an earlier manager
     * stays on it.
     */
    public final void setGridLayoutManager(@Nullable GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(new FullSpanSizeLookup(this));
        }
    }

    /**
     * Returns {section index, index within section}: it keeps the last section start below the
     * position. Example with sections of 2 and 3 items and no header: starts are {0→0, 3→1}, so
     * position 5 stops at start 3 and gives {1, 5-3-1 = 1}.
     */
    private int[] getSectionInfo(int position) {
        int[] result;
        // Locks the map so the walk does not overlap with another thread that locks it while it is
        // read.
        synchronized (sectionStarts) {
            Integer section = -1;
            for (Integer sectionStart : sectionStarts.keySet()) {
                if (position > sectionStart) {
                    section = sectionStart;
                } else {
                    break;
                }
            }
            result = new int[]{sectionStarts.get(section), position - section - 1};
        }
        return result;
    }

    //---------------------------------------------------------------------------------------------------------

    @Override
    public final int getItemCount() {
        int position = (hasHeader ? 1 : 0);
        // The map is cleared and refilled on every call, so section lookups always follow the
        // counts current at this call. Example without a header and with sections of 2 and 3
        // items: starts 0 and 3, total 7.
        sectionStarts.clear();
        for (int section = 0; section < getSectionCount(); section++) {
            sectionStarts.put(position, section);
            // section条目 + 当前section的item个数
            position = position + 1 + getSectionItemCount(section);
        }
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // The top-header test comes first, so position 0 with a header is never treated as a
        // section header.
        return ((hasHeader && position == 0) ? TYPE_HEADER : (isSectionHeader(position) ? TYPE_SECTION : TYPE_ITEM));
    }

    @Override
    @Deprecated
    public final void onBindViewHolder(VH holder, int position) {
        StaggeredGridLayoutManager.LayoutParams lp = null;
        // Grid layout params are copied into new staggered params so that a single object can
        // carry the full-span flag; the staggered params already in use are changed in place.
        if (holder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            lp = new StaggeredGridLayoutManager.LayoutParams(holder.itemView.getLayoutParams());
        } else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        }
        // Holders of type 0, the top header, are returned unbound and keep their layout params
        // unchanged.
        if (holder.getItemViewType() == 0) {
            //不用处理..
            return;
        } else if (isSectionHeader(position)) {
            if (lp != null) {
                lp.setFullSpan(true);
            }
            // Header条目
            bindSectionHeader(holder, sectionStarts.get(position));
        } else {
            if (lp != null) {
                lp.setFullSpan(false);
            }
            int[] result = getSectionInfo(position);
            // Item条目,position - section - 1
            bindSectionItem(holder, result[0], result[1], position - result[0] - 1);
        }
        if (lp != null) {
            holder.itemView.setLayoutParams(lp);
        }
    }


    @Override
    @Deprecated
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // The payload form calls the default implementation, which passes on to the two-argument
        // bind above, so every bind goes through the same section logic.
        super.onBindViewHolder(holder, position, payloads);
    }
}
