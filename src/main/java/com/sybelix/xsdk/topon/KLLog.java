/*
 * Logs only while KLAd.mIsAdDebug is true. Each argument is turned into text, with "null" for a
 * null entry, and all of them are joined into one line that goes to Android's log at info, warning
 * or error level.
 */
package com.sybelix.xsdk.topon;

import android.util.Log;

public class KLLog {

    private static final int T_INFO = 0;
    private static final int T_ERR = 1;
    private static final int T_WARN = 2;
    private static void __log(int sw, Object... params){
        if (!KLAd.mIsAdDebug){return;}
        // Only a null array lands here, as from print((Object[]) null). A single null String, as
        // in UPrint(null), is wrapped in a one-element array and logged as "null".
        if (params == null){
            Log.e("java-xlsdk", "日志 param is null");
            return;
        }

        String __content = "java-xlsdk:";

        for(Object obj : params){
            String item = obj == null ? "null" : obj.toString();
            __content +=  (item + "  ");
        }

        // Any level value other than the three constants logs nothing.
        if (sw == T_INFO)
            Log.i("java-xlsdk:", __content);
        else if(T_WARN == sw)
            Log.w("java-xlsdk:",__content);
        else if(T_ERR == sw)
            Log.e("java-xlsdk:",__content);
    }

    public static void print( Object... params)  { __log(T_INFO, params); }
    public static void error( Object... params)  { __log(T_ERR, params); }
    public static void warn( Object... params)   { __log(T_WARN, params); }

    public static void UPrint( String content){ __log(T_INFO, content); }
    public static void UError(String content){ __log(T_ERR,content); }
    public static void UWarn( String content){ __log(T_WARN,content); }

}
