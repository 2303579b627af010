/*
 * Static holders for the application and foreground activity that other classes read.
 */
package com.sybelix.xsdk;

import android.app.Activity;
import android.app.Application;

/**
 * Set by AppActivity.onCreate.
 */
public class GlobalVariables {
    public static Application application;
    public static Activity currentActivity;
}
