/*
 * Order confirmation and payment screen. On create it reads the order id from the intent, shows
 * loading and requests the order detail. handleOrderResponse then fills the thumbnails, product
 * count and total. Tapping the pay-type row shows a single-choice dialog whose list depends on the
 * READ_PHONE_STATE outcome on Android 6.0 and later. Submitting calls createPayment, and
 * handlePaymentResponse branches on payType to a launcher payment, a WeChat prepay request or a
 * status query. Payment results arrive as a WxPayEvent over EventBus or through onActivityResult;
 * success starts a delayed status check on a Timer.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.okhttp.NetworkUtils;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.model.ConFirmOrder;
import com.example.onlinestudy.model.JsonConFirmOrder;
import com.example.onlinestudy.model.JsonPayment;
import com.example.onlinestudy.model.OrderDetail;
import com.example.onlinestudy.model.Payment;
import com.example.onlinestudy.model.event.WxPayEvent;
import com.example.onlinestudy.util.DensityUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.pay.WxPayLauncher;
import com.example.onlinestudy.widget.LoadingLayout;
import com.permission.core.RationaleListener;
import com.permission.request.PermissionDenied;
import com.permission.request.PermissionGranted;
import com.permission.request.PermissionRequest;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单界面
 */

public class ConfirmOrderActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * The loading layout moves between loading, error, empty and content states. Its retry click
     * is served by SubmitOrderClickListener.
     */
    LoadingLayout loadingLayout;
    private SwitchCompat invoiceSwitch;

    /**
     * The handler is given to WxPayLauncher for both pay and query calls, so their results come
     * back through ConfirmOrderHandler.
     */
    private Handler handler = new ConfirmOrderHandler(this);

    /**
     * The timer is created lazily on the first onPaySuccess and reused after that. It is cancelled
     * in onDestroy.
     */
    private Timer payCheckTimer;

    public static final int CODE_ERROR=-1;
    public static final int CODE_SUCCESS=0;
    public static final int CODE_CANCEL=2;
    private static final String TAG = "ConfirmOrderActivity";

    //支付方式，2 为微信支付
    int payType =1;
    /**
     * handlePaymentResponse maps payType 1 to WxPayLauncher.pay, 2 to payWechat and 3 to a status
     * query. payMode is sent alongside payType to createPayment.
     */
    int payMode =0;
    LinearLayout invoiceLayout;

    private Button submitButton;
    private IWXAPI wxApi;

    private String orderId;
    /**
     * This is filled just before showPayTypeDialog from one of two string arrays. The array
     * depends on the API level and on whether the phone-state permission was granted.
     */
    String[] payTypes;
    /**
     * This stays null until a successful order response arrives. It is the list passed to
     * OrderDetailActivity.
     */
    List<OrderDetail> orderDetails;



    private String orderTitle;
    private String orderDesc;
    /**
     * totalAmount is the string form of the order total set in handleOrderResponse, and it stays
     * null until then. WxPayLauncher.pay receives it as the amount.
     */
    private String totalAmount;
    private String privateKey;
    private String returnUrl;
    /**
     * These five fields are copied from the Payment returned by createPayment and passed on to
     * WxPayLauncher.pay.
     */
    String orderNo;

    //商品数量
    private TextView goodCountView;
    //发票
    private TextView invoiceView;
    //备注
    private TextView remarksView;
    //总价格
    private TextView priceView;
    //支付方式
    TextView payTypeView;

    private LinearLayout imageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmorder);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.confirm_order));
        initViews();
        // payWechat needs wxApi for its install and API-support checks. Registering with EventBus
        // lets onWxPayEvent receive results, and onDestroy undoes the registration.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        // start puts the order id under ExtraKeys.orderId. Every request on this screen uses it.
        orderId =getIntent().getStringExtra(ExtraKeys.orderId);
        loadingLayout = (LoadingLayout) findViewById(R.id.fl_loading);
        payTypeView = (TextView) findViewById(R.id.tv_pay_type);
        goodCountView = (TextView) findViewById(R.id.tv_good_count);
        invoiceView = (TextView) findViewById(R.id.tv_invoice);
        remarksView = (TextView) findViewById(R.id.tv_remarks);
        priceView = (TextView) findViewById(R.id.tv_price);
        imageLayout = (LinearLayout) findViewById(R.id.ll_image);
        submitButton = (Button) findViewById(R.id.btn_submit_order);
        invoiceSwitch = (SwitchCompat) findViewById(R.id.switch_button);
        invoiceLayout=(LinearLayout) findViewById(R.id.ll_invoice);

        // A retry tap reuses SubmitOrderClickListener, which is built around this activity.
        loadingLayout.setOnRetryClickListener(new SubmitOrderClickListener(this));
        bindListeners();
    }

    /** 绑定事件 */
    private void bindListeners() {
        // The order-detail request is fired before the click listeners are attached, so the
        // loading state shows at once.
        cancelMatchingRequests();
        payTypeView.setOnClickListener(this);
        invoiceView.setOnClickListener(this);
        remarksView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        invoiceSwitch.setOnCheckedChangeListener(new CouponCheckListener(this));
    }

    /**
     * There are four outcomes. A null response shows an error; a non-zero code toasts the message
     * and shows an error; code 0 with no data toasts and shows empty. Only code 0 with data fills
     * the screen and sets totalAmount.
     */
    void handleOrderResponse(JsonConFirmOrder response) {
        if (response == null) {
            loadingLayout.showError();
        } else if (response.getCode() != 0) {
            ToastUtil.showToast(response.getMessage());
            loadingLayout.showError();
        } else {
            if (response.getData() == null) {
                ToastUtil.showToast(response.getMessage());
                loadingLayout.showEmpty();
            } else {
                ConFirmOrder conFirmOrder = response.getData();
                loadingLayout.showContent();
                orderDetails = conFirmOrder.getDetailList();
                showProducts(orderDetails);
                totalAmount=""+conFirmOrder.getTotalAmount();
                // The same total is formatted into the RMB_count resource for display and kept as
                // a string for payment.
                priceView.setText(String.format(getString(R.string.RMB_count), conFirmOrder.getTotalAmount()));
            }

        }
    }

    /** 显示订单内商品 */
    private void showProducts(List<OrderDetail> products) {
        // An empty or null list returns early, leaving the count text and image row unchanged.
        if (products == null || products.isEmpty()) {
            return;
        }
        int size = products.size();
        goodCountView.setText(String.format(getString(R.string.productCount), size));
        // The cast applies before the shift, so each thumbnail is a quarter of the screen width
        // with a height of 80% of that. For example, 1080 px gives 270 by 216.
        int width = (int) DensityUtil.getScreenWidth(this) >> 2;
        int height = (int) (width * 0.8);
        for (int i = 0; i < size; i++) {
            // 每张图片使用独立的布局参数，只有第一张之后的图片有左边距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The margins are set on this image's own params, so only images after the first get a
            // 10 dp left gap.
            if (i >= 1) {
                params.setMargins(DensityUtil.dp2px(this, 10.0F), 0, 0, 0);
            }
            // Each image loads getMeetPhonePic with a light grey placeholder and caches the
            // transformed result on disk.
            Glide.with(this)
                    .load(products.get(i).getMeetPhonePic())
                    .centerCrop()
                    .placeholder(new ColorDrawable(0xFFE9E9E9))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(imageView);
            imageLayout.addView(imageView);
        }
    }

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(ExtraKeys.orderId, orderId);
        context.startActivity(intent);

    }

    /** 跳转到订单详情 */
    public void onToOrderDetail(View view) {
        // This passes whatever handleOrderResponse stored, which is null before the order loads.
        OrderDetailActivity.launch(this,orderDetails);
    }

    void cancelMatchingRequests() {

        // Despite its name, this shows the loading state and then requests the order detail for
        // orderId. The response is handled by an OrderCallback built around this activity.
        loadingLayout.showLoading();
        OnlineStudyApi.confirmOrder(this, "/api/GetOrderDetail", orderId, new OrderCallback(this));
    }

    @Override
    public void onClick(final View v) {
        // Taps that SystemUtil.isRepeatClick reports as repeats are dropped before the switch.
        if (!SystemUtil.isRepeatClick()) {
            switch (v.getId()) {
                case R.id.tv_pay_type:
                    // On Android 6.0 and later the permission is requested with code 100, which
                    // matches the @PermissionGranted and @PermissionDenied handlers below. Older
                    // versions grant it at install, so the full list is shown directly.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        PermissionRequest.with(this).requestCode(100).permission(new String[]{android.Manifest.permission.READ_PHONE_STATE}).rationale(permissionCallback).send();
                    }else {
                        payTypes=getResources().getStringArray(R.array.pay_type_array);
                        showPayTypeDialog();
                    }


                    break;
                case R.id.tv_invoice:
                    InvoiceDetailActivity.launch(this,orderId);
                    break;
                case R.id.btn_submit_order:
                    // payType and payMode are read at the moment of the tap, so the last dialog
                    // choice decides the payment route.
                    OnlineStudyApi.createPayment(this, "/api/Payment", payType, payMode, orderId, new ConfirmOrderPaymentCallback(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 支付回调处理
     */

    void handlePaymentResponse(JsonPayment response) {
        // A null response is ignored silently. Otherwise the message is always toasted, and code 1
        // or missing payment data stops here.
        if (response != null) {
            ToastUtil.showToast(response.getMessage());
            Payment payment = response.getData();
            if (response.getCode() == 1 || payment == null) {
                return;
            }
            orderTitle = payment.getOrderTitle();
            orderDesc = payment.getOrderDesc();
            privateKey = payment.getPrivateKey();
            returnUrl = payment.getReturnUrl();
            orderNo = payment.getOrderNo();
            if (payType == 1) {
                WxPayLauncher.pay(this, orderTitle, orderDesc, totalAmount, orderNo, privateKey, returnUrl, handler);
            } else if (payType == 2) {
                payWechat();
            } else if (payType == 3) {
                LoadingDialog.show(this);
                // The loading dialog is shown before the query starts, and the result returns
                // through the handler.
                WxPayLauncher.query(this, handler, orderId);
            }
        }
    }


    /** 微信支付 */
    private void payWechat() {
        // Both the installed check and the API-support check must pass; otherwise the user is told
        // to pick another method.
        if (wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI()) {
            // The fixed address is sent unless Wi-Fi is connected, in which case the Wi-Fi IP
            // replaces it.
            String ip = "192.168.1.1";
            if (NetworkUtils.isWifiConnected(this)) {
                ip = NetworkUtils.getWifiIpAddress(this);
            }
            OnlineStudyApi.createWechatPrepay(this, "https://api.example/api/WxUnifiedOrder", ip, orderId, new PrePayCallback(this));
        } else {
            ToastUtil.showToast("你还未安装微信或版本太低，不支持微信支付，请选择其他支付方式");
        }
    }

    /** 确认支付结果 */
    final void checkPaySuccess() {
        // This asks the server whether orderId is paid. The answer goes to a
        // ConfirmOrderResultCallback built around this activity.
        OnlineStudyApi.getOrderPayStatus(this, "/api/IsPaySuccess", orderId, new ConfirmOrderResultCallback(this));
    }

    @Subscribe
    public void onWxPayEvent(WxPayEvent event) {
        // Only codes 0, -1 and -2 are acted on: success starts the delayed check, and the other
        // two only toast. Any other code is ignored.
        switch (event.getCode()) {
            case 0:
                onPaySuccess();
                break;
            case -1:
                ToastUtil.showToast("错误，请重试！");
                break;
            case -2:
                ToastUtil.showToast("取消支付");
                break;
            default:
                break;
        }
    }

    /** 支付完成后延时确认支付结果 */
    final void onPaySuccess() {
        // The dialog appears at once, and OrderCheckTask runs 2000 ms later on the shared timer.
        LoadingDialog.show(this,"支付结果确认中");
        OrderCheckTask task = new OrderCheckTask(this);
        if (payCheckTimer == null) {
            payCheckTimer = new Timer();
        }
        payCheckTimer.schedule(task, 2000);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so no further WxPayEvent
        // reaches this instance.
        EventBus.getDefault().unregister(this);
        if (payCheckTimer != null) {
            payCheckTimer.cancel();
        }
    }


    // 签名未做校验，始终返回 true
    private boolean verifySign(String jsonData, String sign, String type) {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every requestCode is handled alike, and a null data intent is ignored. A "success"
        // result with result_data parses its sign and data and runs verifySign. Success without
        // result_data counts as paid straight away.
        if (data != null) {
            String msg = null;
            String result = data.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                if (data.hasExtra("result_data")) {
                    String result_data = data.getExtras().getString("result_data");
                    try {
                        // A missing "sign" or "data" key makes getString throw JSONException. That
                        // is reported as a failure.
                        JSONObject resultJson = new JSONObject(result_data);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        boolean checkSuccess = verifySign(dataOrg, sign, "01");
                        if (checkSuccess) {
                            onPaySuccess();
                        } else {
                            msg = "支付失败";
                        }
                    } catch (JSONException e) {
                        msg = "支付失败";
                    }
                } else {
                    onPaySuccess();
                }

            } else if (result.equalsIgnoreCase("fail")) {
                msg = "支付失败";
            } else if (result.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
            // msg is still null on the success paths and for any pay_result other than success,
            // fail or cancel.
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The results are forwarded to the permission library. It then calls the method annotated
        // with the matching code, here 100.
        PermissionRequest.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @PermissionGranted(100)
    public void onPhonePermissionGranted(){
        // When the permission is granted, the full pay_type_array is offered.
        payTypes=getResources().getStringArray(R.array.pay_type_array);
        showPayTypeDialog();
    }
    @PermissionDenied(100)
    public void onPhonePermissionDenied(){
        Toast.makeText(this, getString(R.string.read_phone_permission_fail), Toast.LENGTH_LONG).show();
        // When it is denied, the user still gets the dialog, but with the reduced
        // pay_type_array_no_union list.
        payTypes=getResources().getStringArray(R.array.pay_type_array_no_union);
        showPayTypeDialog();
    }
    /**
     * This listener is passed to rationale() when the phone-state permission is requested.
     */
    private RationaleListener permissionCallback=new StoragePermissionCallback(this);

private void showPayTypeDialog(){
    AlertDialog.Builder builder=new AlertDialog.Builder(this).setTitle("请选择支付方式");
    // Passing -1 starts the dialog with no item checked. The choice is handled by
    // PayTypeSelectListener.
    builder.setSingleChoiceItems(payTypes,-1,new PayTypeSelectListener(this));
    AlertDialog dialog=builder.create();
    dialog.show();
}
}
