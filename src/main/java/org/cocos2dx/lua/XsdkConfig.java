/*
 * Each getter names one meta-data key and defers to getSwitch, which fetches the application info
 * again on every call.
 */
package org.cocos2dx.lua;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sybelix.xsdk.GlobalVariables;

/**
 * Push switches, read from the application's manifest meta-data. An absent switch is off.
 */
public class XsdkConfig {

    public static boolean isUsePush() {
        return getSwitch("xsdk_use_push");
    }

    public static boolean isUseSystemCfg() {
        return getSwitch("xsdk_use_system_cfg");
    }

    public static boolean isUseXiaomi() {
        return getSwitch("xsdk_use_xiaomi");
    }

    public static boolean isUseHuawei() {
        return getSwitch("xsdk_use_huawei");
    }

    public static boolean isUseMeizu() {
        return getSwitch("xsdk_use_meizu");
    }

    public static boolean isUseUmengPush() {
        return getSwitch("xsdk_use_umeng_push");
    }

    /**
     * Any failure, such as a null GlobalVariables.application before AppActivity.onCreate has run,
     * returns false rather than throwing.
     */
    private static boolean getSwitch(String name) {
        try {
            Application app = GlobalVariables.application;
            Bundle metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getBoolean falls back to false when the key is missing or holds a non-boolean
            // value, so a switch written as a string reads as off.
            return metaData != null && metaData.getBoolean(name, false);
        } catch (Exception e) {
            return false;
        }
    }
}
