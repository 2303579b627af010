/*
 * Wraps one rewarded video placement as a singleton and reports each ad lifecycle event as a fixed
 * string through SplashADInterface.postMsgToLua, using the handle stored by
 * tmpRegisterStatisticsCF. initActiveAd must run first because it supplies the activity and
 * placement id, while the ATRewardVideoAd itself is created lazily by init() on the first load or
 * show. showActiveVideoAd shows a cached ad at once, or else loads with auto-play so the loaded
 * callback shows it. loadVideoAd with autoPlay false only preloads, and a new placement id drops
 * the ad object so the next call rebuilds it.
 */
package com.sybelix.xsdk.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.sybelix.xsdk.SplashADInterface;

import java.util.HashMap;
import java.util.Map;

public class KLActiveAd {


    /**
     * Null until init() builds it, and set back to null by initActiveAd whenever the placement id
     * changes.
     */
    private ATRewardVideoAd rewardVideoAd = null;
    private Activity mActivity = null;
    /**
     * Starts as "", so the first non-empty id is always accepted; after that, a repeat call with
     * the same id keeps the existing ad object.
     */
    private String mVideoId = "";
    private String mScenarioId = "";
    /**
     * Read by onRewardedVideoAdLoaded; each show or load call overwrites it, so the most recent
     * call decides whether a finished load is shown.
     */
    private boolean isAutoPlay = false;


    /**
     * Double-checked locking; volatile keeps another thread from seeing a partly constructed
     * instance.
     */
    private static volatile KLActiveAd __inst = null;
    public static  KLActiveAd getInstance(){
        if(__inst == null){
            synchronized (KLActiveAd.class){
                if(__inst == null){
                    __inst = new KLActiveAd();
                }
            }
        }
        return __inst;
    }


    public void initActiveAd(String videoId, Activity act){
        if(videoId== null || videoId.isEmpty()){
            return;
        }
        // A repeat id returns before mActivity is updated, so passing a new activity with the same
        // id keeps the old activity.
        if(mVideoId.equals(videoId)){
            return;
        }
        mActivity = act;
        mVideoId = videoId;
        rewardVideoAd = null;
    }

    /**
     * Does nothing once the ad exists; it relies on initActiveAd having set mActivity and mVideoId
     * first.
     */
    private void init() {
        if(rewardVideoAd != null){
            return;
        }
        rewardVideoAd = new ATRewardVideoAd(mActivity, mVideoId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                KLLog.print("Active onRewardedVideoAdLoaded");
                SplashADInterface.postMsgToLua(_statisticsCF, "videoad_adloaded");
                // With auto-play on, a completed load is shown immediately; __showVideo checks
                // readiness again before showing.
                if (isAutoPlay) {
                    __showVideo();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                KLLog.print("Active onRewardedVideoAdFailed error:" + adError.getFullErrorInfo());
                SplashADInterface.postMsgToLua(_statisticsCF, "videoad_adloaded_error");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                KLLog.print("Active onRewardedVideoAdPlayStart:\n" + atAdInfo.toString());
                SplashADInterface.postMsgToLua(_statisticsCF, "videoad_adshow");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                KLLog.print("Active onRewardedVideoAdPlayEnd:\n" + atAdInfo.toString());
                SplashADInterface.postMsgToLua(_statisticsCF, "videoad_adcomplete");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                KLLog.print("Active onRewardedVideoAdPlayFailed:\n" + atAdInfo.toString());
                SplashADInterface.postMsgToLua(_statisticsCF, "videoad_adshow_error");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                KLLog.print("Active onRewardedVideoAdClosed:\n" + atAdInfo.toString());
                SplashADInterface.postMsgToLua(_statisticsCF, "videoad_adclose");
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                KLLog.print("Active onRewardedVideoAdPlayClicked:\n" + atAdInfo.toString());
                SplashADInterface.postMsgToLua(_statisticsCF, "videoad_adclicked");
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                KLLog.print("Active onReward:\n" + atAdInfo.toString());
                SplashADInterface.postMsgToLua(_statisticsCF, "videoad_adreward");
            }
        });


        // Download and ad-source status events are accepted but ignored, since both listeners have
        // empty bodies.
        rewardVideoAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadUpdate(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadPause(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadFinish(ATAdInfo atAdInfo, long l, String s, String s1) {

            }

            @Override
            public void onDownloadFail(ATAdInfo atAdInfo, long l, long l1, String s, String s1) {

            }

            @Override
            public void onInstalled(ATAdInfo atAdInfo, String s, String s1) {

            }
        });

        rewardVideoAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {

            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {

            }
        });
    }

    /**
     * userID and customData only matter when no cached ad is ready and a load is needed; sceneId
     * is stored for the show call.
     */
    public void showActiveVideoAd(String userID,String customData,String sceneId) {

        KLLog.print("showActiveVideoAd",userID,sceneId,customData);

        init();

        // Cleared before the cache check, so if a cached ad is shown here, a load that finishes
        // later will not show a second ad.
        isAutoPlay = false;
        mScenarioId = sceneId;
        if( isAdReady()){
            KLLog.print("showActiveVideoAd load cache");
            __showVideo();
            return;
        }
        // autoPlay true means onRewardedVideoAdLoaded will call __showVideo with the mScenarioId
        // stored above.
        loadVideoAd(userID, customData, true);

    }

    /**
     * Returns true only when an ad was ready and show was called; mScenarioId is "" until a
     * showActiveVideoAd call sets it.
     */
    private boolean __showVideo(){

        if( isAdReady()){
            ATRewardVideoAd.entryAdScenario(mVideoId,mScenarioId);
            rewardVideoAd.show(mActivity , mScenarioId);
            return true;
        }
        return false;
    }

    public void loadVideoAd(String userID,String customData, boolean autoPlay){
        init();
        isAutoPlay = autoPlay;
        // The SDK receives the user id and custom data as local extras before each load; a null
        // argument is stored as a null map value.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userID);
        map.put("user_custom_data", customData);
        rewardVideoAd.setLocalExtra(map);
        rewardVideoAd.load();
    }



    /**
     * Covers calls made before init() has created the ad object.
     */
    private boolean isAdReady() {
        if(rewardVideoAd == null){
            return false;
        }
        return rewardVideoAd.isAdReady();
    }

    /**
     * Static and -1 until registered; every listener callback reads it at the moment the event
     * fires.
     */
    private static int _statisticsCF = -1;
    public  void tmpRegisterStatisticsCF(int f){
        _statisticsCF = f;
    }



}
