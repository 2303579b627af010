// Stand-in for Huawei's HMS agent (a device service): each call answers its handler on the main
// looper with 0 once init and connect were done, else a non-zero code. A token asked for then
// is broadcast to the app, made from its package.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNormalMsgHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class HMSAgent {
    private static final int OK = 0;
    private static final int NOT_INIT = -1000;
    private static final int NOT_CONNECTED = -1001;
    private static final int BAD_ARGUMENT = -1002;

    private static final String TAG = "HMSAgent";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Application application;
    private static boolean connected;

    public static void init(Application app) {
        application = app;
        connected = false;
        Log.i(TAG, "init " + app.getPackageName());
    }

    public static void connect(Activity activity, ConnectHandler connectHandler) {
        connected = application != null && activity != null;
        int rst = application == null ? NOT_INIT : activity == null ? BAD_ARGUMENT : OK;
        Log.i(TAG, "connect " + rst);
        handler.post(() -> connectHandler.onConnect(rst));
    }

    private static int state() {
        return application == null ? NOT_INIT : connected ? OK : NOT_CONNECTED;
    }

    public static final class Push {
        public static void getToken(GetTokenHandler tokenHandler) {
            int rst = state();
            Log.i(TAG, "getToken " + rst);
            handler.post(() -> tokenHandler.onResult(rst));
            if (rst == OK) {
                // The token here is a name-based UUID of the package name, so it is the same on
                // every run and never comes from a server; in HMS the push service issues the
                // token.
                String source = "token|" + application.getPackageName();
                application.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).setPackage(application.getPackageName())
                        .putExtra("device_token", UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString()));
            }
        }

        public static void deleteToken(String token, DeleteTokenHandler deleteHandler) {
            int rst = token == null || token.isEmpty() ? BAD_ARGUMENT : state();
            handler.post(() -> deleteHandler.onResult(rst));
        }

        /**
         * The enable flag is ignored in this stub and in the method below, whereas HMS turns that
         * kind of message on or off with it.
         */
        public static void enableReceiveNotifyMsg(boolean enable, EnableReceiveNotifyMsgHandler notifyHandler) {
            int rst = state();
            handler.post(() -> notifyHandler.onResult(rst));
        }

        public static void enableReceiveNormalMsg(boolean enable, EnableReceiveNormalMsgHandler normalHandler) {
            int rst = state();
            handler.post(() -> normalHandler.onResult(rst));
        }
    }
}
