/*
 * Drives an expandable shopping cart list: each ShopCart is a group titled by its type name, and
 * each of its goods is a child row with image, title, date, type, price and count. Selection state
 * lives on the model objects and is set through ShopCartBiz and the listener classes bound per
 * row, which receive this adapter. After list changes setSettleInfo reports totals to the
 * ShopCartCallback, and delete and buy requests are built from the selected goods.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.callback.ShopCartCallback;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.ShopCart;
import com.example.onlinestudy.model.holder.ShopCartBiz;
import com.example.onlinestudy.util.BigDecimalUtils;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.SixteenToNineImageView;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseExpandableListAdapter {
    /**
     * setSettleInfo and selectAll skip a null callback, but delGoods and buyGoods call it
     * directly, so it must be set before those run.
     */
    ShopCartCallback mChangeListener;
    Context mContext;
    List<ShopCart> mListGoods;
    private boolean hasFooter;
    private boolean hasMoreData;
    /**
     * Package-visible selection flags, all false at construction; selectAll pushes isSelectAll to
     * the callback.
     */
    boolean isChildChecked;
    boolean isGroupChecked;
    boolean isSelectAll;
    /**
     * Read once at construction with a default of 2; only type 6 shows the quantity controls in
     * child rows.
     */
    private int mUserType;

    class ChildViewHolder {
        CheckBox checkBox;
        ImageView image;
        TextView title;
        LinearLayout dateType;
        TextView date;
        TextView type;
        TextView price;
        ImageView reduceButton;
        ImageView addButton;
        TextView count;
        LinearLayout modifyCount;

        ChildViewHolder() {
        }
    }

    class GroupViewHolder {
        TextView groupTitle;
        CheckBox groupCheckBox;

        GroupViewHolder() {
        }
    }

    public ShopCartAdapter(Context context) {
        this.mListGoods = new ArrayList<>();
        this.isSelectAll = false;
        this.isGroupChecked = false;
        this.isChildChecked = false;
        this.mUserType = ConfigProvider.getUserPrefs().get("userType", 2);
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so clear and addMoreDatas later modify
     * that same list; totals are recomputed at once.
     */
    public void setList(List<ShopCart> listGoods) {
        this.mListGoods = listGoods;
        setSettleInfo();
    }

    public List<ShopCart> getList() {
        return this.mListGoods;
    }

    public void setOnShopCartChangeListener(ShopCartCallback onShopCartChangeListener) {
        this.mChangeListener = onShopCartChangeListener;
    }

    public int getGroupCount() {
        return this.mListGoods.size();
    }

    public int getChildrenCount(int groupPosition) {
        return this.mListGoods.get(groupPosition).getGoods().size();
    }

    public Object getGroup(int groupPosition) {
        return this.mListGoods.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return this.mListGoods.get(groupPosition).getGoods().get(childPosition);
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_shopcart_product_group, parent, false);
            holder.groupTitle = (TextView) convertView.findViewById(R.id.tv_group);
            holder.groupCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox_group);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.groupTitle.setText(this.mListGoods.get(groupPosition).getmTpyeName());
        // The check state is taken from the group model on every bind, since a recycled view may
        // still show another group's state.
        ShopCartBiz.checkItem(this.mListGoods.get(groupPosition).isGroupSelected(), holder.groupCheckBox);
        // Listeners are recreated on every bind so the captured group position matches the row now
        // shown rather than the one the view was first built for.
        holder.groupCheckBox.setOnClickListener(new GroupCheckClickListener(this, groupPosition));
        holder.groupCheckBox.setOnCheckedChangeListener(new GroupCheckChangeListener(this));
        return convertView;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_shopcart_product_child, parent, false);
            holder.modifyCount = (LinearLayout) convertView.findViewById(R.id.include_modify_count);
            holder.modifyCount.setVisibility(this.mUserType == 6 ? View.VISIBLE : View.GONE);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_child_checkbox);
            holder.title = (TextView) convertView.findViewById(R.id.item_child_title);
            holder.image = (SixteenToNineImageView) convertView.findViewById(R.id.item_child_img);
            holder.dateType = (LinearLayout) convertView.findViewById(R.id.layout_date_type);
            holder.date = (TextView) convertView.findViewById(R.id.item_child_date);
            holder.type = (TextView) convertView.findViewById(R.id.item_child_type);
            holder.price = (TextView) convertView.findViewById(R.id.item_child_price);
            holder.reduceButton = (ImageView) convertView.findViewById(R.id.iv_reduce);
            holder.addButton = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.count = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ShopCart.Goods goods = this.mListGoods.get(groupPosition).getGoods().get(childPosition);
        boolean childSelected = goods.isChildSelected();
        goods.isEditing();
        String typeName = this.mListGoods.get(groupPosition).getmTpyeName();
        // Price text is the RMB string resource, a space, and the fee as a string passed through
        // BigDecimalUtils.formatTwoDecimals.
        String price = this.mContext.getString(R.string.RMB) + " " + BigDecimalUtils.formatTwoDecimals(String.valueOf(goods.getFee()));
        String count = String.valueOf(goods.getCount());
        String title = goods.getMeetTitle();
        String meetTime = goods.getGoodsDate();
        String meetType = getMeetType(goods.getMeetType(), goods.getMeetStyle());
        // Glide loads the picture center-cropped, showing bg_app_default until it arrives and
        // caching the transformed result on disk.
        Glide.with(this.mContext).load(goods.getMeetPhonePic()).centerCrop().placeholder(R.drawable.bg_app_default).diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.image);
        holder.title.setText(title);
        // The date and type block is hidden for groups named 文献, the same label getMeetType gives
        // meetType 4; a null group type name would throw here.
        holder.dateType.setVisibility(typeName.equals("文献") ? View.GONE : View.VISIBLE);
        holder.date.setText(meetTime);
        holder.type.setText(meetType);
        holder.price.setText(price);
        holder.count.setText(count);
        ShopCartBiz.checkItem(childSelected, holder.checkBox);
        // As with groups, listeners are rebuilt per bind so they carry this row's positions and
        // goods object; the increase and decrease listeners also get the holder.
        holder.checkBox.setOnClickListener(new ChildCheckClickListener(this, groupPosition, childPosition));
        holder.checkBox.setOnCheckedChangeListener(new ChildCheckChangeListener(this));
        holder.addButton.setOnClickListener(new GoodsIncreaseClickListener(this, goods, holder));
        holder.reduceButton.setOnClickListener(new GoodsReduceClickListener(this, goods, holder));
        holder.count.setOnClickListener(new GoodsCountClickListener(this, goods, groupPosition, childPosition));
        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public int getChildType(int groupPosition, int childPosition) {
        return super.getChildType(groupPosition, childPosition);
    }

    /**
     * Maps meet codes to a label: meetType 4 gives 文献 and meetType 3 an empty string whatever the
     * style; otherwise meetStyle 1 to 4 gives live, on-demand, both, or offline sign-up, and any
     * other style an empty string. For example meetType 1 with meetStyle 3 returns 直播+点播.
     */
    private static String getMeetType(int meetType, int meetStyle) {
        String type = "";
        if (meetType == 4) {
            type = "文献";
            return type;
        } else if (meetType == 3) {
            return type;
        } else {
            switch (meetStyle) {
                case 1:
                    return "直播";
                case 2:
                    return "点播";
                case 3:
                    return "直播+点播";
                case 4:
                    return "线下报名";
                default:
                    return type;
            }
        }
    }

    /**
     * Updates every item's selection through ShopCartBiz, then recomputes totals before redrawing
     * so the totals match the new checks.
     */
    public void selectOrCancelAll(boolean selectOrCancelAll) {
        ShopCartBiz.selectOrCancelAll(this.mListGoods, selectOrCancelAll);
        setSettleInfo();
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, reports the totals of the now empty cart, pushes the
     * current isSelectAll flag to the callback, then redraws.
     */
    public void clear() {
        this.mListGoods.clear();
        setSettleInfo();
        selectAll();
        notifyDataSetChanged();
    }

    public List<ShopCart> getCurrentList() {
        return this.mListGoods;
    }

    final void selectAll() {
        if (this.mChangeListener != null) {
            this.mChangeListener.setAllChecked(this.isSelectAll);
        }
    }

    /**
     * Computes totals with ShopCartBiz.getShoppingCount and passes its first two entries to
     * onResult; with no callback or a null result nothing is reported.
     */
    final void setSettleInfo() {
        String[] info = ShopCartBiz.getShoppingCount(this.mListGoods);
        if (this.mChangeListener != null && info != null) {
            this.mChangeListener.onResult(info[0], info[1]);
        }
    }

    public void delGoods() {
        // Gathers the ids of selected goods; with none selected the user only gets a toast asking
        // to select at least one, and no request is sent.
        List<String> orderIds = ShopCartBiz.selectGoods(this.mListGoods);
        if (orderIds.size() > 0) {
            // The ids go out as a JSON array string, for example ids a and b become ["a","b"].
            JsonArray params = new JsonArray();
            for (String orderId : orderIds) {
                params.add(orderId);
            }
            String jsonStr = params.toString();
            LoadingDialog.show(this.mContext);
            // The request handle returned by updateCartItem is passed to the callback's onError
            // with the tag delReq, and DeleteGoodsCallback receives the response.
            this.mChangeListener.onError(OnlineStudyApi.updateCartItem(this.mContext, "/api/OperateBuyCar", jsonStr, 1, -1, new DeleteGoodsCallback(this)), "delReq");
            return;
        }
        ToastUtil.showToast("请至少勾选一项");
    }

    public void buyGoods() {
        // Same selection and JSON steps as delGoods, but posts to AddOrderByBuycar with the stored
        // user id and hands the handle over tagged buyReq.
        List<String> orderIds = ShopCartBiz.selectGoods(this.mListGoods);
        if (orderIds.size() > 0) {
            JsonArray params = new JsonArray();
            for (String orderId : orderIds) {
                params.add(orderId);
            }
            String jsonStr = params.toString();
            LoadingDialog.show(this.mContext);
            this.mChangeListener.onError(OnlineStudyApi.getCartOrderDetail(this.mContext, "/api/AddOrderByBuycar", ConfigProvider.getUserPrefs().getUserId(), jsonStr, new BuyGoodsCallback(this)), "buyReq");
            return;
        }
        ToastUtil.showToast("请至少勾选一项");
    }

    public void addMoreDatas(List<ShopCart> cartList) {
        // A null page is ignored; otherwise its items are appended to the end of the live list,
        // totals are recomputed and the view is redrawn.
        if (cartList != null) {
            this.mListGoods.addAll(this.mListGoods.size(), cartList);
            setSettleInfo();
            notifyDataSetChanged();
        }
    }

    public boolean hasFooter() {
        return this.hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        // Redraws only when the flag actually changes, so repeated calls with the same value do
        // nothing.
        if (this.hasFooter != hasFooter) {
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    public boolean hasMoreData() {
        return this.hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        if (this.hasMoreData != hasMoreData) {
            this.hasMoreData = hasMoreData;
            notifyDataSetChanged();
        }
    }

    public void setHasMoreDataAndFooter(boolean hasMoreData, boolean hasFooter) {
        // Sets both flags together with a single redraw when either one differs.
        if (this.hasMoreData != hasMoreData || this.hasFooter != hasFooter) {
            this.hasMoreData = hasMoreData;
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }
}
