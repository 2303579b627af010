/*
 * Wraps one shared rewarded-video ad from the AnyThink SDK and reports its lifecycle to Lua game
 * code through SplashADInterface. initRewardAd must run first to store the activity and placement
 * id. The ad object and its listeners are built lazily on the first show or load and then reused.
 * A show call plays a ready ad at once, or starts a load with auto-play so that the loaded
 * callback plays it. Each event string gets an "onlinevideoad_" or "videoad_" prefix chosen by the
 * latest show call's flag, and is posted with the id registered through tmpRegisterStatisticsCF.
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

public class KLRewardAd {

    /**
     * volatile is needed by the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile KLRewardAd __inst = null;
    /**
     * Static statistics id sent with every event. It stays -1 until tmpRegisterStatisticsCF is
     * called.
     */
    private static int _statisticsCF = -1;
    private ATRewardVideoAd rewardVideoAd = null;
    private Activity mActivity = null;
    private String mVideoId = "";
    private String mScenarioId = "";
    /**
     * Picks the event prefix. Only show calls set it, so a plain loadVideoAd keeps the value of
     * the last show, or true before any show.
     */
    private boolean isOnlineAd = true;
    /**
     * When true, the next loaded callback plays the ad at once.
     */
    private boolean isAutoPlay = false;

    public static KLRewardAd getInstance() {
        if(__inst==null){
            synchronized (KLRewardAd.class) {
                if(__inst== null) {
                    __inst = new KLRewardAd();
                }
            }
        }
        return __inst;
    }

    public KLRewardAd() {}

    /**
     * Must be called before the first show or load, because init builds the ad from these values
     * only once. After that, a new id changes only the id passed to entryAdScenario, not the ad
     * object.
     */
    public void initRewardAd(String videoId, Activity act) {
        mActivity = act;
        mVideoId = videoId;
    }

    private void init() {
        // Repeat calls keep the existing ad, so listeners are registered once.
        if (rewardVideoAd != null) return;
        rewardVideoAd = new ATRewardVideoAd(mActivity, mVideoId);

        rewardVideoAd.setAdListener(new ATRewardVideoListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                KLLog.print("onRewardedVideoAdLoaded");
                if (isOnlineAd) {
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "onlinevideoad_adcached");
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "onlinevideoad_adloaded");
                    SplashADInterface.onVedioAdLoadSuccess("success");
                }else{
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "videoad_adcached");
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "videoad_adloaded");
                    SplashADInterface.onVedioAdLoadSuccess("success");
                }
                // This is how a show request made while no ad was ready finally plays, using the
                // scenario stored by showVideoAdWithScenario.
                if (isAutoPlay) {
                    __showVideo();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                KLLog.print("onRewardedVideoAdFailed error:" + errorCode.getFullErrorInfo());
                if (isOnlineAd) {
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "onlinevideoad_noad_"+errorCode.getFullErrorInfo());
                    SplashADInterface.onVedioAdLoadSuccess("fail");
                }else{
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "videoad_noad_" + errorCode.getFullErrorInfo());
                    SplashADInterface.onVedioAdLoadSuccess("fail");
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                KLLog.print("onRewardedVideoAdPlayStart:\n" + entity.toString());
                if (isOnlineAd) {
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "onlinevideoad_adshow");
                }else{
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "videoad_adshow");
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                KLLog.print("onRewardedVideoAdPlayEnd:\n" + entity.toString());
                if (isOnlineAd) {
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "onlinevideoad_adcomplete");
                }else{
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "videoad_adcomplete");
                }
            }

            // A playback failure is reported with the same noad_ event and "fail" result as a load
            // failure.
            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                KLLog.print("onRewardedVideoAdPlayFailed:\n" + entity.toString());
                if (isOnlineAd) {
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "onlinevideoad_noad_" + errorCode.getFullErrorInfo());
                    SplashADInterface.onVedioAdLoadSuccess("fail");
                }else{
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "videoad_noad_" + errorCode.getFullErrorInfo());
                    SplashADInterface.onVedioAdLoadSuccess("fail");
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                KLLog.print("onRewardedVideoAdClosed:\n" + entity.toString());
                if (isOnlineAd) {
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "onlinevideoad_adclose");
                }else{
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "videoad_adclose");
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                KLLog.print("onRewardedVideoAdPlayClicked:\n" + entity.toString());
                if (isOnlineAd) {
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "onlinevideoad_adclicked");
                }else{
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "videoad_adclicked");
                }
            }

            @Override
            public void onReward(ATAdInfo entity) {
                KLLog.print("onReward:\n" + entity.toString());
                if (isOnlineAd) {
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "onlinevideoad_adreward");
                    SplashADInterface.onVedioAdReward("1");
                }else{
                    SplashADInterface.postMsgToLua(KLRewardAd._statisticsCF, "videoad_adreward");
                    SplashADInterface.onVedioAdReward("1");
                }
            }

        });

        // Download and ad-source callbacks have empty bodies, so these events produce no log or
        // Lua message.
        rewardVideoAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(ATAdInfo entity, String fileName, String appName) {

            }
        });

        rewardVideoAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo entity) {
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo entity) {
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo entity, AdError errorCode) {
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo entity) {
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo entity) {
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo entity, AdError errorCode) {
            }
        });
    }

    /**
     * Same as the scenario version with an empty scenario id.
     */
    public void showVideoAd(String user_id,boolean isOnline_) {
        showVideoAdWithScenario(user_id,"",isOnline_);
    }
    /**
     * init must come first, since __showVideo reads rewardVideoAd through isAdReady. The flags and
     * scenario are stored before showing so that the callbacks and a later auto-play use this
     * call's values.
     */
    public void showVideoAdWithScenario(String user_id,String scenarioId,boolean isOnline_) {
        //是否是激励广告的联网接口，true 是 ，false 不是
        this.init();
        this.isOnlineAd = isOnline_;
        // Cleared so that a pending auto-play from an earlier call cannot play again after this
        // call shows a ready ad. If no ad is ready, loadVideoAd below sets it back to true.
        this.isAutoPlay = false;
        this.mScenarioId = scenarioId;

        if (__showVideo()) {
            return;
        }

        // No ad is ready: load with auto-play, and onRewardedVideoAdLoaded then calls __showVideo.
        loadVideoAd(user_id, true);
    }

    /**
     * Returns true only when an ad was ready and show was called. It is also called from the
     * loaded callback for auto-play.
     */
    private boolean __showVideo()
    {
        if (isAdReady()) {
            // Enters the scenario with the stored placement id before showing. The scenario is
            // empty when the call came through showVideoAd.
            ATRewardVideoAd.entryAdScenario(mVideoId, mScenarioId);
            rewardVideoAd.show(mActivity, mScenarioId);
            return true;
        }

        return false;
    }

    /**
     * Can be used alone to preload with auto_play false. It needs initRewardAd first, because init
     * passes mActivity and mVideoId to the ad constructor.
     */
    public void loadVideoAd(String userid, boolean auto_play){
        this.init();
        this.isAutoPlay = auto_play;
        // An ad already loaded is not loaded again, and it is not shown here even if auto_play is
        // true. The flag stays set until the next loaded callback.
        if (rewardVideoAd.isAdReady()) {
            KLLog.print("loadAd true");
            return;
        }

        // The user id is attached as a local extra under "user_id" before each load.
        Map<String, Object> setting = new HashMap<>();
        setting.put("user_id", userid);
        rewardVideoAd.setLocalExtra(setting);
        rewardVideoAd.load();
    }

    public boolean isAdReady()
    {
        // Returns false before the first show or load has built the ad, so callers may ask at any
        // time.
        if (rewardVideoAd == null) {
            return false;
        }

        KLLog.print("isAdReady", rewardVideoAd.isAdReady());
        return rewardVideoAd.isAdReady();
    }



    /**
     * Sets the static id used by every event of this class. Call it before loading to have early
     * events carry it.
     */
    public void tmpRegisterStatisticsCF(int cf)
    {
        KLRewardAd._statisticsCF = cf;
    }
}
