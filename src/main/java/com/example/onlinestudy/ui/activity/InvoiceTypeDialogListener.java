/*
 * Handles a pick in the invoice type dialog. It copies the chosen label to typeText, then sets
 * invoiceStyle and whether the title field can be edited.
 */
package com.example.onlinestudy.ui.activity;

import android.content.DialogInterface;

import com.example.onlinestudy.R;

class InvoiceTypeDialogListener implements DialogInterface.OnClickListener {
    final InvoiceDetailActivity activity;
    final String[] items;

    InvoiceTypeDialogListener(InvoiceDetailActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes items directly, so items must match the dialog's list in order and length.
        activity.typeText.setText(items[which]);

        switch (which) {
            case 0:
                activity.invoiceStyle = 1;
                activity.titleEdit.setText(activity.getString(R.string.invoice_person));
                activity.titleEdit.setEnabled(false);
                break;
            case 1:
                activity.invoiceStyle = 2;
                // This only enables the field; text set by an earlier index-0 pick stays until the
                // user edits it.
                activity.titleEdit.setEnabled(true);
                break;
            default:
                activity.invoiceStyle = -1;
                break;
        }
        dialog.dismiss();
    }
}
