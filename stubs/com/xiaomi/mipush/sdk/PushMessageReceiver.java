// Stand-in for Xiaomi's push receiver: the push service calls these callbacks.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public abstract class PushMessageReceiver {
    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage message);

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);
}
