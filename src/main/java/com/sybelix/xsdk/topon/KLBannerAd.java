/*
 * Manages a single banner view inside the game's root layout. Each show removes and destroys the
 * current banner, builds a new ATBannerView with its listeners, positions it, loads it and makes
 * it visible. Positions arrive in a 1280x720 design space and are converted using the screen size
 * captured by initBannerAd, so initBannerAd must run before any show. Events are sent through
 * postMsgToLua to two registered handles, one for statistics and one for banner state, and a load
 * failure or close removes the banner.
 */
package com.sybelix.xsdk.topon;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.sybelix.xsdk.SplashADInterface;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.ResizeLayout;

public class KLBannerAd {

     private static volatile KLBannerAd __inst = null;
     private ATBannerView bannerView = null;
     private Activity mActivity = null;
     private ResizeLayout mRootLayout = null;

     private String mBannerId = "";

     public static KLBannerAd getInstance(){
         if(__inst == null){
             synchronized (KLBannerAd.class){
                 if(__inst == null){
                     __inst = new KLBannerAd();
                 }
             }
         }
         return __inst;
     }


     /**
      * Screen size in pixels as captured by initBannerAd, and not refreshed afterwards;
      * updateBannerPos uses it for scaling.
      */
     private static int m_width=0;
     private static int m_height=0;
     private static float toDpScale;

     public void initBannerAd(String bannerId, Activity act , ResizeLayout rootLayout){
         mActivity = act;
         mRootLayout = rootLayout;
         mBannerId = bannerId;

         // The display size is read once here, so later size changes are not reflected until
         // initBannerAd runs again.
         WindowManager wm = (WindowManager) (mActivity.getSystemService(Context.WINDOW_SERVICE));
         m_width = wm.getDefaultDisplay().getWidth();
         m_height = wm.getDefaultDisplay().getHeight();

         toDpScale = mActivity.getResources().getDisplayMetrics().density;
     }


     /**
      * Always creates a new view and adds it to mRootLayout; callers remove the previous banner
      * first, as showBannerAdWithID does.
      */
     private void init(String scenario) {

         bannerView = new ATBannerView(mActivity);
         bannerView.setPlacementId(mBannerId);
         if(scenario != null && !scenario.isEmpty()){
             bannerView.setScenario(scenario);
         }
         bannerView.setBannerAdListener(new ATBannerExListener() {
             @Override
             public void onDeeplinkCallback(boolean b, ATAdInfo atAdInfo, boolean b1) {

             }

             @Override
             public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

             }

             @Override
             public void onBannerLoaded() {
                 KLLog.print("banner", "onBannerLoaded");
             }

             @Override
             public void onBannerFailed(AdError adError) {
                 KLLog.print("banner","onBannerFailed_失败",adError.getFullErrorInfo());
                 // Sends the statistics event with the error text appended, removes the banner,
                 // and then reports the same error text on the state handle.
                 SplashADInterface.postMsgToLua(_statisticsCF, "bannerad_noad_"+adError.toString());
                 removeBannerAd();
                 SplashADInterface.postMsgToLua(_bannerStateCF, adError.toString());
             }

             @Override
             public void onBannerClicked(ATAdInfo atAdInfo) {
                 KLLog.print("banner","onBannerClicked");
                 SplashADInterface.postMsgToLua(_statisticsCF, "bannerad_adclicked");
                 SplashADInterface.postMsgToLua(_bannerStateCF, "clicked");
             }

             @Override
             public void onBannerShow(ATAdInfo atAdInfo) {
                 KLLog.print("banner","onBannerShow");
                 SplashADInterface.postMsgToLua(_statisticsCF, "bannerad_adpresent");
             }

             @Override
             public void onBannerClose(ATAdInfo atAdInfo) {
                 KLLog.print("banner","onBannerClose");
                 SplashADInterface.postMsgToLua(_statisticsCF, "bannerad_addismissed");

                 // A closed banner is removed and destroyed, so showing again means calling a show
                 // method, which builds a new view.
                 removeBannerAd();
                 SplashADInterface.postMsgToLua(_bannerStateCF,"dismissed" );
             }

             @Override
             public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                 KLLog.print("banner","onBannerAutoRefreshed");
             }

             @Override
             public void onBannerAutoRefreshFail(AdError adError) {
                 KLLog.print("banner","onBannerAutoRefreshFail_失败",adError.getFullErrorInfo());
             }
         });

         bannerView.setAdDownloadListener(new ATAppDownloadListener() {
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

         bannerView.setAdSourceStatusListener(new ATAdSourceStatusListener() {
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

         // Temporary full-width params with a 300 dp height; showBannerAdWithID replaces them
         // through updateBannerPos right after init.
         FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , dip2px( 300));
         mRootLayout.addView( bannerView , layoutParams);


     }


     public void  showBannerAd(int width, float lx, float ty) {
        showBannerAdWithID("", width, lx, ty);
     }


     public void  showBannerAdWithID(String scenario,int width, float lx, float ty) {
         // Removing first keeps at most one banner in the layout, and init has to come before
         // updateBannerPos, which does nothing while bannerView is null.
         removeBannerAd();
         init(scenario);
         updateBannerPos( width,  lx,  ty);
         bannerView.loadAd();
         bannerView.setVisibility(View.VISIBLE);
     }

     public void removeBannerAd(){
         // Does nothing when no banner exists, so a close followed by a later remove call is
         // harmless.
         if(bannerView != null){
             mRootLayout.removeView(bannerView);
             bannerView.destroy();
             bannerView = null;
         }
     }

     private int dip2px(float dipValue) {
         // Rounds to the nearest pixel; for example, 300 dp at density 2.0 gives 0.5 + 600 =
         // 600.5, which truncates to 600.
         return (int) (0.5F + dipValue * mActivity.getResources().getDisplayMetrics().density);
     }

     private static int _statisticsCF = -1;
     public  void tmpRegisterStatisticsCF(int f){
         _statisticsCF = f;
     }

     private static int _bannerStateCF = -1;
     public  void tmpRegisterBannerADCF(int f){
         _bannerStateCF = f;
     }




    /**
     *   按 1280x720 设计分辨率换算并设置 banner 的尺寸和位置
     * @param width
     */
    public void updateBannerPos(int width, float lx, float ty) {

        // Calls made before any show, or after a remove, are ignored.
        if (bannerView == null) {
            return;
        }

        // Pivot at the top-left corner, so any scaling of the view grows from its margin-defined
        // origin.
        bannerView.setPivotX(0);
        bannerView.setPivotY(0);


        // banner 宽高比 6.4:1
        int height =  (int)(width/6.4f);
        Map<String, Object> localExtras = new HashMap<String, Object>();

        localExtras.put("key_width", width );
        localExtras.put("key_height", height);
        bannerView.setLocalExtra(localExtras);


        // 按设计分辨率计算缩放

        float sx = 1.0f;
        float sy = 1.0f;
        // With 1920 px of screen width, real = 1920 / 1280 = 1.5, so sy = 1.5.
        float real = ((m_width*1.0f)/1280.0f);
        sx = 1/real;
        sy = real;
        // 高宽比小于 9:16 时按高度换算

        float realHeight =  ((m_height*1.0f)/m_width);
        // On screens taller relative to width than 9:16, such as 2400x1080 (ratio 0.45), the scale
        // instead comes from the height: 1080 / 720 = 1.5.
        if(realHeight < 0.5625f){
            real = ((m_height*1.0f)/720.0f);
            sx = 1/real;
            sy = real;
        }
        KLLog.print("实际宽度",m_width*sx ,sy, sx,m_width,m_height);


        // The view size uses the unscaled width and height, and only the margins are multiplied by
        // sy; for example, with lx 100, ty 20 and sy 1.5, the result is leftMargin 150 and
        // topMargin 30.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.topMargin = (int)(ty*sy);
        layoutParams.leftMargin = (int)(lx*sy);
        bannerView.setLayoutParams(layoutParams);
        bannerView.requestLayout();
        bannerView.invalidate();
    }

     public void loadBannerAd() {

     }

     public void setBannerPos(String ID ,String width , String marginTop , String marginLeft) {

     }
}
