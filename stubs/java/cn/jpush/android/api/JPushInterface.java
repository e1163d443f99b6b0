package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for JPush's JPushInterface (cn.jpush.android, not served on Maven Central). There is no
 * push server here: the device gets a registration id of its own the first time one is asked for
 * (announced to the app with {@link #ACTION_REGISTRATION_ID}), setAlias keeps the alias and answers
 * its callback on the main thread, and onPause/onResume keep whether push is paused. The broadcast
 * actions and extras are the ones the app's receiver and manifest name.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    /** setAlias's answer for an alias JPush does not accept. */
    public static final int ERROR_INVALID_ALIAS = 6003;

    private static final String PREFS = "jpush_standin";
    private static final Pattern ALIAS = Pattern.compile("[A-Za-z0-9_@!#$&*+=.|\\u4e00-\\u9fa5]*");

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
            Intent intent = new Intent(ACTION_REGISTRATION_ID);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_REGISTRATION_ID, id);
            context.sendBroadcast(intent);
        }
        return id;
    }

    /** An empty alias clears it; an alias longer than 40 bytes or with other characters is refused. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        final int code;
        if (alias == null || !ALIAS.matcher(alias).matches() || alias.getBytes().length > 40) {
            code = ERROR_INVALID_ALIAS;
        } else {
            code = 0;
            prefs(context).edit().putString("alias", alias).apply();
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, alias, null);
                }
            });
        }
    }

    public static void onPause(Context context) {
        prefs(context).edit().putBoolean("paused", true).apply();
    }

    public static void onResume(Context context) {
        prefs(context).edit().putBoolean("paused", false).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
