// Stand-in for Meizu's push service client: register gives this app a push id made from the app
// id, key and package, and answers with a register feedback broadcast to the app.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushManager {
    private static final Map<String, String> pushIds = new HashMap<>();

    public static synchronized void register(Context context, String appId, String appKey) {
        String source = appId + "|" + appKey + "|" + context.getPackageName();
        pushIds.put(context.getPackageName(), UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString());
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION_REGISTER).setPackage(context.getPackageName())
                .putExtra("pushId", getPushId(context)));
    }

    public static synchronized String getPushId(Context context) {
        return pushIds.get(context.getPackageName());
    }
}
