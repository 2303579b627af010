/*
 * Returns the Android release version string, such as "10".
 */
package org.cocos2dx.lua;

import android.os.Build;

public class AppSigning {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
