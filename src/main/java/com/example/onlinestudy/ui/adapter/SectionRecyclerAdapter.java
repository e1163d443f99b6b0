/*
 * Maps the flat list of RecyclerView positions onto sections, each laid out as a header row, its
 * item rows and an optional footer row, with an optional load-more row at the very end. Subclasses
 * give the counts and create and bind each kind of holder. rebuildPositions fills four parallel
 * arrays that hold, for each position, its section, its index within that section and whether it
 * is a header or a footer. The arrays are rebuilt on attach, on every full data-change
 * notification through the registered observer, and lazily the first time they are read.
 */
package com.example.onlinestudy.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.widget.ProgressWheel;

public abstract class SectionRecyclerAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The types are negative. A subclass that overrides getHeaderViewType or getFooterViewType
     * must also override isHeaderType or isFooterType, or onCreateViewHolder will build item
     * holders for those rows.
     */
    protected static final int TYPE_HEADER = -1;
    protected static final int TYPE_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;
    /**
     * Public, unlike the other types, and handled inside this class by a fixed layout rather than
     * a subclass factory.
     */
    public static final int TYPE_LOAD_MORE = -4;
    /**
     * Only changes the text and spinner of the load-more row, so it has no visible effect while
     * showFooter is false.
     */
    private boolean loading;
    //对应section位置的position
    private int[] sectionIndexes = null;
    //当前位置在section内的position
    private int[] sectionPositions = null;
    //判断是否为头部
    private boolean[] headerFlags = null;
    //判断是否为尾部
    private boolean[] footerFlags = null;
    //全部items个数
    private int itemCount = 0;
    //判断是否显示footerView
    private boolean showFooter;

    //---------------------------初始化部分-----------------------------------//

    public SectionRecyclerAdapter() {
        //注册一个监听
        registerAdapterDataObserver(new DataChangeObserver());

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Builds the arrays before the first layout, so that type and bind lookups match the
        // current data.
        rebuildPositions();
    }

    @Override
    public int getItemCount() {
        // itemCount covers only section rows; the load-more row adds one more. For example, 6
        // section rows with the footer shown give 7.
        int count = itemCount;
        if (showFooter ) {
            count++;
        }
        return count;
    }


    /**
     * 建立映射
     */
    public void rebuildPositions() {
        // The order is required: the count sizes the arrays, and fillPositions then writes exactly
        // that many entries.
        itemCount = countItems();
        allocateArrays(itemCount);
        fillPositions();
    }

    /**
     * 计算总共有items个数
     */
    private int countItems() {
        int result = 0;
        //获取section的数量
        int sectionCount = getSectionCount();
        // Example: section 0 with 2 items and a footer gives 1+2+1 = 4, and section 1 with 1 item
        // and no footer gives 1+1 = 2, for a total of 6.
        for (int i = 0; i < sectionCount; i++) {
            // 每一个Section会有一个 Header + 当前Section的Item数量 + Footer(如果有)
            result = result + 1 + getSectionItemCount(i) + (hasSectionFooter(i) ? 1 : 0);
        }
        return result;
    }

    /**
     * 对RecycleView的每个位置建立映射关系
     */
    private void fillPositions() {
        int position = 0;
        int sectionCount = getSectionCount();
        // For that example the rows are: 0 header s0, 1 item s0/0, 2 item s0/1, 3 footer s0, 4
        // header s1, 5 item s1/0.
        for (int i = 0; i < sectionCount; i++) {
            //添加Header
            putPosition(position, true, false, i, 0);
            position += 1;
            //添加Item
            for (int j = 0; j < getSectionItemCount(i); j++) {
                putPosition(position, false, false, i, j);
                position += 1;
            }
            //添加Footer
            if (hasSectionFooter(i)) {
                // Footers, like headers, record item index 0; only their flag tells them apart.
                putPosition(position, false, true, i, 0);
                position += 1;
            }
        }

    }

    /**
     * 初始化变量
     * 建立映射之前需要
     */
    private void allocateArrays(int itemCount) {
        // 用于存放对应Section的位置position
        sectionIndexes = new int[itemCount];
        // 用于存放当前的position
        sectionPositions = new int[itemCount];
        //用于标识Header
        headerFlags = new boolean[itemCount];
        //用于标识Footer
        footerFlags = new boolean[itemCount];
    }

    /**
     * 每一个position的映射关系
     *
     * @param position  当前Recycler的位置
     * @param header    是否为Header
     * @param footer    是否为Footer
     * @param section   所在section的索引
     * @param itemIndex 第i个数据的索引值
     */
    private void putPosition(int position, boolean header, boolean footer, int section, int itemIndex) {
        // All four arrays are written at the same index, so they always describe the same
        // position.
        headerFlags[position] = header;
        footerFlags[position] = footer;
        sectionIndexes[position] = section;
        sectionPositions[position] = itemIndex;
    }

    /**
     * 内部的数据变化会调用该方法
     */
    class DataChangeObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Only the full-change callback is overridden, so notifyDataSetChanged rebuilds the maps,
         * while range notifications keep the observer's default empty handling.
         */
        @Override
        public void onChanged() {
            rebuildPositions();
        }
    }

    //------------------------------As RecyclerView Adapter methods----------------------------------------//

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Routing depends on the is-type checks, not on the default type values, so custom header
        // and footer types need matching checks.
        if (isHeaderType(viewType)) {
            holder = createHeaderViewHolder(parent, viewType);
        } else if (isFooterType(viewType)) {
            holder = createFooterViewHolder(parent, viewType);
        } else if (viewType == TYPE_LOAD_MORE) {
            // The load-more row uses a fixed layout and returns straight away instead of going
            // through the subclass factories.
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.view_normal_refresh_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            holder = createItemViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The load-more row is recognised by its holder class before any array lookup, because its
        // position lies past the end of the arrays.
        if (holder instanceof FooterViewHolder) {
            if (loading) {
                ((FooterViewHolder) holder).progressView.setVisibility(View.VISIBLE);
                ((FooterViewHolder) holder).statusText.setText("正在加载更多");
            } else {
                ((FooterViewHolder) holder).progressView.setVisibility(View.GONE);
                ((FooterViewHolder) holder).statusText.setText("没有更多数据了");
            }
        } else if (isHeader(position)) {
            // The casts are unchecked, so each subclass factory must return holders of the
            // declared H, F or VH type for those rows.
            onBindHeader((H) holder, sectionIndexes[position]);
        } else if (isFooter(position)) {
            onBindFooter((F) holder, sectionIndexes[position]);
        } else {
            onBindItem((VH) holder, sectionIndexes[position], sectionPositions[position]);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Builds the maps lazily when a type is asked for before attach.
        if (sectionIndexes == null) {
            rebuildPositions();
        }
        // The load-more test comes first because the last position has no array entry when the
        // footer is shown; in the example, position 6 of 7 gives TYPE_LOAD_MORE.
        return (showFooter && position + 1 == getItemCount())
                ? TYPE_LOAD_MORE
                : (isHeader(position))
                ? getHeaderViewType(sectionIndexes[position])
                : (isFooter(position))
                ? getFooterViewType(sectionIndexes[position])
                : getChildViewType(sectionIndexes[position], sectionPositions[position]);
    }

    /**
     * The early return avoids a full refresh when nothing changed; notifyDataSetChanged also
     * rebuilds the maps through the observer.
     */
    public void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean showFooter) {
        if (this.showFooter == showFooter) {
            return;
        }
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    /**
     * Updates both flags with a single refresh, and skips the refresh only when neither flag
     * changes.
     */
    public void setLoadingState(boolean loading ,boolean showFooter) {
        if (this.loading == loading&&this.showFooter==showFooter) {
            return;
        }
        this.loading = loading;
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }


    protected int getHeaderViewType(int section) {
        return TYPE_HEADER;
    }

    protected int getFooterViewType(int section) {
        return TYPE_FOOTER;
    }

    protected int getChildViewType(int section, int item) {
        return TYPE_ITEM;
    }

    /**
     * Valid only for positions below itemCount; the load-more position has no entry in the arrays.
     */
    public boolean isHeader(int position) {
        if (headerFlags == null) {
            rebuildPositions();
        }
        return headerFlags[position];
    }

    public boolean isFooter(int position) {
        if (footerFlags == null) {
            rebuildPositions();
        }
        return footerFlags[position];
    }

    protected boolean isHeaderType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    protected boolean isFooterType(int viewType) {
        return viewType == TYPE_FOOTER;
    }

    //------------------------------abstract methods----------------------------------------//

    protected abstract int getSectionCount();

    protected abstract int getSectionItemCount(int section);

    protected abstract boolean hasSectionFooter(int section);

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItem(VH holder, int section, int position);

    protected abstract F createFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindFooter(F holder, int section);

    protected abstract H createHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeader(H holder, int section);

    //-----------------------------------------------------------------------------------//


    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final ProgressWheel progressView;
        public final TextView statusText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressView = (ProgressWheel) itemView.findViewById(R.id.progress_view);
            statusText = (TextView) itemView.findViewById(R.id.tv_normal_refresh_footer_status);


        }

        @Override
        public String toString() {
            // Adds the current status text to the default holder description.
            return super.toString() + " '" + statusText.getText();
        }
    }
}
