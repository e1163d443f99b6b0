/*
 * Invoice form for an order. On open it fetches the user's newest invoice and fills in the fields,
 * and the user can then pick an invoice type from a dialog and submit. Submitting first copies
 * every field into the value strings and serializes an Invoice to JSON, then validates those
 * strings. Only if validation passes does it show a loading dialog and post the JSON with the user
 * id and order id. Callback and dialog listener classes receive this activity, so fillInvoice and
 * invoiceStyle are package-visible.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Invoice;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.SystemUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.util.ValidateUtils;
import com.google.gson.Gson;

public class InvoiceDetailActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * Extra key under which launch() stores the order id that onCreate reads back.
     */
    public static final String ORDER_ID = "orderID";
    LinearLayout typeLayout;
    TextView typeText;
    TextView approveText;
    EditText titleEdit;
    EditText contactEdit;
    EditText phoneEdit;
    EditText zipCodeEdit;
    EditText addressEdit;
    EditText detailEdit;

    private String orderId;
    private String titleValue ;
    private String contactValue;
    private String phoneValue;
    private String zipCodeValue;
    private String addressValue;
    private String detailValue;

    /**
     * The selected invoice style; -1 means none has been chosen, and validateInput rejects that.
     * fillInvoice sets it from the fetched invoice.
     */
    int invoiceStyle = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        setTitle(getString(R.string.invoice_detail));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        orderId = getIntent().getStringExtra(ORDER_ID);
        initViews();
        requestInvoice();
    }

    private void initViews() {
        typeLayout = (LinearLayout) findViewById(R.id.ll_type);
        typeText = (TextView) findViewById(R.id.tv_type);
        approveText = (TextView) findViewById(R.id.tv_approve_now);
        titleEdit = (EditText) findViewById(R.id.et_title);
        contactEdit = (EditText) findViewById(R.id.et_contact);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        zipCodeEdit = (EditText) findViewById(R.id.et_zip_code);
        addressEdit = (EditText) findViewById(R.id.et_address);
        detailEdit = (EditText) findViewById(R.id.et_detail);
        typeLayout.setOnClickListener(this);
        approveText.setOnClickListener(this);
    }

    private void requestInvoice(){
        OnlineStudyApi.getInvoice(this, "/api/GetNewestInvoice",ConfigProvider.getUserPrefs().getUserId(),
                new InvoiceDetailCallback(this));
    }

    void fillInvoice(Invoice invoice){
        // Type 1 shows the personal label, and any other value shows the company label.
        typeText.setText(invoice.getInvoiceType() == 1 ? getString(R.string.invoice_person) : getString(R.string.invoice_company));
        if(invoice.getInvoiceType() == 1){
            // For type 1 the title field is locked, though its text is still filled from the
            // invoice below.
            titleEdit.setEnabled(false);
        }
        titleEdit.setText(invoice.getInvoiceTitle());
        contactEdit.setText(invoice.getLinkMan());
        phoneEdit.setText(invoice.getPhone());
        zipCodeEdit.setText(invoice.getPostCode());
        addressEdit.setText(invoice.getAddress());
        detailEdit.setText(invoice.getInvoiceDetail());
        invoiceStyle = invoice.getInvoiceStyle();
    }

    @Override
    public void onClick(View v) {
        // Taps that SystemUtil.isRepeatClick reports as repeats are dropped, so a double tap
        // cannot open two dialogs or send two submissions.
        if(SystemUtil.isRepeatClick()){
            return;
        }
        switch (v.getId()){
            case R.id.ll_type:
                final String[] InvoiceItems =getResources().getStringArray(R.array.invoice_array);
                // No item is preselected (index -1), and the listener receives the same array the
                // dialog displays.
                new AlertDialog.Builder(this).setTitle(getString(R.string.choose_invoice_type))
                        .setSingleChoiceItems(InvoiceItems, -1,new InvoiceTypeDialogListener(this, InvoiceItems))
                        .create().show();
                break;
            case R.id.tv_approve_now:
                // Must run before validateInput, because it copies the edit texts into titleValue,
                // phoneValue and the other fields that validation checks. Reversing the order
                // would validate stale or null values.
                String body = buildInvoiceJson();
                if(validateInput()){
                    LoadingDialog.show(this);
                    // Sends the prebuilt JSON body together with the stored user id and the order
                    // id from the intent.
                    OnlineStudyApi.submitOrderSource(this, "/api/CreateInvoice",
                            ConfigProvider.getUserPrefs().getUserId(), orderId,
                            body, new InvoiceSubmitCallback(this));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Checks the fields in a fixed order, shows a toast only for the first problem found, and
     * returns true when nothing failed. Example: with a type chosen and a title entered but an
     * empty contact, the user sees the contact-person message, and the phone, zip code and address
     * checks are never reached. The detail text is not checked, so it may be empty.
     */
    private boolean validateInput(){
        boolean flag = false;
        if(invoiceStyle == -1) {
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty),
                    getString(R.string.invoice_type)));
        }else if(StringUtil.isEmptyOrNull(titleValue) ){
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.invoice_title)));
        } else if(StringUtil.isEmptyOrNull(contactValue)){
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.contact_person)));
        } else if(StringUtil.isEmptyOrNull(phoneValue)){
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.phone_number)));
        } else if(!ValidateUtils.isPhoneNumber(phoneValue)){
            ToastUtil.showToast(getString(R.string.enter_correct_phone));
        } else if(StringUtil.isEmptyOrNull(zipCodeValue)){
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.zip_code)));
        } else if(StringUtil.isEmptyOrNull(addressValue)){
            ToastUtil.showToast(String.format(getString(R.string.can_not_empty), getString(R.string.address)));
        } else {
           flag = true;
        }
        return flag;
    }

    /**
     * Side effect: refreshes every value field from the edit texts, which validateInput then
     * reads. The returned JSON is a Gson serialization of an Invoice whose type is the current
     * invoiceStyle.
     */
    private String buildInvoiceJson() {
        titleValue=titleEdit.getText().toString();
        contactValue=contactEdit.getText().toString();
        phoneValue=phoneEdit.getText().toString();
        addressValue=addressEdit.getText().toString();
        detailValue=detailEdit.getText().toString();
        zipCodeValue=zipCodeEdit.getText().toString();
        detailValue=detailEdit.getText().toString();

        Invoice invoice=new Invoice();
        invoice.setInvoiceType(invoiceStyle);
        invoice.setInvoiceTitle(titleValue);
        invoice.setLinkMan(contactValue);
        invoice.setPhone(phoneValue);
        invoice.setAddress(addressValue);
        invoice.setPostCode(zipCodeValue);
        invoice.setInvoiceDetail(detailValue);
        Gson gson = new Gson();
        return gson.toJson(invoice);
    }

    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        context.startActivity(intent);
    }
}
