/*
 * Key names shared by the ad code: manifest and config JSON keys for the app and placement ids,
 * request JSON keys, and the placement kinds.
 */
package com.sybelix.xsdk.topon;

public class KLConst {


    public static String APPID = "topon_appid";
    public static String APPKEY = "topon_appkey";
    public static String SPLASHID = "topon_splash_id";
    public static String VIDEOID = "topon_video_id";
    public static String BANNERID = "topon_banner_id";

    public static String SCENARIO = "scenario";
    public static String ACTIVE_DATA = "toppn_video_active";
    public static String USER_KEY = "userId";


    /**
     * The placement kinds accepted by KLAd.SetKLParamWithType, each routed to one ad singleton.
     */
    public enum PType{
        SPLASH,
        VIDEO,
        BANNER,
        ACTIVE
    }

}
