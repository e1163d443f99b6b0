/*
 * Shows the outcome of a payment and offers two next steps. A caller uses start to put the status
 * code, order number and product ID into the Intent, and onCreate reads them back.
 * cancelMatchingRequests then binds the toolbar and both buttons, and showResult fills in the
 * text. On status 0 the left button opens the product's video page; on any other status it is
 * hidden. The right button always opens the order list.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;

/**
 * 支付结果页面
 *
 */
public class DealResultActivity extends BaseToolBarActivity implements View.OnClickListener {


    private int payStatus;
    private String orderNo;
    private String courseId;
    private Button cancelButton;
    private Button commitButton;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_result);
        // A missing extra defaults to 1, which showResult treats as failure; only 0 counts as
        // success.
        payStatus = getIntent().getIntExtra(ExtraKeys.code, 1);
        // The order number travels under the ExtraKeys.price key, which is the key start writes it
        // to.
        orderNo = getIntent().getStringExtra(ExtraKeys.price);
        // The paid order's product, opened by the detail button.
        courseId = getIntent().getStringExtra(VideoPlayActivity.MEET_ID_KEY);
        // Must run before showResult, which writes to the buttons and text view that this call
        // looks up.
        cancelMatchingRequests();
        showResult(payStatus, orderNo);
    }

    private void cancelMatchingRequests() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.pay_result));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置显示返回按钮

        cancelButton = (Button) findViewById(R.id.btn_cancel);
        commitButton = (Button) findViewById(R.id.btn_commit);
        resultText = (TextView) findViewById(R.id.tv_result);

        cancelButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    private void showResult(int status, String orderNo) {
        commitButton.setText(getString(R.string.order_user));
        if (status == 0) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(R.string.view_detail);
            // pay_success is used as a format pattern with the order number as its argument, so
            // order 1001 appears wherever the pattern puts it.
            resultText.setText(String.format(getString(R.string.pay_success), orderNo));
        } else {
            // GONE rather than INVISIBLE, so the hidden detail button takes no layout space; the
            // failure text does not include the order number.
            cancelButton.setVisibility(View.GONE);
            resultText.setText("服务器好像出了点问题，请前往个人中心查看订单详情，如有疑问，可联系客服人员");

        }
    }

    public static void start(Context context, int payStatus, String orderNo, String courseId) {
        Intent intent = new Intent(context, DealResultActivity.class);
        intent.putExtra(ExtraKeys.code, payStatus);
        intent.putExtra(ExtraKeys.price, orderNo);
        intent.putExtra(VideoPlayActivity.MEET_ID_KEY, courseId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Uses the course ID from the launching Intent; this button is visible only after
                // status 0.
                VideoPlayActivity.launch(this, courseId);
                break;

            case R.id.btn_commit:
                Intent intent = new Intent(this, MyOrderListActivity.class);
                startActivity(intent);
                break;
        }

    }
}
