/*
 * Handles notification-open and notification-button events from the push SDK. It cancels the
 * tapped notification when the extras carry a non-zero id. It then wraps the raw "pushMsg" string
 * as "extra" in a NOTIFICATION_CLICK event, stores that under "HUAWEI_PushMsg" and posts it to
 * Lua.
 */
package com.dalsalia.mahjonggd;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.sybelix.xsdk.PushInterface;

import org.cocos2dx.lua.PushDataManager;
import org.json.JSONObject;

public class HuaweiPushReceiverEx extends PushReceiver {

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {

            // getInt falls back to 0 when "pushNotifyId" is absent, so 0 means there is no id and
            // nothing is cancelled.
            int notifyId = extras.getInt("pushNotifyId", 0);

            Log.i("huawei", "收到通知栏消息点击事件,notifyId:" + notifyId);

            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }

            try {
                String pushMsg = extras.getString("pushMsg");

                JSONObject pushData = new JSONObject();
                pushData.put("PUSH_TYPE", "NOTIFICATION_CLICK");
                pushData.put("PUSH_PLATFORM", PushInterface.HUAWEI_TYPE);
                // The message is kept as a plain string under "extra", not parsed into nested
                // JSON.
                pushData.put("extra", pushMsg);

                String pushEventStr = pushData.toString();

                PushDataManager.getInstance().setMapData("HUAWEI_PushMsg", pushEventStr, true);
                PushInterface.postMsgToLua(pushEventStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The superclass handler runs for every event, including ones not matched above, and only
        // after any click handling.
        super.onEvent(context, event, extras);
    }
}
