/*
 * Static facade that fills the placement ids, initializes the ad SDK once, and forwards load, show
 * and remove requests to the splash, rewarded, active and banner singletons. InitAdData must run
 * first: it captures mActivity and mApplication from GlobalVariables, and almost every other
 * method dereferences mActivity. InitKLAd, which ShowSplashAd also calls, then starts the SDK.
 * Requests arrive as JSON strings read with optString, so a missing key yields a default instead
 * of an exception, and most work is posted to the UI thread with runOnUiThread.
 */
package com.sybelix.xsdk.topon;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;
import com.sybelix.xsdk.GlobalVariables;

import org.cocos2dx.lib.ResizeLayout;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class KLAd {


    /**
     * Read only inside __initKLAd, so it has to be set before the SDK is initialized to have any
     * effect.
     */
    public static Boolean mIsAdDebug = false;  ///< 外部设置的测试广告参数

    /**
     * Guards against a second SDK init; it is written only from the UI-thread runnable.
     */
    private static boolean mIsInitOK = false;
    private static Activity mActivity = null;
    private static Application mApplication = null;


    /**
     *  广告参数
     * @param cfg  json，键见 KLConst；为空时从 AndroidManifest.xml 的 meta-data 读取
     */
    public static void  InitAdData(String cfg){

        // The cast at the ResizeLayout step requires currentActivity to be an AppActivity;
        // otherwise the exception is caught below and no placement is initialized.
        mApplication = GlobalVariables.application;
        mActivity = GlobalVariables.currentActivity;


        try {

            JSONObject jsonObj = null;
            // When cfg is non-empty, the JSON fully replaces the manifest values, and a missing
            // key becomes "" through optString, which also overwrites the "227" default of
            // ad_app_id.
            if(cfg != null && !cfg.isEmpty()){
                jsonObj = new JSONObject(cfg);
                KLCfg.ad_app_id = jsonObj.optString(KLConst.APPID);
                KLCfg.ad_app_key = jsonObj.optString(KLConst.APPKEY);
                KLCfg.ad_splash_mid = jsonObj.optString(KLConst.SPLASHID);
                KLCfg.ad_video_mid = jsonObj.optString(KLConst.VIDEOID);
                KLCfg.ad_banner_mid = jsonObj.optString(KLConst.BANNERID);
            }else {
                KLCfg.ad_app_id = getMetaData(KLConst.APPID);
                KLCfg.ad_app_key = getMetaData(KLConst.APPKEY);
                KLCfg.ad_splash_mid = getMetaData(KLConst.SPLASHID);
                KLCfg.ad_video_mid = getMetaData(KLConst.VIDEOID);
                KLCfg.ad_banner_mid = getMetaData(KLConst.BANNERID);
            }

            ResizeLayout mframeLayout = ((AppActivity)mActivity).getMframeLayout();
            KLSplashAd.getInstance().initSplashAd(KLCfg.ad_splash_mid, mActivity , mframeLayout);
            KLRewardAd.getInstance().initRewardAd(KLCfg.ad_video_mid, mActivity);
            // The active ad reuses the rewarded video placement id.
            KLActiveAd.getInstance().initActiveAd(KLCfg.ad_video_mid, mActivity);
            KLBannerAd.getInstance().initBannerAd(KLCfg.ad_banner_mid, mActivity, mframeLayout);

        }catch (Exception e){
            // A malformed JSON or a failed cast ends up here, and any KLCfg fields assigned before
            // the failure keep their new values.
            e.printStackTrace();
        }


    }

    /**
     * Rebinds a single placement to a new id and leaves the others alone; it uses the activity
     * captured by InitAdData.
     */
    public static void SetKLParamWithType(KLConst.PType type, String adid) {

        ResizeLayout mframeLayout = ((AppActivity)mActivity).getMframeLayout();
        switch (type){
            case SPLASH:
                KLSplashAd.getInstance().initSplashAd(adid, mActivity , mframeLayout);
                break;
            case VIDEO:
                KLRewardAd.getInstance().initRewardAd(adid, mActivity);
                break;
            case BANNER:
                KLBannerAd.getInstance().initBannerAd(adid, mActivity, mframeLayout);
                break;
            case ACTIVE:
                KLActiveAd.getInstance().initActiveAd(adid, mActivity);
                break;

        }

    }

    public static void InitKLAd(String cfg){
        // Posted to the UI thread; a runnable that arrives after the first successful init returns
        // immediately.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                __initKLAd(cfg);
            }
        });
    }

    private static void __initKLAd(String cfg){
        if(mIsInitOK){
            return;
        }
        // Debug logging is turned on before ATSDK.init, so it already applies to the init call.
        if(mIsAdDebug){
            SetDebugAd();
        }

        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
        ATSDK.setPersonalizedAdStatus(1);
        ATSDK.init(mApplication, KLCfg.ad_app_id, KLCfg.ad_app_key );
        // Set as soon as ATSDK.init returns, so IsInitOK reports that init was called, not that
        // any SDK callback arrived.
        mIsInitOK = true;
    }



    public static  boolean IsInitOK(){
        KLLog.print("广告初始化结果",mIsInitOK);
        return mIsInitOK;
    }


    /**
     * Reflects only the rewarded placement; the active placement's readiness is not checked here.
     */
    public static boolean  HasVedioAd(){
        return KLRewardAd.getInstance().isAdReady();
    }

    public static void ShowVideoAd(String json, boolean isHeng){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // A missing user id falls back to KLCfg.no_login_userid, which is "0".
                    String userId = jsonObj.optString(KLConst.USER_KEY,KLCfg.no_login_userid);
                    String scenario = jsonObj.optString(KLConst.SCENARIO);
                    // An absent scenario key yields "" and selects the plain show without a
                    // scenario.
                    if(scenario.isEmpty()){
                        KLRewardAd.getInstance().showVideoAd(userId, isHeng);
                    }else {
                        KLRewardAd.getInstance().showVideoAdWithScenario(userId, scenario, isHeng);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public static void showActiveVedioAd(String json){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    JSONObject jsonObj = new JSONObject(json);
                    String userId = jsonObj.optString(KLConst.USER_KEY,KLCfg.no_login_userid);
                    // scenario and active_data become "" when absent, and they are passed in the
                    // opposite order to the method's parameters (customData before sceneId).
                    String scenario = jsonObj.optString(KLConst.SCENARIO);
                    String active_data = jsonObj.optString(KLConst.ACTIVE_DATA);
                    KLActiveAd.getInstance().showActiveVideoAd(userId, active_data, scenario);
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static void loadActiveVedioAd(String json){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    JSONObject jsonObj = new JSONObject(json);
                    String userId = jsonObj.optString(KLConst.USER_KEY,KLCfg.no_login_userid);
                    String active_data = jsonObj.optString(KLConst.ACTIVE_DATA,"");
                    // Preload only: autoPlay false means a finished load is not shown
                    // automatically.
                    KLActiveAd.getInstance().loadVideoAd(userId, active_data, false);

                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static void LoadVideoAd(String json){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                __loadVideoAd(json);
            }
        });
    }

    private static void __loadVideoAd(String json){
        try {
            JSONObject jsonObj = new JSONObject(json);
            String userId = jsonObj.optString(KLConst.USER_KEY,KLCfg.no_login_userid);
            KLRewardAd.getInstance().loadVideoAd(userId, false);
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void ShowSplashAd(String cfg){
        KLLog.print("java 开屏广告",cfg);
        // InitKLAd posts its runnable before this one, and runOnUiThread either runs both at once
        // on the UI thread or queues them in order, so SDK init always precedes the splash show.
        InitKLAd("");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                __showSplashAd(cfg);
            }
        });
    }

    private static void __showSplashAd(String cfg){
        try {
            KLSplashAd.getInstance().showSplashAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public  static void  ShowBannerAd(final String json,final int width, final float posX , final float posY) {
        KLLog.print("ShowBannerAd", width, posX, posY);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty string selects the banner without a scenario; otherwise the string is
                // passed as the scenario name.
                if(json.isEmpty()){
                    KLBannerAd.getInstance().showBannerAd(width, posX, posY);
                }else{
                   KLBannerAd.getInstance().showBannerAdWithID(json, width, posX, posY);
                }
            }
        });
    }

    public  static void  RemoveBannerAd(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KLBannerAd.getInstance().removeBannerAd();
            }
        });
    }

    public static void SetBannerPos(final int width, final float posX, final float posY){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KLBannerAd.getInstance().updateBannerPos(width, posX, posY);
            }
        });
    }

    // 测试广告状态
    public static void  SetDebugAd(){
        KLLog.print("测试服广告");
        ATSDK.setNetworkLogDebug(true);
    }


    /**
     * Returns "" when the key is absent or anything fails. An absent key is logged as an error, also
     * when the manifest has no meta-data at all.
     */
    private static String getMetaData(String key){
        String value = "";
        try{
            // Depends on mActivity, which InitAdData assigns just before the manifest lookups.
            PackageManager packageManager = mActivity.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;

            if (bundle != null) {
                value = bundle.getString(key,"");
            }
            if(value.length() == 0 ){
                KLLog.error("报错 请 AndroidManifest.xml 设置", key, "值");
            }
        }catch (Exception e){

        }
        return value;
    }

    /**
     * Holds the current ad settings; no_login_userid is the user id sent when a request JSON has
     * none.
     */
    private static class KLCfg{
        public static String ad_banner_mid = "";
        public static String ad_splash_mid = "";
        public static String ad_video_mid = "";
        public static String ad_app_key = "";
        public static String ad_app_id = "227";
        public static String proj_app_key = "";
        public static String proj_app_id = "";
        public static String no_login_userid = "0";

    }


    /**
     * The splash, rewarded and banner statistics handles all receive the same value, while the
     * active ad is registered separately through tmpRegisterActiveCF.
     */
    public static void  tmpRegisterStatisticsCF(int f){
        KLSplashAd.getInstance().tmpRegisterStatisticsCF(f);
        KLRewardAd.getInstance().tmpRegisterStatisticsCF(f);
        KLBannerAd.getInstance().tmpRegisterStatisticsCF(f);
    }

    public static void  tmpRegisterBannerADCF(int f){
        KLBannerAd.getInstance().tmpRegisterBannerADCF(f);
    }

    public static void tmpRegisterActiveCF(int f) {
        KLActiveAd.getInstance().tmpRegisterStatisticsCF(f);
    }


}
