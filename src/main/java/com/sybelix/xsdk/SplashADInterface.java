/*
 * Connects a Cocos2d-x Lua game to an ad layer reached through KLAd. Lua calls these static
 * methods to register callback handles, set ad ids and show splash, video and banner ads, and most
 * requests go to KLAd as JSON strings. Results come back through the on... methods, which switch
 * to the GL thread via AppActivity.runOnGLThread and call the stored Lua function; most of them
 * then release it and reset the handle to -1, so each registration fires once. init must run
 * first, because most entry points return quietly until it has stored the activity, context and
 * root layout. A video reward is held in static fields until onResume passes it to Lua.
 */
package com.sybelix.xsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sybelix.xsdk.topon.KLAd;
import com.sybelix.xsdk.topon.KLConst;
import com.sybelix.xsdk.topon.KLLog;
import com.umeng.ut.device.UTDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.ResizeLayout;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashADInterface {
    private static final String TAG = "xsdk.splashad";

    /**
     * Set by onStop and cleared by resetSplashState, the delayed splash task in onResume and
     * reward delivery; together with mAdLayout it tells onResume that the app is returning from a
     * splash ad.
     */
    private static boolean hasCallStop = false;
    private static boolean isHaveOnlineAD = false;
    /**
     * Stored by openSplashAd and openVedioAd, but the ad requests below send m_realUserId, not
     * this, in their JSON.
     */
    private static String m_userId = "";
    public static Map<String, String> channelMap = null;
    private static Activity mActivity;
    private static Context myContext;
    private static String m_deviceId = "";
    /**
     * Stays "0" until setADGameUserId runs; every video request sends it under KLConst.USER_KEY.
     */
    public static String m_realUserId = "0";
    /**
     * Display density taken in init, e.g. 3.0 on a 480 dpi screen.
     */
    private static float toDpScale = 0;

    /**
     * Pending reward: the flag and the message are set together in onVedioAdReward and cleared
     * together once Lua has received the message.
     */
    private static boolean  isFountUncompMsg = false;
    private static String uncompMsg = "";

    private static FrameLayout mBannerLayout;
    /**
     * Only onResume reads this; it removes the layout from sRootLayout and sets the field to null.
     */
    private static FrameLayout mAdLayout;
    private static ResizeLayout sRootLayout = null;

    /**
     * Lua function handles from Cocos2dxLuaJavaBridge; -1 means no function is registered or the
     * last one has already been used and released.
     */
    private static int _splashAdCallbackFunction = -1;
    private static int _vedioAdCallbackFunction = -1;
    private static int _vedioAdLimitedCallbackFunction = -1;
    private static int _vedioAdLoadSuccessCF = -1;

    private static int _bannerStateCF = -1;
    private static int _interstitialStateCF = -1;
    private static int _statisticsCF = -1;

    /**
     * Raw pixel size of the default display at init time, read through the older
     * getWidth/getHeight calls.
     */
    private static int m_width;
    private static int m_height;

    /**
     * True only once init has stored all three references; sRootLayout can still be null if the
     * activity has no frame layout.
     */
    private static boolean __isInit(){
        if(mActivity != null && myContext != null && sRootLayout != null){
            return true;
        }
        return false;
    }

    /**
     * Must run before the other methods. The activity must be an AppActivity, or the cast below
     * throws ClassCastException.
     */
    public static void init(Activity pActivity) {
        mActivity = pActivity;
        myContext = pActivity;
        sRootLayout = ((AppActivity)pActivity).getMframeLayout();

        WindowManager wm = (WindowManager) SplashADInterface.mActivity.getSystemService(Context.WINDOW_SERVICE);
        m_width = wm.getDefaultDisplay().getWidth();
        m_height = wm.getDefaultDisplay().getHeight();
        Resources resources = myContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        toDpScale = dm.density;
        // Each init call replaces the map, so any entries added after an earlier init are lost.
        channelMap = new HashMap<>();
        channelMap.put("channelId", "official");
        channelMap.put("channelType", "yijiqudao");
    }

    public static void setDebugServerEnabled(boolean isAndroidTestApp) {
        if (!__isInit()) {
            return;
        }
    }

    /**
     * 检查并请求权限
     */
    public static void checkAndRequestPermission () {
        if (!__isInit()) {
            return;
        }
        // Runtime permissions exist only from API 23; on older versions they are granted at
        // install time and nothing is requested.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<String>();
            if (mActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (mActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // The dialog is shown only when at least one permission is missing; the activity
            // receives request code 0x400 (1024) in onRequestPermissionsResult.
            if (permissionList.size() != 0) {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                mActivity.requestPermissions(permissions,0x400);
            }
        }
    }

    /**
     * All four arguments are ignored; KLAd is always started with an empty string.
     */
    public static void registerSplashAD(String oemChannelId, String midAdId, String umengProduct, String umengAppKey) {
        KLAd.InitKLAd("");

    }

    /**
     *  "appid","hashkey"
     * @param userIds
     */
    public static void initAdConfiguration(String userIds) throws JSONException {
        // Null or empty input returns without error. Otherwise getString throws JSONException when
        // a key is missing, e.g. {"appid":"a"} fails on "hashkey". The values are read and then
        // dropped.
        if(TextUtils.isEmpty(userIds)){
            return;
        }
        JSONObject config = new JSONObject(userIds);
        config.getString("appid");
        config.getString("hashkey");
    }

    public static void setADGameUserId(String gameUserId) {
        m_realUserId = gameUserId;
        return;
    }

    /**
     * Tries three sources in turn: DeviceInfo, then the OpenUDID, then UTDevice for the global
     * application. The literal "null|null|null" is treated like an empty result. Concatenating
     * with "" turns a null id into the string "null".
     */
    private static  String getDeviceID(){
        m_deviceId = DeviceInfo.getDeviceId();
        if(TextUtils.isEmpty(m_deviceId)){
            m_deviceId =  NativeInterface.getOpenUDID();
        }
        if(TextUtils.isEmpty(m_deviceId) || "null|null|null".equals(m_deviceId)){
            m_deviceId = UTDevice.getUtdid(GlobalVariables.application);
        }
        return ("" + m_deviceId);
    }
    /**
     * what = 1 makes mHandler call showSplashAd on its own looper thread instead of the caller's
     * thread.
     */
    public static void openSplashAd(String userId) {
        Message msg = new Message();
        msg.what = 1;
        m_userId = userId;
        mHandler.sendMessage(msg);
    }

    /**
     * The handle is used once by onSplashAdFinish, which then releases it and resets it to -1.
     */
    public static void splashAdFinish(int cb) {
        _splashAdCallbackFunction = cb;
        return;
    }

    public static void onSplashAdFinish(String msg) {
        // Waits 500 ms, then calls Lua on the GL thread, because Lua functions must run on the GL
        // thread. Without an activity from init there is no GL thread, and nothing is called.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SplashADInterface.mActivity == null) {
                    return;
                }
                ((AppActivity) SplashADInterface.mActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // If no handle is set, the message is dropped; of two finishes in a row,
                        // only the first reaches Lua.
                        if (_splashAdCallbackFunction != -1) {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_splashAdCallbackFunction, msg);
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(_splashAdCallbackFunction);
                            _splashAdCallbackFunction = -1;
                        }
                    }
                });
            }
        }, 500);

    }

    /**
     * what = 2 makes mHandler call showVedioAd.
     */
    public static void openVedioAd(String userId){
        Message msg = new Message();
        msg.what = 2;
        m_userId = userId;
        mHandler.sendMessage(msg);
    }

    /**
     * Stops the next onResume from taking a stored mAdLayout as a finished splash.
     */
    public static void resetSplashState(){
        hasCallStop = false;
    }


    public static void showSplashAd() throws JSONException {
        Log.i(TAG, "进入闪屏广告");
        if (!__isInit()) {
            // When init set the activity but not the layout, Lua is still told the splash ended
            // with "1", so a caller waiting on the splash callback is not left hanging.
            onSplashAdFinish("1");
            return;
        }
        // Only reached after init; KLAd gets an empty string as its parameter.
        KLAd.ShowSplashAd("");

    }

    public static boolean hasVedioAd(){
        return KLAd.HasVedioAd();
    }

    public static void loadVedioAdSuccessCF(int cb) {
        _vedioAdLoadSuccessCF = cb;
        return;
    }

    /**
     * Requires init, because mActivity is cast and used with no null check. The load-success
     * handle is released after its first call.
     */
    public static void onVedioAdLoadSuccess(String message) {
        ((AppActivity)mActivity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (_vedioAdLoadSuccessCF != -1) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_vedioAdLoadSuccessCF, message);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(_vedioAdLoadSuccessCF);
                    _vedioAdLoadSuccessCF = -1;
                }
            }
        });
    }



    /**
     * Sends {USER_KEY: m_realUserId}; after setADGameUserId("42"), for example, the JSON carries
     * "42". Nothing is loaded before init.
     */
    public static void loadVedioAd() throws JSONException {
        Log.i(TAG, "进入视频广告");
        if (!__isInit()) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put(KLConst.USER_KEY, m_realUserId);
            KLAd.LoadVideoAd(data.toString());
        } catch(JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The second argument false marks this as not an online ad; showOnlineVedioAd passes true.
     * Neither method checks init.
     */
    public static void showVedioAd(){
        try {
            JSONObject data = new JSONObject();
            data.put(KLConst.USER_KEY, m_realUserId);
            KLAd.ShowVideoAd(data.toString(), false);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showOnlineVedioAd() throws JSONException {
        Log.i(TAG, "播入在线视频广告");
        try {
            JSONObject data = new JSONObject();
            data.put(KLConst.USER_KEY, m_realUserId);
            KLAd.ShowVideoAd(data.toString(), true);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same JSON as showVedioAd plus the scenario, and the caller picks the online flag.
     */
    public static void showVedioAdWithScenario(String scenario, boolean isOnlineAD) {
        try {
            JSONObject data = new JSONObject();
            data.put(KLConst.USER_KEY, m_realUserId);
            data.put(KLConst.SCENARIO, scenario);
            KLAd.ShowVideoAd(data.toString(), isOnlineAD);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The handle is called and released by onResume when a pending reward is delivered.
     */
    public static void vedioAdReward(int cb) {
        _vedioAdCallbackFunction = cb;
        return;
    }

    // Reward message is kept until onResume delivers it to Lua
    public static void onVedioAdReward(String msg) {
        // A second reward before the next resume overwrites the first message.
        isFountUncompMsg = true;
        uncompMsg = msg;
    }

    public static void vedioAdLimited(int cb) {
        _vedioAdLimitedCallbackFunction = cb;
        return;
    }


    /**
     * Called only from inside this class; it follows the same one-shot pattern as
     * onVedioAdLoadSuccess.
     */
    private static void onVedioAdLimited(String message) {
        ((AppActivity)mActivity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (_vedioAdLimitedCallbackFunction != -1) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_vedioAdLimitedCallbackFunction, message);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(_vedioAdLimitedCallbackFunction);
                    _vedioAdLimitedCallbackFunction = -1;
                }
            }
        });
    }

    public static void onStop() {
        Log.v(TAG, "onStop-----");
        if (!__isInit()) {
            return;
        }
        // Before init this stays false, so onResume will not close a splash.
        hasCallStop = true;

    }

    public static void setIsHaveOnlineAD(boolean havedOnlineAD) {
        isHaveOnlineAD = havedOnlineAD;
    }

    /**
     * Schedules two separate 500 ms tasks: one for closing the splash and one for delivering a
     * reward.
     */
    public static void onResume() {
        Log.v(TAG, "onResume-----");
        if (!__isInit()) {
            return;
        }
        // Both an ad layout and an earlier onStop are needed. onSplashAdFinish adds its own 500 ms
        // delay, so Lua hears "1" about a second after resume.
        if(mAdLayout != null && hasCallStop) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sRootLayout.removeView(mAdLayout);

                    mAdLayout = null;
                    ((AppActivity) mActivity).runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            onSplashAdFinish("1");
                        }
                    });
                    hasCallStop = false;
                }
            }, 500);
        }
        // The pending state is cleared only when a reward handle exists; without one, the message
        // stays stored and a later resume tries again.
        if(isFountUncompMsg && (!"".equals(uncompMsg))){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((AppActivity) mActivity).runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (_vedioAdCallbackFunction != -1) {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_vedioAdCallbackFunction, uncompMsg);
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(_vedioAdCallbackFunction);
                                _vedioAdCallbackFunction = -1;
                                isFountUncompMsg = false;
                                uncompMsg = "";
                                hasCallStop = false;
                            }
                        }
                    });
                }
            }, 500);
        }
    }

    /**
     * Releases the previous handle before storing the new one, so the bridge holds only one
     * interstitial function.
     */
    public static void registerInterstitalADCF(int cb) {
        if (_interstitialStateCF != -1) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(_interstitialStateCF);
        }
        _interstitialStateCF = cb;
        return;
    }

    public static void registerBannerADCF(int cb) {
        if (_bannerStateCF != -1) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(_bannerStateCF);
        }
        _bannerStateCF = cb;

        // The same handle also goes to KLAd, which reports banner state with it.
        KLAd.tmpRegisterBannerADCF(cb);
    }

    public static void setBannerAdMid(String adId) {
    }

    public static void setBannerPos(String gid, String adId, String bottomSize, String topSize) {
    }

    /**
     * Height offset = position × parseFloat(adid); e.g. position 100 and adid "0.5" give 50. A bad
     * number is caught and no banner is shown.
     */
    public static void showBannerAD(int position, int screeheight, String horizontal, String style, String adid, String showPara) {
        try {
            int delHei =(int) (position * Float.parseFloat(adid));
            showBannerADTopOn("", delHei, horizontal, style);
        } catch(Exception e) {
        }

    }

    public static void showBannerAdWithScenario(String scenario, int position, int screeheight, String horizontal, String style, String adid, String showPara) {
        try {
            Log.d(TAG, "scenario is" + scenario);
            int delHei =(int) (position * Float.parseFloat(adid));
            showBannerADTopOn(scenario, delHei, horizontal, style);
        } catch(Exception e) {
        }

    }
    /**
     * horizontal and style are parsed as floats, e.g. "0.5" becomes 0.5f; a parse failure skips
     * the banner without notice.
     */
    private static void showBannerADTopOn(String scenario, int width, String horizontal, String style) {
        try {
            KLAd.ShowBannerAd(scenario, width, Float.parseFloat(horizontal), Float.parseFloat(style));
        } catch(Exception e) {
        }

    }

    private static void setBannerPosTopOn(int position, String horizontal, String style) {
        try {
            KLAd.SetBannerPos(position, Float.parseFloat(horizontal), Float.parseFloat(style));
        } catch(Exception e) {
        }
    }

    public static void removeBanner() {
        KLAd.RemoveBannerAd();
    }

    public static void setInterstitialAdMid(String adid) {
    }

    public static void showInterstitialAD(int width, int height) {
    }

    public static void setSplashAdMId(String adid) {
    }

    public static void setVedioAdMid(String adid) {
    }

    public static void setADCount(int splashCount, int interstitialCount, int bannerCount, int interstatialLimitedCount) {
    }

    public static void setVideoLoadType(int type) {
    }


    /**
     * Packs the five ids into one JSON object for KLAd.InitAdData; any exception is swallowed, and
     * the data is not sent.
     */
    public static void setToponParam(String appkey, String appid, String splashid, String vedioid, String banner) {
        try {
            JSONObject data = new JSONObject();
            data.put(KLConst.APPKEY, appkey);
            data.put(KLConst.APPID, appid);
            data.put(KLConst.SPLASHID, splashid);
            data.put(KLConst.VIDEOID, vedioid);
            data.put(KLConst.BANNERID, banner);
            KLAd.InitAdData(data.toString());
        } catch(Exception e) {
        }
    }

    //恢复使用预置的参数
    public static void resetToponParam() {
        KLAd.InitAdData("");
    }

    /**
     * Each typed setter changes one id kind through KLConst.PType without resending the others.
     */
    public static void setToponSplashid(String spid) {
        KLAd.SetKLParamWithType(KLConst.PType.SPLASH, spid);
    }

    public static void setToponVedioid(String videoid) {
        KLAd.SetKLParamWithType(KLConst.PType.VIDEO, videoid);
    }

    public static void setToponBannerid(String banner) {
        KLAd.SetKLParamWithType(KLConst.PType.BANNER, banner);
    }

    public static void setToponActiveid(String activeid) {
        KLAd.SetKLParamWithType(KLConst.PType.ACTIVE, activeid);
    }

    /**
     * Unlike the one-shot callbacks, this does not release callFun, so the caller keeps ownership
     * and may post more than once.
     */
    public static void postMsgToLua(final int callFun, final String msg) {
        ((AppActivity)mActivity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                KLLog.print("postMsgToLua" + msg);
                if (callFun != -1) {
                    KLLog.print("postMsgToLua call" + msg);
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callFun, msg);
                }
            }
        });
    }

    /**
     * Releases the old statistics handle, stores the new one and passes it to KLAd.
     */
    public static void registerStatisticsCF(int cb) {
        if (_statisticsCF != -1) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(_statisticsCF);
        }
        _statisticsCF = cb;
        KLAd.tmpRegisterStatisticsCF(cb);
    }

    /**
     * This handle is passed straight to KLAd and is neither stored nor released here.
     */
    public static void registerActiveStatisticsCF(int cb) {
        KLAd.tmpRegisterActiveCF(cb);
    }

    /**
     * params go to KLAd unchanged; an exception is printed and not rethrown.
     */
    public static void showActiveVedioAd(String params){
        try {
            KLAd.showActiveVedioAd(params);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void loadActiveVedioAd(String params){
        try {
            KLAd.loadActiveVedioAd(params);
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns early when either argument is empty; with both present nothing further happens.
     */
    public  static void statUserClick(String bannerNo, String blocksName) {
        if(TextUtils.isEmpty(bannerNo)) {
            return;
        }
        if(TextUtils.isEmpty(blocksName)) {
            return;
        }
    }

    /**
     * Created during static initialization, so it uses the looper of the thread that first loads
     * this class. what 1 shows the splash and what 2 shows a video; other codes are ignored.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    showSplashAd();
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            } else if(msg.what == 2) {
                showVedioAd();
            }
        }
    };
}
