// Stand-in for Huawei's push receiver: the push service calls these; the defaults do nothing.
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.os.Bundle;

public class PushReceiver {
    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN,
        NOTIFICATION_ARRIVED
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
