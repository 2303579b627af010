/*
 * Drives the game's Java side the way its Lua scripts would. It builds and starts AppActivity,
 * registers printing handlers with the push and ad bridges, and requests the splash ad and then
 * the rewarded video. After each request it runs the main looper so the posted answers arrive.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sybelix.xsdk.PushInterface;
import com.sybelix.xsdk.SplashADInterface;

import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game under Robolectric and plays the Lua scripts' part; prints what reaches Lua.
 * Not part of `mvn test`: run it by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static int lua(String name) {
        // Registers a printing handler with the bridge and returns the id the bridge assigns,
        // which the interfaces then take where a Lua function reference is expected.
        return Cocos2dxLuaJavaBridge.registerLuaFunction(msg -> System.out.println("lua " + name + " <- " + msg));
    }

    @Test
    public void start() throws Exception {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        PushInterface.registerLuaCallFunc(lua("push"));

        SplashADInterface.registerStatisticsCF(lua("statistics"));
        SplashADInterface.splashAdFinish(lua("splashFinish"));
        SplashADInterface.showSplashAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        SplashADInterface.loadVedioAdSuccessCF(lua("videoLoaded"));
        SplashADInterface.vedioAdReward(lua("videoReward"));
        SplashADInterface.setADGameUserId("player-1");
        SplashADInterface.loadVedioAd();
        shadowOf(Looper.getMainLooper()).idle();
        SplashADInterface.showVedioAd();
        shadowOf(Looper.getMainLooper()).idle();
        game.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
