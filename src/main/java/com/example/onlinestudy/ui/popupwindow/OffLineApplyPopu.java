/*
 * Popup form for applying to an offline meeting. It loads the meeting details and shows the price,
 * the remaining places and a buy button whose label and enabled state follow the enrollment
 * window, the user type and the purchase status. It also keeps a total price in step with the
 * count field. bindData reads the user from ConfigProvider, starts the detail request and wires
 * the listener classes that receive this popup. The buy path runs checkParams, which copies the
 * trimmed form into fields, and posts them; getOrderID then closes the popup and opens
 * ConfirmOrderActivity for each order ID returned.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.MeetingEnrollStatus;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.base.api.PurchaseStatus;
import com.example.onlinestudy.base.api.UserType;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.JsonOfflineApplyInfo;
import com.example.onlinestudy.model.JsonOrderDetaiList;
import com.example.onlinestudy.model.OfflineApply;
import com.example.onlinestudy.model.OfflineInfo;
import com.example.onlinestudy.model.OrderDetail;
import com.example.onlinestudy.ui.activity.ConfirmOrderActivity;
import com.example.onlinestudy.util.BigDecimalUtils;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.RoundedImageView;

import java.util.List;

public class OffLineApplyPopu extends PopupWindow
        implements PopupWindow.OnDismissListener {
    LoadingLayout mFlLoding;
    private View mView;
    private View mLayoutModify;
    private Button mTobuyBT;
    Context mContext;
    private RoundedImageView mIvMeeting;
    private ImageView mIvclose;
    private ImageView mIvAdd;
    private ImageView mIvReduce;
    private TextView mTvMeetName;
    private TextView mMeetingDate;
    private TextView mMeetingAddress;
    private TextView mMeetCountLast;
    EditText mEtCount;
    private EditText mEtEmail;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtOrg;
    private EditText mEtCdepartment;
    private TextView mTvPrice;
    private TextView mTvTotalPrice;

    /**
     * Handles for the apply and detail requests, kept so onDismiss can cancel them.
     */
    ApiRequest offlineApplyRequest;
    ApiRequest offlineApplyMeetingRequest;
    private String mUserid;
    private String mMeetid;
    private int mUserType;
    /**
     * These contact fields are filled only by checkParams and read by offlineApply right after.
     */
    private String mCount;
    private String mLinkman;
    private String mMobile;
    private String mEmail;
    private String mCommpany;
    private String mDepartment;

    private int mPurchaseStatus;
    /**
     * Offline fee from the last successful detail load; 0.0 until then.
     */
    private double mUnitPrice;

    public OffLineApplyPopu(Context context, String meetid, int purchaseStatus) {
        super(context);
        this.mContext = context;
        this.mMeetid = meetid;
        this.mPurchaseStatus = purchaseStatus;
        initView(context);
    }

    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.offlineapply_layout, null);
        setContentView(mView);
        mFlLoding = (LoadingLayout) mView.findViewById(R.id.fl_loading);
        mIvMeeting = (RoundedImageView) mView.findViewById(R.id.meeting_img);
        mIvclose = (ImageView) mView.findViewById(R.id.iv_close);
        mIvReduce = (ImageView) mView.findViewById(R.id.iv_reduce);
        mIvAdd = (ImageView) mView.findViewById(R.id.iv_add);
        mLayoutModify = mView.findViewById(R.id.layout_modify);
        mTvMeetName = (TextView) mView.findViewById(R.id.meeting_name);
        mMeetingDate = (TextView) mView.findViewById(R.id.meeting_date);
        mMeetingAddress = (TextView) mView.findViewById(R.id.meeting_address);
        mMeetCountLast = (TextView) mView.findViewById(R.id.meeting_count_last);
        mTvPrice = (TextView) mView.findViewById(R.id.tv_price);
        mTvTotalPrice = (TextView) mView.findViewById(R.id.tv_total_price);
        mTobuyBT = (Button) mView.findViewById(R.id.tobuy_bt);
        mEtCount = (EditText) mView.findViewById(R.id.et_count);
        mEtName = (EditText) mView.findViewById(R.id.editText_name);
        mEtPhone = (EditText) mView.findViewById(R.id.editText_phone);
        mEtEmail = (EditText) mView.findViewById(R.id.editText_email);
        mEtOrg = (EditText) mView.findViewById(R.id.editText_org);
        mEtCdepartment = (EditText) mView.findViewById(R.id.editText_cdepartment);
        bindData();
    }

    private void bindData() {
        mUserid = ConfigProvider.getUserPrefs().getUserId();
        mUserType = ConfigProvider.getUserPrefs().getUserType();
        // Only group users see the modify section; every other user type has it gone.
        if (mUserType == UserType.Group.type()) {
            mLayoutModify.setVisibility(View.VISIBLE);
        } else {
            mLayoutModify.setVisibility(View.GONE);
        }
        // The detail load starts before the listeners below are attached.
        getOfflineApplyMeeting();
        mIvclose.setOnClickListener(new OffLineApplyCloseListener(this));
        mIvReduce.setOnClickListener(new OffLineApplyDecreaseListener(this));
        mFlLoding.setOnRetryClickListener(new OffLineApplyMeetingListener(this));
        mIvAdd.setOnClickListener(new OffLineApplyIncreaseListener(this));
        mTobuyBT.setOnClickListener(new OffLineApplyBuyListener(this));
        mEtCount.addTextChangedListener(new OffLineApplyCountWatcher(this));
    }

    final void changeTotalPrice() {
        String unitPrice = String.valueOf(mUnitPrice);
        String countStrString = mEtCount.getText().toString();
        // String.valueOf on a double never gives an empty string, so only an empty count field
        // skips the update, leaving the previous total shown.
        if (StringUtil.isEmptyOrNull(unitPrice) || StringUtil.isEmptyOrNull(countStrString)) {
        } else {
            // For a fee of 120.0 and a count of 3, multiply2 receives "120.0" and "3".
            String totalAmount = BigDecimalUtils.multiply2(unitPrice, countStrString);
            mTvTotalPrice.setText(totalAmount);
        }
    }

    public void notifyData() {
        // Repeats the whole setup: it rereads the user, reloads the details and attaches the
        // listeners again.
        bindData();
    }

    final void initValue(JsonOfflineApplyInfo jsonOfflineApplyInfo) {
        // A null response or a non-zero code shows the error state, with the server message
        // toasted when there is a response; a success without data shows the empty state instead.
        if (jsonOfflineApplyInfo == null || jsonOfflineApplyInfo.getCode() != 0) {
            if (jsonOfflineApplyInfo != null) {
                ToastUtil.showToast(jsonOfflineApplyInfo.getMessage());
            }
            mFlLoding.showError();
        } else {
            if (jsonOfflineApplyInfo.getData() == null) {
                ToastUtil.showToast(jsonOfflineApplyInfo.getMessage());
                mFlLoding.showEmpty();
            } else {
                OfflineInfo mOfflineInfo = jsonOfflineApplyInfo.getData();
                int meetingBookStatus = mOfflineInfo.getMeetingBookStatus();
                mFlLoding.showContent();
                Glide.with(mContext).load(mOfflineInfo.getMeetPhonePic()).centerCrop().placeholder(R.drawable.bg_app_default)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT).into(mIvMeeting);
                mTvMeetName.setText(mOfflineInfo.getMeetName());
                mMeetingDate.setText(DateUtil.formatDateRange(mOfflineInfo.getStartTime(),
                        mOfflineInfo.getEndTime()));
                mMeetingAddress.setText(mOfflineInfo.getCity());
                // Remaining places are the total enrolments minus those taken, e.g. 50 minus 12
                // gives 38.
                int countLast = mOfflineInfo.getEnrolments() - mOfflineInfo.getAlEnrolments();
                mMeetCountLast.setText(String.format(mContext.getString(R.string.last_count), countLast + ""));
                mTvMeetName.setText(mOfflineInfo.getMeetName());
                // The fee is stored before changeTotalPrice runs, so the total uses the new unit
                // price.
                mUnitPrice = mOfflineInfo.getOffLineFee();
                mTvPrice.setText(String.format(mContext.getString(R.string.RMB_count), mUnitPrice));
                changeTotalPrice();
                // Group users, or buyers whose status is Online or NotPurchase, get a label from
                // the enrollment window: not started or ended disables the button, otherwise it
                // reads buy now. Anyone else sees an already-enrolled label and a disabled button.
                if ((mUserType == UserType.Group.type()) ||
                        (mPurchaseStatus == PurchaseStatus.Online.status() ||
                                mPurchaseStatus == PurchaseStatus.NotPurchase
                                        .status())) {
                    if (meetingBookStatus == MeetingEnrollStatus.NotStart.status()) {
                        mTobuyBT.setText("报名未开始");
                        mTobuyBT.setEnabled(false);
                    } else if (meetingBookStatus == MeetingEnrollStatus.End.status()) {
                        mTobuyBT.setText("报名已结束");
                        mTobuyBT.setEnabled(false);
                    } else {
                        mTobuyBT.setText("立即购买");
                    }
                } else {
                    mTobuyBT.setText("已报名");
                    mTobuyBT.setEnabled(false);
                }
                OfflineApply mOfflineApply = mOfflineInfo.getOfflineApply();
                // Prefills the contact fields from an earlier application when the server returns
                // one.
                if (mOfflineApply != null) {
                    mEtName.setText(mOfflineApply.getLinkMan());
                    mEtPhone.setText(mOfflineApply.getPhone());
                    mEtEmail.setText(mOfflineApply.getEmail());
                    mEtOrg.setText(mOfflineApply.getCommpany());
                    mEtCdepartment.setText(mOfflineApply.getDepartment());
                }
            }
        }
    }

    final void getOrderID(JsonOrderDetaiList jsonOrderDetaiList) {
        // A null response, or a null or empty order list, does nothing and shows no message.
        if (jsonOrderDetaiList!= null) {
            List<OrderDetail> orderDatail = jsonOrderDetaiList.getData();
            if (orderDatail != null && !orderDatail.isEmpty()) {
                // Every order is handled in turn: each non-empty ID closes the popup if it is
                // still open and starts ConfirmOrderActivity, while each empty one toasts the
                // response message.
                for (OrderDetail order : orderDatail) {
                    String orderId = order.getOrderID();
                    if (!StringUtil.isEmptyOrNull(orderId)) {
                        if (isShowing()) {
                            dismiss();
                        }
                        ConfirmOrderActivity.start(mContext, orderId);
                    } else {
                        ToastUtil.showToast(jsonOrderDetaiList.getMessage());
                    }
                }
            }
        }
    }

    // 获取线下活动详情
    void getOfflineApplyMeeting() {
        mFlLoding.showLoading();
        offlineApplyMeetingRequest = OnlineStudyApi.getOfflineApplyInfo(mContext, "/api/GetOfflineApplyMeeting",
                mMeetid, mUserid, new OffLineApplyInfoCallback(this));
    }

    // 线下报名接口
    void offlineApply() {
        // checkParams also copies the form into the fields used below, so it must run before the
        // map is built.
        boolean canApply = checkParams();
        if (canApply) {
            ParamsMap params = new ParamsMap();
            params.put("userid", mUserid);
            params.put("meetid", mMeetid);
            params.put("count", mCount);
            params.put("linkman", mLinkman);
            params.put("mobile", mMobile);
            params.put("email", mEmail);
            params.put("commpany", mCommpany);
            params.put("department", mDepartment);
            LoadingDialog.show(mContext);
            offlineApplyRequest = OnlineStudyApi.listOrderDetails(mContext, "/api/OfflineApply", params, new OrderDetailCallback(this));
        }
    }

    private boolean checkParams() {
        boolean canApply = true;
        mCount = mEtCount.getText().toString().trim();
        mLinkman = mEtName.getText().toString().trim();
        mMobile = mEtPhone.getText().toString().trim();
        mEmail = mEtEmail.getText().toString().trim();
        mCommpany = mEtOrg.getText().toString().trim();
        mDepartment = mEtCdepartment.getText().toString().trim();
        // The mobile number is the only required field; an empty name, email, company, department
        // or count still passes.
        if (StringUtil.isEmptyOrNull(mMobile)) {
            ToastUtil.showToast("请输入手机号");
            canApply = false;
        }
        return canApply;
    }

    public void onToBuy() {
        offlineApply();
    }

    @Override
    public void onDismiss() {
        // Either request may be null if it never started, hence the checks; Glide.clear stops any
        // pending load into the meeting image.
        if (null != offlineApplyMeetingRequest) {
            offlineApplyMeetingRequest.cancel();
        }
        if (offlineApplyRequest != null) {
            offlineApplyRequest.cancel();
        }
        if (mIvMeeting != null) {
            Glide.clear(mIvMeeting);
        }
    }
}
