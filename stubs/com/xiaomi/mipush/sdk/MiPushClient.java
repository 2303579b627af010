// Stand-in for Xiaomi's push service client: registering is logged with what it was given and
// answered with a register result broadcast to the app, whose reg id is made from those values.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPushClient", "registerPush " + context.getPackageName() + " appId=" + appId + " appKey=" + appKey);
        String source = appId + "|" + appKey + "|" + context.getPackageName();
        String regId = UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString();
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra("command", new MiPushCommandMessage("register", List.of(regId), 0)));
    }
}
