/*
 * Shows a purchase popup for one product. The constructor stores the product id, product type and
 * purchase status, inflates the layout, and bindData reads the signed-in user's id and type,
 * requests the product details and attaches listener objects that each receive this popup.
 * initValue fills in the name, picture, price, cart badge and a row of purchase-style chips, and
 * preselects a replay chip when it is buyable. mMeetStyle, mBuyType and the count typed into
 * mEtCount are then sent by addBuyCar or AddOrder; onAddShoppingCar updates the cart badge from a
 * result and onToBuy opens order confirmation. Fields and methods without an access modifier are
 * package-private, so the listener and callback classes in this package can reach them.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ProductType;
import com.example.onlinestudy.base.api.PurchaseStatus;
import com.example.onlinestudy.base.api.UserType;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.JsonOnlineBuy;
import com.example.onlinestudy.model.JsonOnlineInfoJson;
import com.example.onlinestudy.model.MeetType;
import com.example.onlinestudy.model.OnlineBuy;
import com.example.onlinestudy.model.OnlineInfo;
import com.example.onlinestudy.ui.activity.ConfirmOrderActivity;
import com.example.onlinestudy.util.DensityUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议购买窗口
 */
public class OnlineApplyPopu extends PopupWindow implements PopupWindow.OnDismissListener{

         Context mContext;

        LoadingLayout mFlLoding;
        EditText mEtCount;

        private RoundedImageView mIvMeeting;
        private ImageView mIvReduce;
        private ImageView mIvAdd;
        private TextView mTvMeetName;
        TextView mTvPrice;
        TextView mTvMeetTip;
        private TextView mTvMeetType;
        private LinearLayout mLayoutVideoTypeInfo;
        private LinearLayout mLayoutVideoType;
        private LinearLayout mLayoutModify;
        private Button mToBuy;
        private Button mAddSp;
        private BGABadgeTextView mShoppingCarTx;
        private ImageView mCloseIv;

        private View mView;

        /**
         * Purchase style sent with cart and order requests. It is set to the replay style for
         * courses and by setBuyType, and while it is null or empty checkParams rejects any product
         * that is not a course or literature.
         */
        String mMeetStyle;

        /**
         * Count snapshot that checkParams takes from mEtCount; it is trimmed but otherwise sent as
         * typed, even when it is an empty string.
         */
        private String mCount;

        private String mOrderId;

        /**
         * Either NORMAL_1 or GROUP_2, chosen in bindData from the stored user type.
         */
        private String mBuyType;
        private int mUserType;
        private String mUserid;
        private String mMeetId;
        private int mMeetType;
        /**
         * Only read in initValue, for courses bought by users who are not group users.
         */
        private int mPurchaseStatus;

        public static String NORMAL_1 = "1";
        public static String GROUP_2 = "2";

    public OnlineApplyPopu(Context context,String meetId,int meetType,int purchaseStatus){
        super(context);
        this.mContext=context;
        this.mMeetId=meetId;
        this.mMeetType=meetType;
        this.mPurchaseStatus=purchaseStatus;
        initView(context);
    }

    /**
     * Every view must be looked up before bindData runs, because bindData immediately sets
     * visibility and attaches listeners to them.
     */
    private void initView(final Context context){
        mView= LayoutInflater.from(context).inflate(R.layout.onlineapply_layout,null);
        setContentView(mView);

        mFlLoding= (LoadingLayout) mView.findViewById(R.id.fl_loading);
        mIvMeeting= (RoundedImageView) mView.findViewById(R.id.meeting_img);
        mIvReduce= (ImageView) mView.findViewById(R.id.iv_reduce);
        mIvAdd= (ImageView) mView.findViewById(R.id.iv_add);
        mTvMeetName= (TextView) mView.findViewById(R.id.meeting_name);
        mTvMeetType= (TextView) mView.findViewById(R.id.tv_meeting_type);
        mTvPrice= (TextView) mView.findViewById(R.id.tv_price);
        mTvMeetTip= (TextView) mView.findViewById(R.id.tv_meet_tip);
        mEtCount= (EditText) mView.findViewById(R.id.et_count);

        mLayoutVideoTypeInfo= (LinearLayout) mView.findViewById(R.id.layout_video_type_info);
        mLayoutModify= (LinearLayout) mView.findViewById(R.id.layout_modify);
        mLayoutVideoType= (LinearLayout) mView.findViewById(R.id.layout_video_type);

        mShoppingCarTx= (BGABadgeTextView) mView.findViewById(R.id.shoppingcar_tx);
        mCloseIv= (ImageView) mView.findViewById(R.id.iv_close);
        mAddSp= (Button) mView.findViewById(R.id.addshoppingcar_bt);
        mToBuy= (Button) mView.findViewById(R.id.tobuy_bt);

        bindData();

    }

    /**
     * Reads the user id and type from ConfigProvider's user preferences on each call, so a later
     * call picks up a changed user. Group users get buy type "2" and the mLayoutModify section;
     * every other user gets "1" and that section is removed from layout (GONE).
     */
    private void bindData(){
        mUserid= ConfigProvider.getUserPrefs().getUserId();
        mUserType= ConfigProvider.getUserPrefs().getUserType();
        if (ConfigProvider.getUserPrefs().getUserType() == UserType.Group.type()) {
            mBuyType = GROUP_2;
            mLayoutModify.setVisibility(View.VISIBLE);
        } else {
            mBuyType = NORMAL_1;
            mLayoutModify.setVisibility(View.GONE);
        }
        // The detail request starts before the listeners are attached, and the loading layout
        // switches to its loading state at this point.
        getOnlinePurchaseMeeting();

        // Each handler is a separate class built with this popup. setOnClickListener replaces any
        // earlier handler, so a second bindData run through notifyData still leaves one click
        // handler per view.
        mAddSp.setOnClickListener(
               new OnlineApplyCartListener(this)
        );

        mCloseIv.setOnClickListener(new OnlineApplyCloseListener(this));

        mFlLoding.setOnRetryClickListener(new OnlineApplyPurchaseListener(this));

        mIvReduce.setOnClickListener(new OnlineApplyDecreaseListener(this));

        mIvAdd.setOnClickListener(new OnlineApplyIncreaseListener(this));

        mEtCount.addTextChangedListener(new OnlineApplyCountWatcher(this));

        mShoppingCarTx.setOnClickListener(new OnlineApplyShopCartListener(this));

        mToBuy.setOnClickListener(new OnlineApplyConfirmListener(this));

    }


    /**
     * Re-runs all of bindData: the user preferences are read again, the product details are
     * fetched again and the listeners are attached anew.
     */
    public void notifyData(){
        bindData();
    }
    /**
     * Maps product type codes 1 to 4 to the labels for meeting, training, course and literature;
     * any other code returns null.
     */
    public String typeStr(int type) {
        String mTypeStr = null;
        switch (type) {
            case 1:
                mTypeStr = "会议";
                break;
            case 2:
                mTypeStr = "培训";
                break;
            case 3:
                mTypeStr = "课程";
                break;
            case 4:
                mTypeStr = "文献";
                break;
        }
        return mTypeStr;
    }



    /**
     * Handles the detail response in four cases. A null response shows the error state; a non-zero
     * code shows the server message and the error state; code 0 with no data shows the message and
     * the empty state; any other response fills in the content.
     */
    final void initValue(JsonOnlineInfoJson json) {
        if (json != null) {
            if (json.getCode() == 0) {
                if (json.getData() == null) {
                    ToastUtil.showToast(json.getMessage());
                    mFlLoding.showEmpty();
                } else {
                    OnlineInfo info = json.getData();
                    List<MeetType> mData = info.getProductTypeList();
                    mFlLoding.showContent();

                    // Glide center-crops the product picture into the rounded image, shows the
                    // default background while it loads and caches the transformed result on disk.
                    Glide.with(mContext).load(info.getProductPic()).centerCrop().placeholder(R.drawable.bg_app_default).diskCacheStrategy(DiskCacheStrategy.RESULT) .into(mIvMeeting);
                    mTvMeetName.setText(info.getProductName());
                    String mTypeStr = typeStr(info.getProductType());
                    mTvMeetType.setText(mTypeStr);
                    // The badge is set only when the cart count is positive, so a count of 0
                    // leaves any existing badge as it is.
                    if (json.getRecordCount() > 0) {
                        mShoppingCarTx.showTextBadge(json.getRecordCount() + "");
                    }

                    // Courses are priced by the viewing fee and default to the replay style, so a
                    // course has a purchase style even before any chip is chosen. Users who are
                    // not group users and whose status is online or online-and-offline see the buy
                    // button relabelled as already purchased.
                    if (mMeetType == ProductType.Course.type()) {
                        mTvPrice.setText(String.format(mContext.getString(R.string.RMB_count), info.getViewFee()));
                        mMeetStyle = String.valueOf(com.example.onlinestudy.base.api.PurchaseStyle.Replay.style());
                        if (mUserType != UserType.Group.type()) {
                            if (mPurchaseStatus == PurchaseStatus.Online.status() || mPurchaseStatus == PurchaseStatus.OnlineAndOffline.status()) {
                                mToBuy.setText("已购买");
                            }
                        }
                        mTvPrice.setText(String.format(mContext.getString(R.string.RMB_count), info.getViewFee()));
                        mMeetStyle = String.valueOf(com.example.onlinestudy.base.api.PurchaseStyle.Replay.style());
                    }

                    // A null or empty type list hides the whole type section and keeps textViews
                    // from any earlier call.
                    if (mData != null &&!mData.isEmpty()) {
                        // The chip list and its container are rebuilt on each successful response,
                        // so a repeated fetch does not duplicate chips.
                        textViews = new ArrayList<>();
                        mLayoutVideoType.removeAllViews();
                        for (MeetType type : mData) {
                            View mVideoTypeView = LayoutInflater.from(mContext).inflate(R.layout.textview_videotype, null);
                            LinearLayout.LayoutParams mLayoutParam = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Each chip wraps its content, has weight 1 and a 10dp left margin
                            // converted to pixels, so the chips share the row width.
                            mLayoutParam.weight = 1;
                            mLayoutParam.setMargins(DensityUtil.dp2px(mContext, 10), 0, 0, 0);

                            TextView mTvType = (TextView) mVideoTypeView.findViewById(R.id.tv_type);
                            mTvType.setLayoutParams(mLayoutParam);

                            boolean isCanBuy = type.isIsCanBuy();
                            int buyType = type.getBuyType();
                            mTvType.setText(type.getTypeName());
                            // The buy type is stored as an Integer tag; the list overload of
                            // setOnclickEnable unboxes these tags to compare chips.
                            mTvType.setTag(buyType);
                            // Rules by style: live is disabled when the live fee flag equals
                            // info.FEE or the type is not buyable. Replay is disabled when the
                            // view fee flag equals info.FEE; otherwise it is preselected through
                            // setBuyType if buyable and disabled if not. Live-and-replay is
                            // disabled when either fee flag equals info.FEE or it is not buyable.
                            // Chips of any other style stay enabled.
                            if (buyType == com.example.onlinestudy.base.api.PurchaseStyle.Live.style()) {
                                if (info.getIsLiveFee() == info.FEE) {
                                    setOnclickEnable(mTvType);
                                }else if (!isCanBuy)
                                    setOnclickEnable(mTvType);
                            } else if (buyType == com.example.onlinestudy.base.api.PurchaseStyle.Replay.style()) {
                                if (info.getIsViewFee() == info.FEE) {
                                    setOnclickEnable(mTvType);
                                }else if (isCanBuy)
                                    setBuyType(type, mTvType);
                                 else
                                    setOnclickEnable(mTvType);
                            } else if (buyType == com.example.onlinestudy.base.api.PurchaseStyle.LiveAndReplay.style()) {
                                if (info.getIsLiveFee() == info.FEE || info.getIsViewFee() == info.FEE) {
                                    setOnclickEnable(mTvType);
                                }else if (!isCanBuy)
                                    setOnclickEnable(mTvType);
                            }
                            // The listener is attached even to disabled chips, but a disabled view
                            // does not deliver click events.
                            mTvType.setOnClickListener(new MeetTypeClickListener(this,type,mTvType,isCanBuy));
                            textViews.add(mTvType);
                            mLayoutVideoType.addView(mVideoTypeView);
                        }
                    }else
                        mLayoutVideoTypeInfo.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showToast(json.getMessage());
                mFlLoding.showError();
            }
        } else {
            mFlLoding.showError();
        }
    }
    /**
     * Chips of the current type list, in the order they were added. initValue rebuilds it and the
     * list overload of setOnclickEnable scans it.
     */
    List<TextView> textViews;

    /**
     * Acts only on replay-style types. The price shows that type's fee, mMeetStyle becomes its buy
     * type as a string, the tip text is shown and the chip is marked selected.
     */
    private void setBuyType(MeetType meetType, TextView tvType) {
        if (meetType.getBuyType() == com.example.onlinestudy.base.api.PurchaseStyle.Replay.style()) {
                mTvPrice.setText(String.format(mContext.getString(R.string.RMB_count), meetType.getFee()));

                mMeetStyle = meetType.getBuyType() + "";
                mTvMeetTip.setText(meetType.getTip());

                tvType.setSelected(true);
        }
    }


    /**
     * Selects mTvType and deselects every chip whose tag differs from its tag. Every chip needs an
     * Integer tag, or the cast throws. Example: with live and replay chips, passing the replay
     * chip selects it and deselects the live chip.
     */
    public void setOnclickEnable(List<TextView> textViews,TextView mTvType,boolean isCanBuy) {
        for (TextView textView : textViews) {
            if (((Integer) mTvType.getTag()).intValue() == ((Integer) textView.getTag()).intValue()) {
                mTvType.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    /**
     * Greys the chip out with the line color, clears its selection and disables it, so it cannot
     * be chosen.
     */
    private void setOnclickEnable(TextView tvType) {
        tvType.setTextColor(ContextCompat.getColor(mContext, R.color.line));
        tvType.setSelected(false);
        tvType.setEnabled(false);
    }

    /**
     * Kept so onDismiss can cancel a detail request that is still running.
     */
    ApiRequest onlinePurchaseMeetingRequest;
    final void getOnlinePurchaseMeeting() {
        mFlLoding.showLoading();
        onlinePurchaseMeetingRequest = OnlineStudyApi.getOnlineInfo(mContext, "/api/GetOnlinePurchaseMeeting", mMeetId, mUserid, new OnlineApplyInfoCallback(this));
    }

    /**
     * Sends the add-to-cart request only after checkParams passes, and shows a loading dialog
     * first. This call passes the user id before the product id, while AddOrder passes them in the
     * opposite order.
     */
    void addBuyCar() {
        if (checkParams()) {
            LoadingDialog.show(mContext);
            OnlineStudyApi.buyMeeting(mContext, "/api/AddBuyCar",
                    mUserid, mMeetId, mMeetStyle, mBuyType, mCount, new OnlineApplyCartCallback(this));
        }
    }

    /**
     * Creates an order with the same style, buy type and count as addBuyCar, after the same
     * validation.
     */
    void AddOrder() {
        if (checkParams()) {
            LoadingDialog.show(mContext);
            OnlineStudyApi.buyOnlineMeeting(mContext, "/api/AddOrder", mMeetId, mUserid, mMeetStyle, mBuyType, mCount, new OnlineApplyBuyCallback(this));
        }
    }

    /**
     * Refreshes mCount before any check, so both requests send the current text. Courses and
     * literature always pass; other products need mMeetStyle. For example, a new popup for a
     * meeting whose chips were all disabled leaves mMeetStyle null, shows the 请选择类型 toast and
     * returns false.
     */
    private boolean checkParams() {
        boolean mResult = true;
        mCount = mEtCount.getText().toString().trim();

        if (mMeetType == ProductType.Course.type() || mMeetType ==ProductType. Literature.type()) {

        } else {
            if (StringUtil.isEmptyOrNull(mMeetStyle)) {
                mResult = false;
                ToastUtil.showToast("请选择类型");
            }
        }
        return mResult;
    }

    /**
     * A null result is ignored. Any other result shows its message, and only code 0 updates the
     * badge, which then shows the returned count even when it is 0.
     */
    final void onAddShoppingCar(BaseResult baseResult) {
        if (baseResult != null) {
            if (baseResult.getCode() != 0) {
                ToastUtil.showToast(baseResult.getMessage());
            } else {
                ToastUtil.showToast(baseResult.getMessage());
                mShoppingCarTx.showTextBadge(baseResult.getRecordCount() + "");
            }
        }
    }

    /**
     * Dismisses only while the popup is showing, so a second call does nothing.
     */
    public void onClose() {
        if (isShowing()) {
            dismiss();
        }
    }



    /**
     * Checks run in order: a null response is ignored, missing data or a non-zero code shows the
     * message, and an empty list does nothing. Only the first order is used: a non-empty order id
     * closes the popup and starts ConfirmOrderActivity for that order, and an empty id shows the
     * message.
     */
    public void onToBuy(JsonOnlineBuy jsonOnlineBuy) {
        if (jsonOnlineBuy == null) {
            return;
        }
        if (jsonOnlineBuy.getData()  == null) {
            ToastUtil.showToast(jsonOnlineBuy.getMessage());
            return;
        }
        if (jsonOnlineBuy.getCode() != 0) {
            ToastUtil.showToast(jsonOnlineBuy.getMessage());
            return;
        }

        if (jsonOnlineBuy.getData().size()>0) {
            OnlineBuy item = jsonOnlineBuy.getData().get(0);
            if (item != null) {
                mOrderId = item.getOrderID();
                if (!StringUtil.isEmptyOrNull(mOrderId)) {
                    onClose();
                    ConfirmOrderActivity.start(mContext,mOrderId);
                }else
                    ToastUtil.showToast(jsonOnlineBuy.getMessage());
            }
        }
    }


    /**
     * Cancels the detail request if one was started and clears Glide's load on the product image,
     * so neither outlives the popup.
     */
    @Override
    public void onDismiss() {
        if (onlinePurchaseMeetingRequest != null) {
            onlinePurchaseMeetingRequest.cancel();
        }
        if (mIvMeeting != null) {
            Glide.clear(mIvMeeting);
        }
    }
}
