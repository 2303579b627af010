/*
 * Writes error-level log lines under the tag "uniaccount" with a fixed prefix, and also stores a
 * debug flag.
 */
package com.unicom.xiaowo.account.util;

import android.util.Log;

/**
 * 日志工具：统一输出带版本标签的错误日志。
 */
public final class UniLog {

    private static boolean debugEnabled = false;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logError(String message) {
        // String.valueOf turns a null message into the text "null", so concat never receives null.
        Log.e("uniaccount", "5.2.7 ".concat(String.valueOf(message)));
    }
}
