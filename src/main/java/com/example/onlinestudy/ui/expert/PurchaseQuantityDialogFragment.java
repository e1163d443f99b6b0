/*
 * Shows a dialog for editing a purchase quantity, with an EditText and plus and minus images. Its
 * package-private fields quantity, countEditText and listener are shared with the helper listeners
 * built in onCreateDialog. The buttons change quantity and rewrite the text, the text watcher
 * tidies leading zeros, and the confirm handler validates the text and hands it to
 * OnCountConfirmListener. Call setQuantity before the dialog is shown, since onCreateDialog reads
 * it for the starting text.
 */
package com.example.onlinestudy.ui.expert;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.onlinestudy.R;
import com.umeng.analytics.MobclickAgent;

public class PurchaseQuantityDialogFragment extends AppCompatDialogFragment {

    public static final String TAG = "PurchaseQuantityDialogFragment";
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.fragment_purchase_quantity,null);

        countEditText = (EditText) layout.findViewById(R.id.et_count);
        addButton = (ImageView)layout.findViewById(R.id.iv_add);
        reduceButton = (ImageView)layout.findViewById(R.id.iv_reduce);

        countEditText.setText(String.valueOf(getQuantity()));
        // Puts the cursor after the last digit so typing extends the number.
        countEditText.setSelection(countEditText.getText().toString().length());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_Self);
        builder.setView(layout)
                .setTitle("修改购买数量")
                .setPositiveButton(R.string.sure, new PurchaseConfirmClickListener(this))
                .setNegativeButton(R.string.cancel, null);
        countEditText.addTextChangedListener(new QuantityTextWatcher(this));
        addButton.setOnClickListener(new IncreaseClickListener(this));
        reduceButton.setOnClickListener(new DecreaseClickListener(this));
        return builder.create();
    }

    /**
     * Changed only by setQuantity and by the plus and minus buttons; the confirmed value is read
     * from the text field instead.
     */
    int quantity;
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    EditText countEditText;
    private ImageView addButton, reduceButton;


    boolean isValidQuantity(String quantity){
        // Accepts only ASCII digit strings whose value is above zero. For example, "12" passes,
        // "0" fails, and "-3" fails the pattern. A digit string too large for int throws
        // NumberFormatException and returns false.
        if(!TextUtils.isEmpty(quantity) && quantity.matches("\\d+")){
            try {
                return Integer.parseInt(quantity)>0;
            }catch (NumberFormatException e){}

        }
        return false;
    }

    OnCountConfirmListener listener;
    public void setListener(OnCountConfirmListener listener){
        this.listener = listener;
    }


    public interface OnCountConfirmListener{
        void onConfirm(String quantity);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
