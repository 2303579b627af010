/*
 * Test helpers that reset the app's static state, start AppActivity, stand in for Lua callbacks
 * and run the main looper. start first clears the statics through reflection and then builds the
 * activity, whose onCreate registers push and ads; idle and idleFor let posted work reach the Lua
 * handles.
 */
package com.sybelix.xsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sybelix.xsdk.topon.KLActiveAd;
import com.sybelix.xsdk.topon.KLAd;
import com.sybelix.xsdk.topon.KLBannerAd;
import com.sybelix.xsdk.topon.KLRewardAd;
import com.sybelix.xsdk.topon.KLSplashAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.PushDataManager;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as a new process would, and plays the Lua side. Robolectric keeps the app's
 * static state from one test to the next, so a start first clears what a new process lacks.
 */
final class Game {

    /** A Lua function: the messages it was called with. */
    static final class Lua {
        final List<String> got = new ArrayList<>();
        /**
         * Registers got::add as the Lua function, so every message sent to this handle is appended
         * to got in order.
         */
        final int handle = Cocos2dxLuaJavaBridge.registerLuaFunction(got::add);
    }

    static ActivityController<AppActivity> start() {
        clearStatics();
        // setup drives the activity through create, start and resume, so AppActivity.onCreate and
        // onResume both run.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    static void clearStatics() {
        set(KLAd.class, "mIsInitOK", false);
        KLAd.mIsAdDebug = false;
        for (Class<?> ad : new Class<?>[] {KLSplashAd.class, KLRewardAd.class, KLActiveAd.class, KLBannerAd.class}) {
            set(ad, "__inst", null);
        }
        set(SplashADInterface.class, "isFountUncompMsg", false);
        set(SplashADInterface.class, "uncompMsg", "");
        set(SplashADInterface.class, "hasCallStop", false);
        set(PushInterface.class, "mPushAgent", null);
        set(PushInterface.class, "mContext", null);
        set(PushInterface.class, "gCallFuncHandler", -1);
        set(PushDataManager.class, "instance", null);
    }

    /**
     * Writes a static field by reflection, private or not; a missing field fails the test as an
     * AssertionError instead of being skipped.
     */
    static void set(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper clock so tasks posted with a delay also run; idle alone runs only those
     * already due.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Game() {
    }
}
