/*
 * Entry point for SDK setup: a lazily created singleton that holds a context and a single-thread
 * executor, plus static helpers that forward debug mode, initialization and the IP collector to
 * other classes. reportError builds a failure JSON for a ResultCallback. ServerIpResolver is a
 * task that resolves the gateway host and keeps the last good address in AuthPrefs as a fallback.
 */
package com.unicom.xiaowo.account.util;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 公开 API 门面。
 * 单例模式，内部托管一个单线程池。
 */
public class UniAccountCore {

    /**
     * One thread runs submitted tasks one at a time, in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Read by ServerIpResolver, so it must be set before that task runs.
     */
    public Context context;
    private static volatile UniAccountCore instance;

    private UniAccountCore() {
    }

    public static UniAccountCore getInstance() {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads once it is assigned.
        if (instance == null) {
            synchronized (UniAccountCore.class) {
                if (instance == null) {
                    instance = new UniAccountCore();
                }
            }
        }
        return instance;
    }

    public static void setIpCollector(PrivateIpCollector collector) {
        NetworkState.ipCollector = collector;
    }

    public static void reportError(ResultCallback callback, String message) {
        SdkLog.error(message);
        try {
            JSONObject json = new JSONObject();
            // The payload always reports resultCode 1 with empty data and traceId; if callback is
            // null, the resulting exception is caught and printed.
            json.put("resultCode", 1);
            json.put("resultMsg", message);
            json.put("resultData", "");
            json.put("traceId", "");
            json.put("operatorType", "CU");
            callback.onResult(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDebugMode(boolean enable) {
        SdkLog.setDebugMode(enable);
    }


    public static void initialize() {
        ShieldEngine.getInstance().initialize();
    }

    public static final class ServerIpResolver implements Runnable {
        final UniAccountCore core;

        public ServerIpResolver(UniAccountCore uniAccountCore) {
            this.core = uniAccountCore;
        }

        /** 解析服务器域名：成功则缓存 IP，失败则回退到上次缓存的 IP */
        @Override
        public final void run() {
            try {
                // A failed lookup counts as empty, so the cached IP below is used.
                InetAddress[] inetAddressArr;
                try {
                    inetAddressArr = InetAddress.getAllByName("gateway.example");
                } catch (UnknownHostException e) {
                    inetAddressArr = null;
                }
                if (inetAddressArr != null && inetAddressArr.length > 0) {
                    // Only the first resolved address is used, and it is stored encoded under
                    // "auth400" so a later failed lookup can reuse it.
                    NetworkState.serverIp = inetAddressArr[0].getHostAddress();
                    AuthPrefs.putPref(core.context, "auth400",
                            Base64Codec.encode(NetworkState.serverIp.getBytes()));
                } else {
                    // If the lookup fails and nothing was stored, serverIp keeps whatever value it
                    // already had.
                    String pref = AuthPrefs.readAuthToken(core.context);
                    if (!TextUtils.isEmpty(pref)) {
                        NetworkState.serverIp = pref;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SdkLog.debug("gateway.example:" + NetworkState.serverIp);
        }
    }
}
