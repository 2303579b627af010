/*
 * Joins three device identifiers into one string, reading system services through the application
 * that AppActivity.onCreate stores in GlobalVariables.
 */
package com.sybelix.xsdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfo {

    /**
     * IMEI, Android id and serial joined with "|"; each is "null" when it cannot be read.
     */
    public static String getDeviceId() {
        Context context = GlobalVariables.application;
        String imei = null;
        String androidId = null;
        String serial = null;
        // Each read has its own try, so one failure, such as a refused permission, leaves only
        // that part null.
        try {
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
        }
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        try {
            serial = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
        }
        // String concatenation turns a null part into "null", giving for example "null|abc|null".
        return imei + "|" + androidId + "|" + serial;
    }
}
