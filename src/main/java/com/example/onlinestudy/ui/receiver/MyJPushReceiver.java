/*
 * Handles JPush broadcasts and, when the user opens a notification, routes to a screen chosen from
 * the notification's extras. The title, alert, extras string and id are copied from the intent
 * into a JPushLocalNotification, and only its extras drive the choice. Extras that parse as a JSON
 * object with a meetid passing ValidateUtils.isValidGuid open VideoPlayActivity with that id;
 * every other case, including empty, malformed or non-matching extras, opens MainActivity.
 * Registration, message and notification-received actions are accepted but do nothing.
 */
package com.example.onlinestudy.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ValidateUtils;
import com.example.onlinestudy.ui.activity.MainActivity;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class MyJPushReceiver extends BroadcastReceiver {
    public static String TAG = "MyJPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null when the intent has no extras; only the notification-opened branch reads it.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {//注册

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) { //消息推送到

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//通知到达

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // The local notification only carries the copied fields here; it is not added or
            // shown.
            JPushLocalNotification mJPushLocalNotification = new JPushLocalNotification();
            mJPushLocalNotification.setTitle(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            mJPushLocalNotification.setContent(bundle.getString(JPushInterface.EXTRA_ALERT));
            mJPushLocalNotification.setExtras(bundle.getString(JPushInterface.EXTRA_EXTRA));
            // getInt gives 0 when the id extra is absent.
            mJPushLocalNotification.setNotificationId(bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

            Log.d(TAG, "onReceive - " + mJPushLocalNotification.getExtras());
            String extra = mJPushLocalNotification.getExtras();
            if (StringUtil.isEmptyOrNull(extra)) {
                Log.d(TAG, "extraIsEmpty------" + extra);
                // 如果extras为空，则直接跳转到首页
                Intent launchIntent = new Intent(context, MainActivity.class);
                // A receiver's context is not an Activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } else {
                Log.d(TAG, "extraIsNotEmpty------" + extra);
                // The extras must be a JSON object. Malformed JSON or a non-object throws from
                // parse or getAsJsonObject, and is treated here like a missing meetid.
                JsonElement element = null;
                try {
                    // A missing meetid key yields null and a JSON null yields JsonNull; both fall
                    // to the home-page branch below. E.g. extras "{}" or "[1]" both end at
                    // MainActivity.
                    element = new JsonParser().parse(extra).getAsJsonObject().get("meetid");
                } catch (RuntimeException e) {
                    Log.d(TAG, "extraNotJsonObject------" + extra);
                }
                if (element != null && !element.isJsonNull()) {
                    // Numbers and booleans are turned into their string form before the GUID
                    // check.
                    String meetId = element.getAsString();
                    if (ValidateUtils.isValidGuid(meetId)) {
                        // Only ids that pass isValidGuid reach VideoPlayActivity, stored under
                        // MEET_ID_KEY.
                        Intent i = new Intent(context, VideoPlayActivity.class);
                        i.putExtra(VideoPlayActivity.MEET_ID_KEY, meetId);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    } else {
                        Log.d(TAG, "extraNotMatchGUID------" + extra);
                        // meetId不满足条件，则直接跳转到首页
                        Intent launchIntent = new Intent(context, MainActivity.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    }
                } else {
                    Log.d(TAG, "extraNotMatchMeetID------" + extra);
                    // meetId不满足条件，则直接跳转到首页
                    Intent launchIntent = new Intent(context, MainActivity.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
            }

        } else {
            // Any action besides the four JPush ones above only gets logged.
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
