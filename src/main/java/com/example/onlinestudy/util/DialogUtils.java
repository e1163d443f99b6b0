package com.example.onlinestudy.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.permission.core.Rationale;

/**
 * The app's small dialogs: a permission explanation, a one-field input, a message, the end of a
 * trial.
 */
public class DialogUtils {

    /** Input kinds of showInputDialog: codes and numbers (letters allowed, as capitals). */
    private static final int INPUT_CODE = 0;
    /** Input kinds of showInputDialog: a phone number. */
    private static final int INPUT_PHONE = 1;
    /** Input kinds of showInputDialog: one line of text. */
    private static final int INPUT_LINE = 2;
    /** Input kinds of showInputDialog: text over several lines. */
    private static final int INPUT_TEXT = 3;

    private DialogUtils() {
    }

    /**
     * Explains why a permission is needed. "确定" asks for it again (rationale.resume()), "取消"
     * or backing out ends the request (rationale.cancel()).
     */
    public static void showConfirmDialog(Context context, String title, String message, Rationale rationale) {
        RationaleAnswer answer = new RationaleAnswer(rationale);
        new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", answer)
                .setNegativeButton("取消", answer)
                .setOnCancelListener(answer)
                .show();
    }

    /**
     * Lets the user edit the text of target in a dialog titled with the field's name; "确定" puts
     * the trimmed input into target. inputType: 0 codes and numbers, 1 a phone number, 2 one line
     * of text, 3 text over several lines.
     */
    public static void showInputDialog(Context context, String title, TextView target, int inputType) {
        EditText input = new EditText(context);
        input.setInputType(toInputType(inputType));
        if (inputType == INPUT_TEXT) {
            input.setMinLines(2);
            input.setMaxLines(6);
        } else {
            input.setSingleLine(true);
        }
        CharSequence current = target.getText();
        input.setText(current);
        input.setSelection(input.getText().length());
        input.setHint(title);
        FrameLayout container = new FrameLayout(context);
        int padding = DensityUtil.dp2px(context, 20);
        container.setPadding(padding, DensityUtil.dp2px(context, 8), padding, 0);
        container.addView(input);
        new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle(title)
                .setView(container)
                .setPositiveButton("确定", new InputConfirmListener(input, target))
                .setNegativeButton("取消", null)
                .show();
    }

    /** A message with one "确定" button; title may be null. */
    public static void showMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Tells that the free trial of the video is over. It can't be dismissed otherwise: "确定"
     * closes the player screen.
     */
    public static AlertDialog showTrialEndedDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("温馨提示")
                .setMessage("试看已结束，购买后可观看完整内容")
                .setPositiveButton("确定", new FinishActivityListener(activity))
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    private static int toInputType(int inputType) {
        switch (inputType) {
            case INPUT_CODE:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
            case INPUT_PHONE:
                return InputType.TYPE_CLASS_PHONE;
            case INPUT_TEXT:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            case INPUT_LINE:
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    /** Resumes the permission request on "确定", cancels it on anything else. */
    static final class RationaleAnswer implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        private final Rationale rationale;

        RationaleAnswer(Rationale rationale) {
            this.rationale = rationale;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                rationale.resume();
            } else {
                rationale.cancel();
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            rationale.cancel();
        }
    }

    /** Copies the dialog's input into the field it edits. */
    static final class InputConfirmListener implements DialogInterface.OnClickListener {
        private final EditText input;
        private final TextView target;

        InputConfirmListener(EditText input, TextView target) {
            this.input = input;
            this.target = target;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            target.setText(input.getText().toString().trim());
        }
    }

    /** Closes the activity. */
    static final class FinishActivityListener implements DialogInterface.OnClickListener {
        private final Activity activity;

        FinishActivityListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.finish();
        }
    }
}
