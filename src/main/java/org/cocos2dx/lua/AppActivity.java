/*
 * Sets up the shared globals, push and ad modules as the game activity starts, and forwards resume
 * and stop to the ad module.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.sybelix.xsdk.GlobalVariables;
import com.sybelix.xsdk.PushInterface;
import com.sybelix.xsdk.SplashADInterface;
import com.sybelix.xsdk.topon.KLAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ResizeLayout;

/**
 * The game's main activity. It wires the push and ad interfaces to itself before Lua calls them.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the init calls below, since DeviceInfo, NativeInterface and XsdkConfig read
        // GlobalVariables.application.
        GlobalVariables.application = getApplication();
        GlobalVariables.currentActivity = this;

        PushInterface.initPushApplication(getApplication());
        PushInterface.init(this);
        SplashADInterface.init(this);
        // 预置的广告参数（AndroidManifest.xml meta-data）
        KLAd.InitAdData("");
        PushInterface.registerPush();
    }

    /**
     * Exposes the Cocos2dx frame layout; the ad tests look for banner and splash views among its
     * children.
     */
    public ResizeLayout getMframeLayout() {
        return mFrameLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SplashADInterface.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SplashADInterface.onStop();
    }
}
