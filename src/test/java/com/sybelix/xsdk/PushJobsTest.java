/*
 * Checks the push side end to end under Robolectric, with the vendor SDKs' part played by
 * broadcasts to the app's own receivers and by direct calls to the Umeng agent's handlers.
 * ShadowBuild sets the device maker, and setSwitches rewrites the manifest switches, before
 * Game.start, whose AppActivity.onCreate picks and registers the push vendor. Results are read
 * back in three ways: PushDataManager keys through saved, JSON messages collected by Lua handles,
 * and lines logged under each SDK's tag.
 */
package com.sybelix.xsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver.Event;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.sybelix.xsdk.Game.Lua;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.PushDataManager;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

/** The push jobs, with the vendor's part played by broadcasts to the manifest's receivers and by calls to Umeng's handlers. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Intent actions as the vendor push services broadcast them; deliver sends them to this app's
     * manifest receivers.
     */
    private static final String HUAWEI_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    private static final String HUAWEI_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    private static final String XIAOMI_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * "none" marks a missing key, so assertions can tell it apart from an empty saved value.
     */
    private static String saved(String key) {
        return PushDataManager.getInstance().getMapData(key, "none");
    }

    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private void setSwitches(boolean push, boolean systemCheck, String... vendorsOn) {
        // Edits the meta-data Robolectric serves for this package, which XsdkConfig reads on its
        // next lookup; vendors not listed are written false, so a second call replaces the first
        // set of switches.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putBoolean("xsdk_use_push", push);
        metaData.putBoolean("xsdk_use_system_cfg", systemCheck);
        for (String vendor : new String[] {"xiaomi", "huawei", "meizu", "umeng_push"}) {
            metaData.putBoolean("xsdk_use_" + vendor, List.of(vendorsOn).contains(vendor));
        }
    }

    /** Delivers a broadcast as the vendor's push service does. */
    private void deliver(Intent intent) {
        // setPackage keeps the broadcast within this app; idle runs whatever the receivers post to
        // the main thread.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        Game.idle();
    }

    /**
     * A Meizu message intent: the method extra names the event, and one further extra carries its
     * payload.
     */
    private static Intent meizu(String method, String key, Serializable value) {
        return new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra("method", method).putExtra(key, value);
    }

    private static Lua luaPush() {
        Lua push = new Lua();
        // Each registration hands a fresh handle to PushInterface; its got list collects the JSON
        // strings posted to Lua.
        PushInterface.registerLuaCallFunc(push.handle);
        return push;
    }

    @Test
    public void plainDeviceRegistersUmeng() {
        // The default Robolectric device belongs to no push vendor, so Umeng is used: pushType "6"
        // and a 32-digit hex token.
        Game.start();
        Game.idle();
        assertEquals("6", saved("pushType"));
        assertTrue(saved("YOUMENG_DeviceToken").matches("[0-9a-f]{32}"));
    }

    @Test
    public void aLaunchOnEachVendorsDeviceSavesItsToken() {
        // Rows are brand, manufacturer, expected pushType and key prefix; Meizu is set by brand,
        // Huawei and Xiaomi by manufacturer, and each token is a 36-character UUID-style string.
        String[][] vendors = {{"meizu", "generic", "4", "MEIZU"}, {"generic", "HUAWEI", "3", "HUAWEI"}, {"generic", "Xiaomi", "2", "XIAOMI"}};
        for (String[] vendor : vendors) {
            ShadowBuild.setBrand(vendor[0]);
            ShadowBuild.setManufacturer(vendor[1]);
            Game.start();
            Game.idle();
            assertEquals(vendor[2], saved("pushType"));
            assertTrue(saved(vendor[3] + "_DeviceToken").matches("[0-9a-f-]{36}"));
        }
        // The Huawei round also connects to HMS, which logs a zero result.
        assertTrue(log("huawei push").contains("HMS connect end:0"));
    }

    @Test
    public void oldHuaweiFallsBackToUmengAndRedmiModelsUseXiaomi() {
        // A Huawei device with release "10" is registered with Umeng, type "6".
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setVersionRelease("10");
        Game.start();
        assertEquals("6", saved("pushType"));

        // The release stays "10"; manufacturer "unknown" with model "Redmi" is registered with
        // Xiaomi, type "2", with exactly one registerPush line logged.
        ShadowBuild.setManufacturer("unknown");
        ShadowBuild.setModel("Redmi");
        Game.start();
        assertEquals("2", saved("pushType"));
        assertEquals(List.of("registerPush com.dalsalia.mahjonggd appId=YOUR_MIPUSH_APP_ID appKey=YOUR_MIPUSH_APP_KEY"), log("MiPushClient"));
    }

    @Test
    public void backendConfigRegistersEachEnabledVendor() {
        ShadowBuild.setBrand("meizu");
        // With push on, system check off and all four vendors on, each vendor records its own
        // _pushType of "1" and shows its registration in the logs or token, while pushType itself
        // is "6".
        setSwitches(true, false, "xiaomi", "huawei", "meizu", "umeng_push");
        Game.start();
        Game.idle();
        for (String vendor : new String[] {"XIAOMI", "HUAWEI", "MEIZU", "YOUMENG"}) {
            assertEquals("1", saved(vendor + "_pushType"));
        }
        assertEquals("6", saved("pushType"));
        assertEquals(1, log("MiPushClient").size());
        assertTrue(log("HMSAgent").contains("init com.dalsalia.mahjonggd"));
        assertEquals(1, log("=============pushId=").size());
        assertTrue(saved("YOUMENG_DeviceToken").matches("[0-9a-f]{32}"));

        // With only Huawei and Meizu on, on the same Meizu-branded device, pushType becomes "3".
        setSwitches(true, false, "huawei", "meizu");
        Game.start();
        assertEquals("3", saved("pushType"));
    }

    @Test
    public void pushOffRegistersNothing() {
        // With push off, the other switches change nothing: no pushType and no Umeng token are
        // saved.
        setSwitches(false, true, "umeng_push");
        Game.start();
        Game.idle();
        assertEquals("none", saved("pushType"));
        assertEquals("none", saved("YOUMENG_DeviceToken"));
    }

    @Test
    public void umengClicksAndArrivalsReachLua() throws Exception {
        Game.start();
        Lua push = luaPush();
        PushAgent agent = PushAgent.getInstance(app);
        UmengNotificationClickHandler click = agent.getNotificationClickHandler();
        // Each click handler posts one message to Lua, keeping the message's own fields and adding
        // PUSH_TYPE and PUSH_PLATFORM; the one saved under YOUMENG_NOTIFICATION is the last, id 4.
        click.dealWithCustomAction(app, new UMessage(new JSONObject("{\"id\":1}")));
        click.launchApp(app, new UMessage(new JSONObject("{\"id\":2}")));
        click.openUrl(app, new UMessage(new JSONObject("{\"id\":3}")));
        click.openActivity(app, new UMessage(new JSONObject("{\"id\":4}")));
        Game.idle();
        String[] types = {"NOTIFICATION_DEAL", "NOTIFICATION_LAUNCHAPP", "NOTIFICATION_OPENURL", "NOTIFICATION_OPENACTIVITY"};
        assertEquals(4, push.got.size());
        for (int i = 0; i < 4; i++) {
            JSONObject msg = new JSONObject(push.got.get(i));
            assertEquals(types[i], msg.getString("PUSH_TYPE"));
            assertEquals(6, msg.getInt("PUSH_PLATFORM"));
            assertEquals(i + 1, msg.getInt("id"));
        }
        assertEquals(push.got.get(3), saved("YOUMENG_NOTIFICATION"));

        // getNotification must still build a notification, and it also posts the arrival as
        // NOTIFICATION_GET with the title copied.
        Notification shown = agent.getMessageHandler().getNotification(app, new UMessage(new JSONObject("{\"title\":\"Win\"}")));
        assertNotNull(shown);
        Game.idle();
        JSONObject arrived = new JSONObject(push.got.get(4));
        assertEquals("NOTIFICATION_GET", arrived.getString("PUSH_TYPE"));
        assertEquals("Win", arrived.getString("title"));
        assertEquals(push.got.get(4), saved("YOUMENG_NOTIFICATION_GET"));
    }

    @Test
    public void huaweiTokenAndPassThroughMessage() throws Exception {
        Game.start();
        Lua push = luaPush();
        // The registration broadcast saves both the token and the belongId extra.
        deliver(new Intent(HUAWEI_TOKEN).putExtra("device_token", "tok1").putExtra("belongId", "b1"));
        assertEquals("tok1", saved("HUAWEI_DeviceToken"));
        assertEquals("b1", saved("HUAWEI_belongId"));

        // The payload arrives as UTF-8 bytes; the non-ASCII value checks that it is decoded, and
        // the parsed JSON is posted with PUSH_MSG on platform 3 and saved.
        deliver(new Intent(HUAWEI_MESSAGE).putExtra("msg_data", "{\"k\":\"値\"}".getBytes(StandardCharsets.UTF_8)));
        JSONObject msg = new JSONObject(push.got.get(0));
        assertEquals("値", msg.getString("k"));
        assertEquals("PUSH_MSG", msg.getString("PUSH_TYPE"));
        assertEquals(3, msg.getInt("PUSH_PLATFORM"));
        assertEquals(push.got.get(0), saved("HUAWEI_PushMsg_Pass"));

        // A payload that is not JSON posts nothing and leaves the saved pass-through message
        // unchanged.
        deliver(new Intent(HUAWEI_MESSAGE).putExtra("msg_data", "plain".getBytes(StandardCharsets.UTF_8)));
        assertEquals(1, push.got.size());
        assertEquals(push.got.get(0), saved("HUAWEI_PushMsg_Pass"));
    }

    @Test
    public void huaweiNotificationClicksCancelAndReachLua() throws Exception {
        Game.start();
        Lua push = luaPush();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Notification 7 is posted first so the click's pushNotifyId can be seen to cancel it.
        notifications.notify(7, new Notification.Builder(app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        Intent click = new Intent("com.huawei.android.push.intent.CLICK").putExtra("pushNotifyId", 7).putExtra("pushMsg", "{\"room\":9}");
        for (Event event : new Event[] {Event.NOTIFICATION_OPENED, Event.NOTIFICATION_CLICK_BTN, Event.NOTIFICATION_ARRIVED}) {
            deliver(new Intent(click).putExtra("event", event.name()));
        }
        assertNull(shadowOf(notifications).getNotification(7));
        // Three events are delivered but only two messages reach Lua; the first is a
        // NOTIFICATION_CLICK on platform 3 with the pushMsg string kept unparsed as extra, and the
        // second is the one saved under HUAWEI_PushMsg.
        assertEquals(2, push.got.size());
        JSONObject msg = new JSONObject(push.got.get(0));
        assertEquals("NOTIFICATION_CLICK", msg.getString("PUSH_TYPE"));
        assertEquals(3, msg.getInt("PUSH_PLATFORM"));
        assertEquals("{\"room\":9}", msg.get("extra"));
        assertEquals(push.got.get(1), saved("HUAWEI_PushMsg"));
    }

    @Test
    public void meizuMessagesReachLua() throws Exception {
        Game.start();
        Lua push = luaPush();
        // The pass-through message is posted as PUSH_MSG on platform 4; the register feedback only
        // saves the pushId and adds no Lua message.
        deliver(meizu("message", "message", "{\"k\":\"v\"}"));
        deliver(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK").putExtra("pushId", "pid-1"));
        deliver(meizu("notification_arrived", "notification", new MzPushMessage("T", "C", 5, "{\"room\":9}")));
        deliver(meizu("notification_clicked", "notification", new MzPushMessage("T", "C", 5, "{\"room\":9}")));
        assertEquals("pid-1", saved("MEIZU_DeviceToken"));
        assertEquals(3, push.got.size());
        JSONObject pass = new JSONObject(push.got.get(0));
        assertEquals("PUSH_MSG", pass.getString("PUSH_TYPE"));
        assertEquals(4, pass.getInt("PUSH_PLATFORM"));
        assertEquals(push.got.get(0), saved("MEIZU_PushMsg_Pass"));
        // Arrived and clicked messages both carry title, content, notifyId and the extra parsed
        // into a JSON object; the arrival is saved as MEIZU_PushMsg_Get and the click as
        // MEIZU_PushMsg.
        for (int i = 1; i < 3; i++) {
            JSONObject msg = new JSONObject(push.got.get(i));
            assertEquals(i == 1 ? "NOTIFICATION_GET" : "NOTIFICATION_CLICK", msg.getString("PUSH_TYPE"));
            assertEquals("T", msg.getString("title"));
            assertEquals("C", msg.getString("content"));
            assertEquals(5, msg.getInt("notifyId"));
            assertEquals(9, msg.getJSONObject("extra").getInt("room"));
        }
        assertEquals(push.got.get(1), saved("MEIZU_PushMsg_Get"));
        assertEquals(push.got.get(2), saved("MEIZU_PushMsg"));

        // A non-JSON extra makes the saved click "{}", while an empty extra still yields a message
        // with its notifyId.
        deliver(meizu("notification_clicked", "notification", new MzPushMessage("T", "C", 6, "not json")));
        assertEquals("{}", saved("MEIZU_PushMsg"));
        deliver(meizu("notification_clicked", "notification", new MzPushMessage("T", "C", 7, "")));
        assertEquals(7, new JSONObject(saved("MEIZU_PushMsg")).getInt("notifyId"));
    }

    @Test
    public void xiaomiMessagesReachLuaAndAClickOpensTheGame() throws Exception {
        Game.start();
        Lua push = luaPush();
        // The asserted string below shows where each constructor value lands: title, content,
        // notifyId, alias, userAccount and the extra's room.
        MiPushMessage message = new MiPushMessage("T", "C", 3, "", "al", "acc", Map.of("room", "9"));
        deliver(new Intent(XIAOMI_MESSAGE).putExtra("message", message));
        deliver(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").putExtra("message", message));
        // A plain receive posts PUSH_MSG, the arrived action NOTIFICATION_GET, and a receive with
        // clicked set NOTIFICATION_CLICK, each saved under its own key.
        deliver(new Intent(XIAOMI_MESSAGE).putExtra("message", message).putExtra("clicked", true));
        // Moving the clock 10 ms lets any work posted with a short delay run, including the game's
        // launch.
        Game.idleFor(10);
        String[] types = {"PUSH_MSG", "NOTIFICATION_GET", "NOTIFICATION_CLICK"};
        String[] keys = {"XIAOMI_PushMsg_Pass", "XIAOMI_PushMsg_Get", "XIAOMI_PushMsg"};
        assertEquals(3, push.got.size());
        for (int i = 0; i < 3; i++) {
            JSONObject msg = new JSONObject(push.got.get(i));
            assertEquals(types[i], msg.getString("PUSH_TYPE"));
            assertEquals(2, msg.getInt("PUSH_PLATFORM"));
            assertEquals("T C 3 al acc 9", msg.getString("title") + " " + msg.getString("content") + " " + msg.getInt("notifyId")
                    + " " + msg.getString("alias") + " " + msg.getString("userAccount") + " " + msg.getJSONObject("extra").getString("room"));
            assertEquals(push.got.get(i), saved(keys[i]));
        }
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // The click starts AppActivity with FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // activity is started from a non-activity context.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void xiaomiCommandResultsSaveOnlyOnSuccess() {
        Game.start();
        String[][] commands = {{"register", "XIAOMI_DeviceToken"}, {"set-alias", "XIAOMI_Alias"}, {"unset-alias", "XIAOMI_UAlias"},
                {"subscribe-topic", "XIAOMI_Topic"}, {"unsubscibe-topic", "XIAOMI_UTopic"}, {"accept-time", "XIAOMI_StartTime"}};
        for (String[] command : commands) {
            // Result code 1 saves nothing; code 0 saves the first argument under the command's
            // key, and accept-time also saves the second as XIAOMI_EndTime.
            deliver(new Intent(XIAOMI_MESSAGE).putExtra("command", new MiPushCommandMessage(command[0], List.of("bad", "bad"), 1)));
            assertEquals("none", saved(command[1]));
            deliver(new Intent(XIAOMI_MESSAGE).putExtra("command", new MiPushCommandMessage(command[0], List.of(command[0] + "-arg", "22:00"), 0)));
            assertEquals(command[0] + "-arg", saved(command[1]));
        }
        assertEquals("22:00", saved("XIAOMI_EndTime"));
    }

    @Test
    public void luaRegistrationReplaysTheCachedClick() throws Exception {
        Game.start();
        PushDataManager data = PushDataManager.getInstance();
        // With pushType "3", registering Lua replays the cached Huawei click with PUSH_TYPE
        // rewritten to NOTIFICATION_REGISTER and its other fields kept.
        data.setMapData("pushType", "3", true);
        data.setMapData("HUAWEI_PushMsg", "{\"PUSH_TYPE\":\"NOTIFICATION_CLICK\",\"a\":1}", true);
        Lua first = luaPush();
        Game.idle();
        JSONObject replay = new JSONObject(first.got.get(0));
        assertEquals("NOTIFICATION_REGISTER", replay.getString("PUSH_TYPE"));
        assertEquals(1, replay.getInt("a"));

        String[][] platforms = {{"4", "MEIZU_PushMsg"}, {"2", "XIAOMI_PushMsg"}, {"6", "YOUMENG_NOTIFICATION"}};
        for (String[] platform : platforms) {
            // For platforms 4, 2 and 6, pushType picks which cached key is replayed, and a
            // non-JSON value is passed on unchanged.
            data.setMapData("pushType", platform[0], true);
            data.setMapData(platform[1], "cached " + platform[1], true);
            Lua next = luaPush();
            Game.idle();
            assertEquals(List.of("cached " + platform[1]), next.got);
        }
        // The first handle is expected to answer -1, having been released when later handles
        // registered.
        assertEquals(-1, Cocos2dxLuaJavaBridge.callLuaFunctionWithString(first.handle, "released?"));

        // After unregistering, a new Meizu message adds nothing to the first handle.
        PushInterface.unRegisterLuaCallFunc();
        deliver(meizu("message", "message", "{}"));
        assertEquals(1, first.got.size());
    }

    @Test
    public void beforeInitMessagesAreSavedButNotPosted() {
        Game.start();
        // Clearing the statics after start leaves PushInterface with no context, as before init; a
        // message is then saved but not posted to Lua.
        Game.clearStatics();
        Lua push = luaPush();
        deliver(meizu("message", "message", "{\"k\":\"v\"}"));
        assertTrue(push.got.isEmpty());
        assertTrue(saved("MEIZU_PushMsg_Pass").contains("\"k\":\"v\""));
    }

    @Test
    public void savedPushDataOutlivesTheProcess() {
        Game.start();
        PushDataManager.getInstance().setMapData("kept", "v", true);
        PushDataManager.getInstance().setMapData("memory", "w", false);
        assertEquals("w", saved("memory"));
        // Dropping the instance, as a new process starts without it: the saved value is read back
        // from SharedPreferences, the memory-only one is gone, and an unknown key gives the
        // default.
        Game.set(PushDataManager.class, "instance", null);
        assertEquals("v", saved("kept"));
        assertEquals("none", saved("memory"));
        assertEquals("dflt", PushDataManager.getInstance().getMapData("unknown", "dflt"));
    }

    @Test
    public void hmsCallsAreAnswered() {
        AppActivity activity = Game.start().get();
        PushInterface.registerHuawei(app);
        // getToken before huaweiConnect is expected to log -1001 and after it 0; deleteToken with
        // an empty token logs -1002, and with a token 0.
        PushInterface.huaweiGetToken();
        PushInterface.huaweiConnect(activity);
        PushInterface.huaweiGetToken();
        PushInterface.huaweiDeleteToken("");
        PushInterface.huaweiDeleteToken("tok1");
        PushInterface.huaweiSetReceiveNotifyMsg(true);
        PushInterface.huaweiSetReceiveNormalMsg(false);
        Game.idle();
        assertTrue(log("HMSAgent").containsAll(List.of("getToken -1001", "getToken 0")));
        assertEquals(List.of("HMS connect end:0", "deleteToken:end code=-1002", "deleteToken:end code=0",
                "enableReceiveNotifyMsg:end code=0", "enableReceiveNormalMsg:end code=0"), log("huawei push"));
    }

    /** The launcher's badge provider. */
    public static class Launcher extends ContentProvider {
        String method;
        Bundle extras;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            this.method = method;
            this.extras = extras;
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void badgesGoToTheLauncher() {
        Game.start();
        // A URI with no provider behind it must not throw; this call comes before any provider
        // exists.
        PushInterface.pushSetBadgeNum("p", "c", 1, "content://nobody.here/badge", "change_badge");
        Launcher huawei = Robolectric.setupContentProvider(Launcher.class, "com.huawei.android.launcher.settings");
        Launcher other = Robolectric.setupContentProvider(Launcher.class, "com.other.launcher");

        // huaweiSetBadgeNum takes no URI, yet it reaches the provider registered at the Huawei
        // launcher's settings authority with method change_badge.
        PushInterface.huaweiSetBadgeNum("com.dalsalia.mahjonggd", "org.cocos2dx.lua.AppActivity", 3);
        assertEquals("change_badge", huawei.method);
        assertEquals("com.dalsalia.mahjonggd", huawei.extras.getString("package"));
        assertEquals("org.cocos2dx.lua.AppActivity", huawei.extras.getString("class"));
        assertEquals(3, huawei.extras.getInt("badgenumber"));

        // pushSetBadgeNum sends to whatever URI and method it is given.
        PushInterface.pushSetBadgeNum("com.dalsalia.mahjonggd", "org.cocos2dx.lua.AppActivity", 5, "content://com.other.launcher/badge", "set_count");
        assertEquals("set_count", other.method);
        assertEquals(5, other.extras.getInt("badgenumber"));
    }
}
