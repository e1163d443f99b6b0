/*
 * Shows a list of orders as sections for SectionRecyclerAdapter: each order is one section with a
 * header (order number and purchase time), one row per OrderDetail and a footer (count, total,
 * cancel and pay buttons). The section hooks delegate to the create and bind methods, which look
 * orders up by section index. Whether a row shows its action button or its QR code view depends on
 * the order status, the user type read from preferences at construction, and the detail's meet
 * type and style. Row and footer clicks go to small listener classes that call back into
 * orderListener or the image dialog.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.onlinestudy.R;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Order;
import com.example.onlinestudy.model.OrderDetail;
import com.example.onlinestudy.util.BigDecimalUtils;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.widget.SixteenToNineImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends SectionRecyclerAdapter {
    /**
     * Used for inflation, Glide loads, string and colour resources and the image dialog; the
     * constructor sets it.
     */
    protected Context context = null;
    /**
     * Target of the footer cancel tap and of row taps; rows get a tap listener only when this is
     * non-null at bind time.
     */
    com.example.onlinestudy.callback.OrderDetailCallback orderListener;
    private List<Order> orders = new ArrayList<>();
    /**
     * Read once when the adapter is built, with 2 as the default when the preference is absent; a
     * later change to the preference is not seen by this instance.
     */
    private int userType = ConfigProvider.getUserPrefs().get("userType", 2);

    // Lets the listener classes of this package open the image dialog.
    static void openImageDialog(OrderListAdapter adapter, String url) {
        adapter.showImageDialog(url);
    }

    @Override
    protected void onBindFooter(RecyclerView.ViewHolder holder, int sectionIndex) {
        bindFooter((FooterHolder) holder, sectionIndex);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int sectionIndex, int itemIndex) {
        bindItem((ItemHolder) holder, sectionIndex, itemIndex);
    }

    @Override
    protected void onBindHeader(RecyclerView.ViewHolder holder, int sectionIndex) {
        bindHeader((HeaderHolder) holder, sectionIndex);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int headerType) {
        return createHeaderHolder(parent, headerType);
    }

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    public void setOrderListener(com.example.onlinestudy.callback.OrderDetailCallback orderListener) {
        this.orderListener = orderListener;
    }

    public void setOrders(ArrayList<Order> orders) {
        // Keeps the given list object itself rather than a copy, then redraws every section.
        this.orders = orders;
        notifyDataSetChanged();
    }

    public void clearOrders() {
        // Empties the list in place; this is the list object last passed to setOrders, so the
        // caller's list is emptied too.
        orders.clear();
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionItemCount(int sectionIndex) {
        // An order with a null detail list counts as a section with no rows; for example, orders
        // with 3, null and 1 details give sections of 3, 0 and 1 rows.
        return orders.get(sectionIndex).getOrderDetail() == null ? 0 : orders.get(sectionIndex).getOrderDetail().size();
    }

    @Override
    protected int getSectionCount() {
        // One section per order, in list order.
        return orders.size();
    }

    @Override
    protected boolean hasSectionFooter(int sectionIndex) {
        // Every order gets a footer, whatever its status.
        return true;
    }

    protected LayoutInflater getInflater() {
        // All three holder layouts are inflated with the adapter's own context rather than the
        // parent's.
        return LayoutInflater.from(context);
    }

    protected HeaderHolder createHeaderHolder(ViewGroup parent, int headerType) {
        View view = getInflater().inflate(R.layout.view_count_header, parent, false);
        return new HeaderHolder(view);
    }

    protected FooterHolder createFooterHolder(ViewGroup parent, int footerType) {
        View view = getInflater().inflate(R.layout.view_count_footer, parent, false);
        return new FooterHolder(view);
    }

    protected ItemHolder createItemHolder(ViewGroup parent, int itemType) {
        View view = getInflater().inflate(R.layout.view_count_item, parent, false);
        return new ItemHolder(view);
    }

    protected void bindHeader(HeaderHolder holder, int sectionIndex) {
        // The header shows the order at the same index as the section.
        holder.bind(orders.get(sectionIndex), context);
    }

    protected void bindFooter(FooterHolder holder, int sectionIndex) {
        Order order = orders.get(sectionIndex);
        holder.bind(order, context);
        // product_count is used as a format string with one argument, the order's getDetailCount.
        holder.countView.setText(String.format(context.getString(R.string.product_count), order.getDetailCount()));
        // Each bind installs fresh listeners that hold this order, so a recycled footer acts on
        // the order it now shows and not on the one it showed before.
        holder.cancelButton.setOnClickListener(new OrderCancelListener(this, order));
        // The pay button gets an OrderCancelClickListener built with the same order.
        holder.payButton.setOnClickListener(new OrderCancelClickListener(this, order));
    }

    protected void bindItem(ItemHolder holder, int sectionIndex, int itemIndex) {
        Order order = orders.get(sectionIndex);
        // itemIndex indexes this order's detail list and must stay below getSectionItemCount for
        // the section.
        OrderDetail item = (OrderDetail) order.getOrderDetail().get(itemIndex);
        holder.bind(item, context);
        // The action button is checked with kind 2 and the QR view with kind 1; GONE also removes
        // the hidden view from the layout.
        holder.actionButton.setVisibility(isButtonVisible(order.getStatus(), userType, item.getMeetType(), item.getMeetStyle(), 2) ? View.VISIBLE : View.GONE);
        holder.qrCodeView.setVisibility(isButtonVisible(order.getStatus(), userType, item.getMeetType(), item.getMeetStyle(), 1) ? View.VISIBLE : View.GONE);
        holder.actionButton.setOnClickListener(new OrderDetailClickListener(this, order, item));
        // The QR view's tap goes to a SignUrlClickListener built with this detail.
        holder.qrCodeView.setOnClickListener(new SignUrlClickListener(this, item));
        // Without orderListener, this bind attaches no tap listener to the row.
        if (orderListener != null) {
            holder.itemView.setOnClickListener(new OrderDetailActionListener(this, item));
        }
    }

    // kind 2 is the action button, kind 1 the QR code view.
    private boolean isButtonVisible(int status, int type, int meetType, int meetStyle, int kind) {
        // && binds tighter than ||, so there are three alternatives: user type 6 with status 2
        // shows the action button; user type 6 with status 4 shows the QR view; any other user
        // type with status 2 or 4 shows the QR view only when meetType is not 4 and meetStyle is
        // 4. Example: type 2, status 4, meetType 1, meetStyle 4 shows the QR view and hides the
        // action button.
        return type == 6 && status == 2 && kind == 2 ||
                type == 6 && status == 4 && kind == 1 ||
                (type != 6 && (status == 2 || status == 4) && kind == 1) && meetType != 4 && meetStyle == 4;
    }

    /**
     * Shows url in a dialog built from dialog_img, with bg_app_default as both the placeholder and
     * the error image.
     */
    private void showImageDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // The inflater comes from the context's layout_inflater system service, and the layout is
        // inflated with no parent.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.dialog_img, null);
        builder.setView(layout);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_img);
        Glide.with(this.context).load(url).error(R.drawable.bg_app_default).placeholder(R.drawable.bg_app_default).into(imageView);
        builder.create();
        builder.show();
    }

    /**
     * Row for one OrderDetail inside an order section; its package-visible fields are filled from
     * view_count_item.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        SixteenToNineImageView coverImage;
        TextView titleView;
        TextView priceView;
        TextView countView;
        TextView typeView;
        TextView actionButton;
        ImageView qrCodeView;

        public ItemHolder(View itemView) {
            super(itemView);
            coverImage = (SixteenToNineImageView) itemView.findViewById(R.id.item_order_img);
            titleView = (TextView) itemView.findViewById(R.id.item_order_title);
            priceView = (TextView) itemView.findViewById(R.id.item_order_price);
            countView = (TextView) itemView.findViewById(R.id.item_order_count);
            typeView = (TextView) itemView.findViewById(R.id.item_order_type);
            actionButton = (TextView) itemView.findViewById(R.id.item_order_button);
            qrCodeView = (ImageView) itemView.findViewById(R.id.img_qrcode);
        }

        /**
         * Fills the cover, title, price, quantity and type label; button visibility and listeners
         * are left to bindItem.
         */
        public void bind(OrderDetail orderDetail, Context context) {
            Glide.with(context)
                    .load(orderDetail.getMeetPhonePic())
                    .placeholder(R.drawable.bg_app_default)
                    .into(coverImage);
            titleView.setText(orderDetail.getMeetTitle());
            // The fee is turned into a string and handed to BigDecimalUtils.formatTwoDecimals for
            // display.
            String price = BigDecimalUtils.formatTwoDecimals(String.valueOf(orderDetail.getFee()));
            priceView.setText(price);
            // Quantity is shown with an x prefix, so count 3 gives "x3".
            countView.setText(TextUtils.concat("x", String.valueOf(orderDetail.getCount())));
            typeView.setText(getTypeLabel(orderDetail.getMeetType(), orderDetail.getMeetStyle()));
        }

        /**
         * meetType 4 takes precedence over meetStyle and always gives its own label; otherwise
         * meetStyle 1 to 4 each pick a fixed label, and any other value gives an empty string.
         */
        private static String getTypeLabel(int meetType, int meetStyle) {
            String label;
            if (meetType == 4) {
                label = "文献";
            } else {
                switch (meetStyle) {
                    case 1:
                        label = "直播";
                        break;
                    case 2:
                        label = "点播";
                        break;
                    case 3:
                        label = "直播+点播";
                        break;
                    case 4:
                        label = "线下报名";
                        break;
                    default:
                        label = "";
                }
            }

            return label;
        }
    }

    /**
     * Section header that shows the order number and the purchase time.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView orderNoView;
        TextView timeView;

        public HeaderHolder(View itemView) {
            super(itemView);
            orderNoView = (TextView) itemView.findViewById(R.id.title_1);
            timeView = (TextView) itemView.findViewById(R.id.title_2);
        }

        public void bind(Order order, Context context) {
            orderNoView.setText("订单编号:" + order.getOrderNo());
            // The buy_time string is joined with the order time as formatted by
            // DateUtil.formatDate.
            String time = (String) TextUtils.concat(context.getString(R.string.buy_time), DateUtil.formatDate(order.getOrderTime()));
            timeView.setText(time);
        }
    }

    /**
     * Section footer with the item count, the total and the two order buttons.
     */
    public static class FooterHolder extends RecyclerView.ViewHolder {
        TextView countView;
        TextView priceView;
        TextView cancelButton;
        TextView payButton;

        public FooterHolder(View itemView) {
            super(itemView);
            countView = (TextView) itemView.findViewById(R.id.foot_count);
            priceView = (TextView) itemView.findViewById(R.id.foot_price);
            cancelButton = (TextView) itemView.findViewById(R.id.btn_cancel_order);
            payButton = (TextView) itemView.findViewById(R.id.btn_pay);
        }

        /**
         * Net effect on the cancel button: shown for any status other than 2 and 4, and INVISIBLE
         * (its space kept) for 2 and 4, where the pay button gets the paid text and the
         * order_payed colour.
         */
        public void bind(Order order, Context context) {
            String price = BigDecimalUtils.formatTwoDecimals(String.valueOf(order.getFee()));
            priceView.setText(price);
            int status = order.getStatus();
            cancelButton.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
            // Status 1 also falls in this branch, so every status other than 2 and 4 ends with the
            // cancel button visible and the pay button in its unpaid text and order_un_payed
            // colour.
            if (status != 2 && status != 4) {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("取消订单");
                payButton.setText("付款");
                payButton.setTextColor(context.getResources().getColor(R.color.order_un_payed));
            } else {
                cancelButton.setVisibility(View.INVISIBLE);
                payButton.setText("已付款");
                payButton.setTextColor(context.getResources().getColor(R.color.order_payed));
            }
        }
    }
}
