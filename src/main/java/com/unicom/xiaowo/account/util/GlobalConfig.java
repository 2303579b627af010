/*
 * Holds SDK-wide state in static fields. Callers set the theme, app key, listener and language,
 * and the current session's token, session key, account and expiry times are the data that
 * isTokenExpired and clearSession work on. There is no synchronization, so every thread reads and
 * writes the same plain static values.
 */
package com.unicom.xiaowo.account.util;

import android.text.TextUtils;

import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

/**
 * SDK 全局配置与运行时会话的静态持有。
 */
public final class GlobalConfig {

    public static LoginThemeConfig themeConfig;
    public static String appKey = "";
    public static ResultListener resultListener = null;

    private static String token = "";
    private static String sessionKey = "";
    private static String userAccount = "";
    private static long expireSeconds;
    private static long fetchTime;
    private static String operatorType = "CU";
    public static UniAccountHelper.Language language = UniAccountHelper.Language.SIMPLECHINESE;

    public static String getOperatorType() {
        return operatorType;
    }

    public static void setFetchTime(long time) {
        fetchTime = time;
    }

    public static void setOperatorType(String type) {
        operatorType = type;
    }

    public static long getExpireSeconds() {
        return expireSeconds;
    }

    public static void setExpireSeconds(long seconds) {
        expireSeconds = seconds;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setToken(String tk) {
        token = tk;
    }

    public static String getToken() {
        return token;
    }

    public static void setUserAccount(String account) {
        userAccount = account;
    }

    public static String getUserAccount() {
        return userAccount;
    }

    public static boolean hasToken() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * The token counts as expired once more time has passed since fetchTime than expireSeconds
     * allows; e.g. expireSeconds 3600 and a fetch 600000 ms ago gives 600000 > 3600000, false, so
     * not expired.
     */
    public static boolean isTokenExpired() {
        long age = System.currentTimeMillis() - fetchTime;
        long lifetime = expireSeconds * 1000L;
        return age > lifetime;
    }

    /** 清空登录态 */
    public static void clearSession() {
        // Afterwards fetchTime and expireSeconds are both 0, so isTokenExpired returns true for
        // any current clock; userAccount and operatorType are left as they were.
        token = "";
        sessionKey = "";
        fetchTime = 0L;
        expireSeconds = 0L;
    }
}
