// Stand-in for Umeng's common SDK configuration: it keeps the app key that push registration needs.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }

    /** The app key given to init, read by the push stand-in. */
    public static String getAppKey() {
        return appKey;
    }
}
