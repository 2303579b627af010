// Stand-in for the TopOn / AnyThink ad SDK's entry point: it keeps and logs what it is given.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    static final String TAG = "anythink";
    private static int personalizedAdStatus;
    private static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init " + context.getPackageName() + " appId=" + appId + " appKey=" + appKey
                + " personalized=" + personalizedAdStatus + " debug=" + networkLogDebug);
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}
