/*
 * Returns a random UUID kept in private SharedPreferences, so later calls, and later runs until
 * app data is cleared, get the same value.
 */
package com.sybelix.xsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class NativeInterface {

    /**
     * An id for this install: generated once, then read back from SharedPreferences.
     */
    public static String getOpenUDID() {
        // GlobalVariables.application must already be set.
        SharedPreferences prefs = GlobalVariables.application.getSharedPreferences("openudid", Context.MODE_PRIVATE);
        String openUdid = prefs.getString("openudid", null);
        if (openUdid == null) {
            openUdid = UUID.randomUUID().toString();
            prefs.edit().putString("openudid", openUdid).apply();
        }
        return openUdid;
    }
}
