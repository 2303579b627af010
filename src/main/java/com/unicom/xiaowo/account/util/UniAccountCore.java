package com.unicom.xiaowo.account.util;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 公开 API 门面。
 * 单例模式，内部托管一个单线程池。
 */
public class UniAccountCore {

    /**
     * A single worker thread, so submitted tasks run one at a time in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Read by UniAccountCore$1, so it must be set before that task runs.
     */
    public Context context;
    private static volatile UniAccountCore instance;

    private UniAccountCore() {
    }

    public static UniAccountCore getInstance() {
        // The double check relies on instance being volatile so other threads never see a
        // half-built object.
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
            json.put("resultCode", 1);
            json.put("resultMsg", message);
            json.put("resultData", "");
            json.put("traceId", "");
            // Always "CU", whatever GlobalConfig holds.
            json.put("operatorType", "CU");
            // A null callback throws inside the try and is only printed. A failed JSON build means
            // the callback is never called.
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
}
