package com.unionpay;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for UnionPay's UPPayAssistEx (com.unionpay, not served on Maven Central). UnionPay
 * payment is not rebuilt: its payment plugin is never installed here, so startPay answers
 * PLUGIN_NOT_FOUND without starting anything and the plugin cannot be installed; no payment is
 * ever made through it.
 */
public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;

    private static final String TAG = "UPPayAssistEx";

    private UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Log.w(TAG, "UnionPay payment plugin not found");
        return PLUGIN_NOT_FOUND;
    }

    public static boolean installUPPayPlugin(Context context) {
        Log.w(TAG, "UnionPay payment plugin cannot be installed here");
        return false;
    }
}
