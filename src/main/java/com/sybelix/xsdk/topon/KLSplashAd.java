/*
 * Shows one splash ad from the AnyThink SDK over the game's root layout and tells Lua code when
 * the splash ends. initSplashAd stores the activity, root layout and placement id. showSplashAd
 * then creates a new ad with this object as listener, and either shows a cached ad at once or
 * loads one. The ad is drawn in a full-size FrameLayout added to the root layout. Timeout, no-fill
 * and dismiss each remove that layout, post a statistics event and call onSplashAdFinish("1") on
 * the GL thread.
 */
package com.sybelix.xsdk.topon;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.sybelix.xsdk.SplashADInterface;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.ResizeLayout;
import org.cocos2dx.lua.AppActivity;

public class KLSplashAd implements ATSplashExListener {

    /**
     * volatile is needed by the double-checked locking in getInstance.
     */
    private static volatile KLSplashAd __inst = null;
    /**
     * Statistics id sent with each event. It stays -1 until tmpRegisterStatisticsCF is called.
     */
    private static int _statisticsCF = -1;
    /**
     * Container for the showing ad. It is null whenever no ad is on screen, which __showAd and
     * __removeAd rely on.
     */
    private FrameLayout adLayout = null;
    private ATSplashAd splashAd = null;
    private Activity mActivity = null;
    private ResizeLayout mRootLayout = null;
    private String mSplashId = "";

    public static KLSplashAd getInstance() {
        if(__inst==null){
            synchronized (KLSplashAd.class) {
                if(__inst== null) {
                    __inst = new KLSplashAd();
                }
            }
        }
        return __inst;
    }

    public KLSplashAd() {}

    /**
     * Must run before showSplashAd. The activity must be an AppActivity, because the finish
     * callbacks cast it.
     */
    public void initSplashAd(String splashid, Activity act, ResizeLayout rootlayout) {
        mActivity = act;
        mRootLayout = rootlayout;
        mSplashId = splashid;
    }

    //展示开屏广告
    public void showSplashAd() {
        // Each call builds a new ad object and replaces the previous one, and this class receives
        // its callbacks.
        splashAd = new ATSplashAd(mActivity, mSplashId, this, 3000, "");

        // The full display width and height are passed to the ad as its display area.
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        Map<String, Object> localMap = new HashMap<>();
        // Pass in the information holder of the actual display area
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        splashAd.setLocalExtra(localMap);

        //监听素材加载
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo entity) {
                // Bidding requests for ad sources
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo entity) {
                // Ad source returns the bidding result as a successful bid
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo entity, AdError error) {
                // Ad source returns the bidding result failed bid
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo entity) {
                // Request to Ad source for ad resources
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo entity) {
                // The ad source load the ad resource successfully, and fill with the ad
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo entity, AdError error) {
                // The ad source fails when loading the ad resource, and cannot be filled with this ad
            }
        });
        // Any exception from the ready check, show or load is caught and dropped, with no log and
        // no finish callback.
        try
        {
            if (splashAd.isAdReady()) {
                __showAd();
            } else {
                splashAd.loadAd();
            }
        }catch (Exception e){}
    }


    /**
     * Any earlier container is removed first, so the root layout holds at most one ad container. A
     * new full-size one is then added, and the ad is shown inside it.
     */
    private void __showAd()
    {
        if (adLayout != null) {
            __removeAd();
        }
        adLayout = new FrameLayout(mActivity);
        ViewGroup.LayoutParams layoutParamsad = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adLayout.setLayoutParams(layoutParamsad);
        mRootLayout.addView(adLayout);

        splashAd.show(mActivity, adLayout);
    }

    /**
     * Does nothing when no container exists, so every end-of-splash callback can call it.
     */
    private void __removeAd()
    {
        if (adLayout == null) {
            return;
        }

        adLayout.removeAllViews();
        mRootLayout.removeView(adLayout);
        adLayout = null;
    }


    /**
     * If the load arrived in time but isAdReady is false, nothing is shown and this method sends
     * no finish callback.
     */
    @Override
    public void onAdLoaded(boolean isTimeout) {
        //开屏广告加载完毕的回调，包含超时加载的情况，
        //可以通过判断参数，开发者可以自行控制超时的展示逻辑
        KLLog.print("开屏广告加载完成", isTimeout);

        // An ad that arrives after the timeout is not shown: onAdLoadTimeout has already ended
        // the splash.
        if(!isTimeout && splashAd.isAdReady()) {
            //用于本地的广告缓存，该场景下，不要请求直接调用show方法
            __showAd();
        }
    }

    /**
     * Ends the splash: removes any container, posts "splashad_noad_timeout" and signals finish.
     */
    @Override
    public void onAdLoadTimeout() {
        //开屏广告加载超时，没有在请求的指定时间内返回广告的素材，可根据您的应用场景决定如何操作
        KLLog.print("开屏广告加载超时");
        this.__removeAd();
        SplashADInterface.postMsgToLua(KLSplashAd._statisticsCF, "splashad_noad_timeout");

        // runOnGLThread makes the Lua callback run on the game's GL thread instead of the SDK's
        // callback thread.
        AppActivity act = (AppActivity) mActivity;
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                SplashADInterface.onSplashAdFinish("1");
            }
        });
    }

    /**
     * Ends the splash the same way as a timeout, with the SDK error text appended to the event
     * name.
     */
    @Override
    public void onNoAdError(AdError error) {
        //开屏广告展示失败回调，比如“没广告填充”等错误，请自行判断，类似上面的开屏广告请求失败
        KLLog.print("开屏广告加载失败",error.getFullErrorInfo());
        this.__removeAd();
        SplashADInterface.postMsgToLua(KLSplashAd._statisticsCF, "splashad_noad_" + error.getFullErrorInfo());

        AppActivity act = (AppActivity) mActivity;
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                SplashADInterface.onSplashAdFinish("1");
            }
        });
    }

    /**
     * Only posts the presentation event. The splash ends later through onAdDismiss.
     */
    @Override
    public void onAdShow(ATAdInfo entity) {
        KLLog.print("开屏广告-显示");

        SplashADInterface.postMsgToLua(KLSplashAd._statisticsCF, "splashad_adpresent");
    }

    /**
     * Clicks are only logged and send nothing to Lua.
     */
    @Override
    public void onAdClick(ATAdInfo entity) {
        KLLog.print("开屏广告-点击");
    }

    /**
     * Normal end of a shown splash: removes the container, posts "splashad_dismissed" and signals
     * finish on the GL thread.
     */
    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extraInfo) {
        //开屏广告点击跳过或者开屏结束后被关闭的回调
        KLLog.print("开屏广告-消失");
        this.__removeAd();
        SplashADInterface.postMsgToLua(KLSplashAd._statisticsCF, "splashad_dismissed");

        AppActivity act = (AppActivity) mActivity;
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                SplashADInterface.onSplashAdFinish("1");
            }
        });
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {

    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

    }

    /**
     * Sets the static id used by every event of this class.
     */
    public void tmpRegisterStatisticsCF(int cf)
    {
        KLSplashAd._statisticsCF = cf;
    }
}
