/*
 * Stores and reads string values in the private SharedPreferences file "cu_auth". readAuthToken
 * puts Base64Codec decoding on top of getPref, and putPref is the write side.
 */
package com.unicom.xiaowo.account.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 鉴权信息本地存取（SharedPreferences "cu_auth"）。
 * 读取 auth400 时对保存的编码值解码。
 */
public final class AuthPrefs {

    /** 读取 auth400 键下保存的值并解码 */
    public static String readAuthToken(Context context) {
        try {
            // A missing key comes back as "", which skips decoding and is returned unchanged; a
            // value that fails to decode falls into the catch and also yields "".
            String val = getPref(context, "auth400");
            if (!TextUtils.isEmpty(val)) {
                return new String(Base64Codec.decode(val));
            }
            return val;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getPref(Context context, String key) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("cu_auth", Context.MODE_PRIVATE);
            return prefs.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void putPref(Context context, String key, String value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("cu_auth", Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            // commit writes synchronously on the calling thread, and its boolean result is not
            // checked.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
