/*
 * Drives the ad side of the game through static SplashADInterface calls under Robolectric. Lua
 * callbacks are played by Game.Lua handles, whose got lists collect each message the Java side
 * sends. Each test begins with Game.start, which clears the static ad state and builds
 * AppActivity. It then registers callbacks, triggers an ad job and runs the main looper with
 * Game.idle or Game.idleFor. Only then does it check the messages, the views in the activity's
 * frame layout, or the lines logged under the ad tags.
 */
package com.sybelix.xsdk;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.sybelix.xsdk.Game.Lua;
import com.sybelix.xsdk.topon.KLAd;
import com.sybelix.xsdk.topon.KLLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The ad jobs as the Lua game reaches them through SplashADInterface. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * Messages logged under the tag "anythink", in order; tests search them for placement ids,
     * scenarios and init lines.
     */
    private static List<String> adLog() {
        return ShadowLog.getLogsForTag("anythink").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * Only direct children of the frame layout that are ATBannerView are returned, so other views
     * there, such as the splash container, are left out.
     */
    private static List<ATBannerView> banners(AppActivity activity) {
        List<ATBannerView> found = new ArrayList<>();
        FrameLayout root = activity.getMframeLayout();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ATBannerView) {
                found.add((ATBannerView) child);
            }
        }
        return found;
    }

    @Test
    public void splashCoversTheGameThenFinishes() throws Exception {
        AppActivity activity = Game.start().get();
        Game.idle();
        Lua stats = new Lua();
        Lua finish = new Lua();
        SplashADInterface.registerStatisticsCF(stats.handle);
        SplashADInterface.splashAdFinish(finish.handle);

        // runOneTask runs only the first posted task, so the splash container can be seen in place
        // before the rest of the queue dismisses it.
        SplashADInterface.showSplashAd();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, activity.getMframeLayout().getChildCount());
        assertEquals(1, ((FrameLayout) activity.getMframeLayout().getChildAt(0)).getChildCount());

        // Once the queue drains, the splash has presented and dismissed and its container is gone,
        // yet the finish callback has not been called; it is delivered after the clock moves 500
        // ms.
        Game.idle();
        assertEquals(List.of("splashad_adpresent", "splashad_dismissed"), stats.got);
        assertEquals(0, activity.getMframeLayout().getChildCount());
        assertTrue(finish.got.isEmpty());
        Game.idleFor(500);
        assertEquals(List.of("1"), finish.got);
    }

    @Test
    public void splashWithoutFillStillFinishes() throws Exception {
        Game.start();
        Lua stats = new Lua();
        Lua finish = new Lua();
        SplashADInterface.registerStatisticsCF(stats.handle);
        SplashADInterface.splashAdFinish(finish.handle);
        // An empty splash id makes the load fail; the failure reaches statistics with its code and
        // description, while finish still gets "1".
        SplashADInterface.setToponSplashid("");

        SplashADInterface.openSplashAd("u1");
        Game.idleFor(500);
        assertEquals(List.of("splashad_noad_code:4001 desc:no fill: empty placement id"), stats.got);
        assertEquals(List.of("1"), finish.got);

        // before init there is no activity to reach Lua through: nothing runs, nothing crashes
        Game.set(SplashADInterface.class, "mActivity", null);
        // finish.got keeps its single entry, so this show delivered nothing to Lua.
        SplashADInterface.showSplashAd();
        Game.idleFor(500);
        assertEquals(List.of("1"), finish.got);
    }

    @Test
    public void rewardedVideoLoadsPlaysAndRewardsOnResume() throws Exception {
        ActivityController<AppActivity> game = Game.start();
        Lua stats = new Lua();
        Lua loaded = new Lua();
        Lua reward = new Lua();
        SplashADInterface.registerStatisticsCF(stats.handle);
        SplashADInterface.loadVedioAdSuccessCF(loaded.handle);
        SplashADInterface.vedioAdReward(reward.handle);
        SplashADInterface.setADGameUserId("u7");

        // A successful load reports cached then loaded to statistics, sends "success" to the load
        // callback, and leaves hasVedioAd true.
        SplashADInterface.loadVedioAd();
        Game.idle();
        assertEquals(List.of("onlinevideoad_adcached", "onlinevideoad_adloaded"), stats.got);
        assertEquals(List.of("success"), loaded.got);
        assertTrue(SplashADInterface.hasVedioAd());

        // Cleared so the next assertion sees only the messages from playing the ad.
        stats.got.clear();
        SplashADInterface.showVedioAd();
        Game.idleFor(1000);
        assertEquals(List.of("videoad_adshow", "videoad_adcomplete", "videoad_adreward", "videoad_adclose"), stats.got);
        assertFalse(SplashADInterface.hasVedioAd());
        // The reward callback is not called when the ad closes; it is delivered after the activity
        // pauses and resumes, through AppActivity.onResume, and 500 ms pass.
        assertTrue(reward.got.isEmpty());
        game.pause().resume();
        Game.idleFor(500);
        assertEquals(List.of("1"), reward.got);

        // the load callback was released after its one call
        SplashADInterface.loadVedioAd();
        Game.idle();
        assertEquals(List.of("success"), loaded.got);

        // so was the reward callback: a second reward waits until Lua registers again
        SplashADInterface.showVedioAd();
        Game.idle();
        game.pause().resume();
        Game.idleFor(500);
        Lua again = new Lua();
        SplashADInterface.vedioAdReward(again.handle);
        game.pause().resume();
        Game.idleFor(500);
        // The first handle keeps its one entry and the new handle gets exactly one, so the held
        // reward is delivered once, to the handle registered last.
        assertEquals(List.of("1"), reward.got);
        assertEquals(List.of("1"), again.got);
    }

    @Test
    public void rewardedVideoOnlineScenarioAndAutoPlay() throws Exception {
        Game.start();
        Lua stats = new Lua();
        SplashADInterface.registerStatisticsCF(stats.handle);

        // nothing ready: it loads, then plays at once
        SplashADInterface.showVedioAdWithScenario("level_end", false);
        // With no ad ready, the call loads and plays in one run of the queue, and its messages use
        // the videoad_ prefix rather than onlinevideoad_.
        Game.idle();
        assertEquals(List.of("videoad_adcached", "videoad_adloaded", "videoad_adshow", "videoad_adcomplete",
                "videoad_adreward", "videoad_adclose"), stats.got);
        // The scenario string reaches both the entry and the show call, under the video placement
        // in force by default.
        assertTrue(adLog().contains("entryAdScenario b_demo_video scenario=level_end"));
        assertTrue(adLog().contains("show b_demo_video scenario=level_end"));

        SplashADInterface.loadVedioAd();
        Game.idle();
        stats.got.clear();
        // After loadVedioAd has filled the ad, showOnlineVedioAd plays it with onlinevideoad_
        // messages.
        SplashADInterface.showOnlineVedioAd();
        Game.idle();
        assertEquals(List.of("onlinevideoad_adshow", "onlinevideoad_adcomplete", "onlinevideoad_adreward",
                "onlinevideoad_adclose"), stats.got);
    }

    @Test
    public void rewardedVideoWithoutFillFails() throws Exception {
        Game.start();
        Lua stats = new Lua();
        Lua loaded = new Lua();
        SplashADInterface.registerStatisticsCF(stats.handle);
        SplashADInterface.loadVedioAdSuccessCF(loaded.handle);
        // With an empty video id, the failure goes to statistics with its code, the load callback
        // gets "fail" and no ad is ready.
        SplashADInterface.setToponVedioid("");

        SplashADInterface.loadVedioAd();
        Game.idle();
        assertEquals(List.of("onlinevideoad_noad_code:4001 desc:no fill: empty placement id"), stats.got);
        assertEquals(List.of("fail"), loaded.got);
        assertFalse(SplashADInterface.hasVedioAd());
    }

    @Test
    public void activeVideoPreloadsThenShows() {
        Game.start();
        Lua active = new Lua();
        SplashADInterface.registerActiveStatisticsCF(active.handle);
        // Both calls take a JSON string; this one carries a user id and a toppn_video_active
        // value.
        String params = "{\"userId\":\"u1\",\"toppn_video_active\":\"task-3\"}";

        SplashADInterface.loadActiveVedioAd(params);
        Game.idle();
        // Loading reports only videoad_adloaded; the show below appends the four play messages to
        // the same list.
        assertEquals(List.of("videoad_adloaded"), active.got);

        SplashADInterface.showActiveVedioAd(params);
        Game.idle();
        assertEquals(List.of("videoad_adloaded", "videoad_adshow", "videoad_adcomplete", "videoad_adreward",
                "videoad_adclose"), active.got);
    }

    @Test
    public void activeVideoNotReadyLoadsThenPlaysAndIgnoresBadJson() {
        Game.start();
        Lua active = new Lua();
        SplashADInterface.registerActiveStatisticsCF(active.handle);

        SplashADInterface.loadActiveVedioAd("{not json");
        SplashADInterface.showActiveVedioAd("{not json");
        Game.idle();
        // Malformed JSON makes both calls report nothing at all.
        assertTrue(active.got.isEmpty());

        // Valid JSON with no ad loaded first: the show loads and then plays, giving the same five
        // messages.
        SplashADInterface.showActiveVedioAd("{\"userId\":\"u1\"}");
        Game.idle();
        assertEquals(List.of("videoad_adloaded", "videoad_adshow", "videoad_adcomplete", "videoad_adreward",
                "videoad_adclose"), active.got);
    }

    @Test
    public void bannerIsSizedPlacedReplacedAndRemoved() {
        // default screen 320x470: width-based scale 320/1280
        AppActivity activity = Game.start().get();
        Lua stats = new Lua();
        SplashADInterface.registerStatisticsCF(stats.handle);

        // Trace: margins 40 and 80 times 320/1280 give 10 and 20; the width 200 is the first
        // argument 100 times the scale "2.0"; the second argument matches the 470 screen height.
        SplashADInterface.showBannerAD(100, 470, "40", "80", "2.0", "");
        Game.idle();
        List<ATBannerView> shown = banners(activity);
        assertEquals(1, shown.size());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shown.get(0).getLayoutParams();
        assertEquals(200, params.width);
        assertEquals(31, params.height);
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(List.of("bannerad_adpresent"), stats.got);

        // A second show keeps one banner, sized with scale "1.0" to width 100, so the earlier view
        // was replaced.
        SplashADInterface.showBannerAdWithScenario("shop", 100, 470, "0", "0", "1.0", "");
        Game.idle();
        assertEquals(1, banners(activity).size());
        assertEquals(100, banners(activity).get(0).getLayoutParams().width);

        // Removal is immediate; no looper run is needed before the check.
        SplashADInterface.removeBanner();
        assertTrue(banners(activity).isEmpty());
    }

    @Test
    @Config(qualifiers = "w2340dp-h1080dp")
    public void bannerOnWideScreenScalesByHeight() {
        AppActivity activity = Game.start().get();
        // Margins become 60 and 120, that is 40 and 80 times 1.5, against 0.25 on the default
        // screen, so on this wide screen the factor follows the height.
        SplashADInterface.showBannerAD(100, 1080, "40", "80", "2.0", "");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banners(activity).get(0).getLayoutParams();
        assertEquals(60, params.leftMargin);
        assertEquals(120, params.topMargin);
    }

    @Test
    public void bannerBadNumbersShowNothingAndNoFillRemovesIt() {
        AppActivity activity = Game.start().get();
        Lua stats = new Lua();
        Lua state = new Lua();
        SplashADInterface.registerStatisticsCF(stats.handle);
        SplashADInterface.registerBannerADCF(state.handle);

        // A scale, x or y that is not a number makes the call add no view, checked without running
        // the looper.
        SplashADInterface.showBannerAD(100, 470, "40", "80", "wide", "");
        SplashADInterface.showBannerAD(100, 470, "left", "80", "2.0", "");
        SplashADInterface.showBannerAdWithScenario("shop", 100, 470, "40", "top", "2.0", "");
        assertTrue(banners(activity).isEmpty());

        SplashADInterface.setToponBannerid("");
        // With an empty banner id the view is still added at once; after the looper runs, the load
        // failure removes it and sends the error text to statistics, with a bannerad_noad_ prefix,
        // and to the banner callback.
        SplashADInterface.showBannerAD(100, 470, "40", "80", "2.0", "");
        assertEquals(1, banners(activity).size());
        Game.idle();
        assertEquals(List.of("bannerad_noad_AdError{code:4001 desc:no fill: empty placement id}"), stats.got);
        assertEquals(List.of("AdError{code:4001 desc:no fill: empty placement id}"), state.got);
        assertTrue(banners(activity).isEmpty());
    }

    @Test
    public void adParametersPointPlacementsAndInitTheSdk() throws Exception {
        Game.start();
        // Argument order, judged from the logs below: app key, app id, then the splash, video and
        // banner placements.
        SplashADInterface.setToponParam("key9", "app9", "s9", "v9", "b9");
        SplashADInterface.showSplashAd();
        SplashADInterface.loadVedioAd();
        SplashADInterface.showBannerAD(100, 470, "0", "0", "2.0", "");
        Game.idle();
        assertTrue(adLog().containsAll(List.of("load splash s9", "load video v9", "load banner b9")));
        assertTrue(adLog().stream().anyMatch(m -> m.contains("appId=app9 appKey=key9")));

        // Reset brings back the b_demo_ placement ids for splash and banner.
        SplashADInterface.resetToponParam();
        SplashADInterface.showSplashAd();
        SplashADInterface.showBannerAD(100, 470, "0", "0", "2.0", "");
        Game.idle();
        assertTrue(adLog().containsAll(List.of("load splash b_demo_splash", "load banner b_demo_banner")));

        SplashADInterface.setToponSplashid("s2");
        SplashADInterface.setToponBannerid("b2");
        SplashADInterface.setToponVedioid("v2");
        // The active id is loaded under "load video", as the expected act2 line shows.
        SplashADInterface.setToponActiveid("act2");
        SplashADInterface.showSplashAd();
        SplashADInterface.showBannerAD(100, 470, "0", "0", "2.0", "");
        SplashADInterface.loadActiveVedioAd("{}");
        SplashADInterface.showVedioAd();
        Game.idle();
        // the rewarded video keeps the ad it already built
        assertTrue(adLog().containsAll(List.of("load splash s2", "load banner b2", "load video act2", "show v9 scenario=")));
    }

    @Test
    public void sdkInitsOnceWithTheIdsInForce() throws Exception {
        Game.start();
        // A fresh start leaves the SDK uninitialized; registerSplashAD initializes it once the
        // queue runs.
        assertFalse(KLAd.IsInitOK());
        SplashADInterface.registerSplashAD("oem", "mid", "product", "umeng");
        Game.idle();
        assertTrue(KLAd.IsInitOK());
        SplashADInterface.showSplashAd();
        // A second registerSplashAD, after a splash show, adds no further init line: exactly one
        // is logged, carrying the default app id and key.
        SplashADInterface.registerSplashAD("oem", "mid", "product", "umeng");
        Game.idle();
        List<String> inits = adLog().stream().filter(m -> m.startsWith("init ")).collect(Collectors.toList());
        assertEquals(1, inits.size());
        assertTrue(inits.get(0).contains("appId=a_demo_appid appKey=demo_appkey"));
    }

    @Test
    public void permissionsAskedAreOnlyThoseNotGranted() {
        AppActivity activity = Game.start().get();
        // The first request lists all three permissions in this order, with request code 0x400.
        SplashADInterface.checkAndRequestPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0x400, request.requestCode);
        assertArrayEquals(new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // Each round starts a new activity after granting, so its last request holds only the
        // permissions still missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, ACCESS_FINE_LOCATION);
        activity = Game.start().get();
        SplashADInterface.checkAndRequestPermission();
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity = Game.start().get();
        SplashADInterface.checkAndRequestPermission();
        // With all three granted, no request is made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void adConfigurationNeedsAppidAndHashkey() throws Exception {
        // Runs without Game.start. A config with appid and hashkey and an empty string both pass;
        // appid alone throws JSONException.
        SplashADInterface.initAdConfiguration("{\"appid\":\"a\",\"hashkey\":\"h\"}");
        SplashADInterface.initAdConfiguration("");
        assertThrows(JSONException.class, () -> SplashADInterface.initAdConfiguration("{\"appid\":\"a\"}"));
    }

    @Test
    public void adLogWritesOnlyInDebug() {
        // With debug off, KLLog writes nothing under the tag; with it on, the message is the tag
        // and text run together, then the null argument, each followed by two spaces.
        KLAd.mIsAdDebug = false;
        KLLog.print("quiet");
        assertTrue(ShadowLog.getLogsForTag("java-xlsdk:").isEmpty());
        KLAd.mIsAdDebug = true;
        KLLog.error("loud", null);
        // Turned back off at once so later log checks start quiet.
        KLAd.mIsAdDebug = false;
        assertEquals("java-xlsdk:loud  null  ", ShadowLog.getLogsForTag("java-xlsdk:").get(0).msg);
    }
}
