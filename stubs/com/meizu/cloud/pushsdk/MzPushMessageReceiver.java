// Stand-in for Meizu's push receiver: the push service's broadcasts reach these callbacks. A
// register feedback carries the push id under "pushId"; a message names its kind under "method"
// ("message" with the text under "message", or "notification_arrived" or "notification_clicked"
// with the MzPushMessage under "notification").
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";

    /**
     * In this stub, onReceive only answers the register feedback and the message broadcast, so
     * onUnRegister, onPushStatus, onUnRegisterStatus, onSubTagsStatus, onSubAliasStatus,
     * onUpdateNotificationBuilder and onNotificationDeleted are never called here; the Meizu SDK's
     * receiver also delivers those from its other broadcasts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_REGISTER.equals(intent.getAction())) {
            String pushId = intent.getStringExtra("pushId");
            onRegister(context, pushId);
            onRegisterStatus(context, new RegisterStatus(pushId));
        } else if ("com.meizu.flyme.push.intent.MESSAGE".equals(intent.getAction())) {
            String method = intent.getStringExtra("method");
            MzPushMessage notification = (MzPushMessage) intent.getSerializableExtra("notification");
            if ("message".equals(method)) {
                onMessage(context, intent.getStringExtra("message"));
            } else if ("notification_arrived".equals(method)) {
                onNotificationArrived(context, notification);
            } else if ("notification_clicked".equals(method)) {
                onNotificationClicked(context, notification);
            }
        }
    }

    public abstract void onMessage(Context context, String message);

    public abstract void onRegister(Context context, String pushId);

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);

    public abstract void onUpdateNotificationBuilder(PushNotificationBuilder builder);

    public abstract void onNotificationArrived(Context context, MzPushMessage message);

    public abstract void onNotificationClicked(Context context, MzPushMessage message);

    public abstract void onNotificationDeleted(Context context, MzPushMessage message);
}
