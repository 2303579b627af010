/*
 * Registers the app with vendor push services and forwards push payloads to a Lua callback on the
 * game thread. initPushApplication and init store the Application and the host Activity in static
 * fields. registerPush then uses XsdkConfig to pick vendors, either by detecting the device brand
 * or from configured flags, and records the chosen platform code under "pushType" in
 * PushDataManager. The Umeng click and arrival handlers tag the raw JSON payload, cache it and
 * post it through postMsgToLua. When Lua registers its callback handle, pullPushCatch replays the
 * cached message for the recorded platform, so a click that arrived before Lua was ready can still
 * be delivered.
 */
package com.sybelix.xsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNormalMsgHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.AppSigning;
import org.cocos2dx.lua.PushDataManager;
import org.cocos2dx.lua.XsdkConfig;
import org.json.JSONObject;

public class PushInterface {
    /**
     * Set by initPushApplication; registerPush returns at once while this is still null.
     */
    private static Application mApplication = null;
    /**
     * init sets this and mContext to the same activity; mContext is used for badge provider calls
     * and is cast to AppActivity in postMsgToLua.
     */
    private static Activity mActivity;
    private static Context mContext;
    /**
     * Created once by registerUMengPush; its null check keeps registration and handler setup from
     * running twice.
     */
    private static PushAgent mPushAgent;

    /**
     * Platform codes are stored as strings under "pushType", and pullPushCatch compares them with
     * the literals "2", "3", "4" and a default of "6", so these values and those literals must
     * stay in step.
     */
    public final static int XIAOMI_TYPE  = 2;
    public final static int HUAWEI_TYPE  = 3;
    public final static int MEIZU_TYPE   = 4;
    public final static int YOUMENG_TYPE = 6;

    private static final String TAG = "xsdk.PushInterface";
    /**
     * A handle from the Lua bridge, where -1 means no callback; postMsgToLua delivers nothing
     * while it is -1.
     */
    private static int gCallFuncHandler = -1;//push回调方法接口函数句柄


    /**
     * Must run before registerPush, which does nothing without an Application.
     */
    public static void initPushApplication( Application app ) {
        mApplication = app;
    }

    /**
     * The activity is later cast to AppActivity in postMsgToLua; any other type makes that cast
     * throw there, which is caught and printed, and no message reaches Lua.
     */
    public static void init( Activity activity ) {
        mContext = activity;
        mActivity = activity;
    }

    /**
     *  注册平台推送
     *  默认系统判断
     *  如通过后台配置则参照后台配置
     */

    private static boolean isPush = false;
    /**
     * These cache the XsdkConfig answers and are refreshed on every registerPush call.
     */
    private static boolean isPushSysConfig = false;
    private static boolean isPushHuawei = false;
    private static boolean isPushXiaomi = false;
    private static boolean isPushMeizu = false;
    private static boolean isPushYoumeng = false;
    /**
     * In system mode the first matching branch picks exactly one vendor, checking Meizu, then
     * Huawei, then Xiaomi, with Umeng as the fallback. In configured mode each enabled vendor
     * registers and sets its own "<VENDOR>_pushType" flag to "1", but each one also overwrites
     * "pushType", so with Meizu and Umeng both enabled it ends as "6". Any exception is printed
     * and skips the remaining steps.
     */
    public static void registerPush() {
        if( mApplication == null )
            return;

        try {
            isPush = XsdkConfig.isUsePush();
            if( isPush ) {  //是否使用推送
                isPushSysConfig = XsdkConfig.isUseSystemCfg();
                if( isPushSysConfig ) { //是否系统判断各手机厂商
                    if (MzSystemUtils.isBrandMeizu(mApplication)){//魅族
                        registerMeizuPush(mApplication);
                        PushDataManager.getInstance().setMapData("pushType",MEIZU_TYPE+"",true);
                    }else if (MzSystemUtils.isHuaWei() && AppSigning.getSystemVersion().compareTo("11")>0){//华为
                        // Reached when isHuaWei() holds and the version string from
                        // AppSigning.getSystemVersion() sorts after "11" under String.compareTo,
                        // which compares character by character, so "12" qualifies and "11" does
                        // not. This branch also connects with mActivity and asks for a token, so
                        // init must have run first.
                        registerHuawei(mApplication);
                        huaweiConnect(mActivity);
                        huaweiGetToken();
                        PushDataManager.getInstance().setMapData("pushType",HUAWEI_TYPE+"",true);
                    }else if( !TextUtils.isEmpty("YOUR_MIPUSH_APP_ID")  && ("Xiaomi".equals(Build.MODEL) ||
                            "Xiaomi".equals(Build.MANUFACTURER) || "Redmi".equals(Build.MODEL) ||
                            "Redmi".equals(Build.MANUFACTURER)) ){ //XIAOMI
                        // Chosen when Build.MODEL or Build.MANUFACTURER equals "Xiaomi" or "Redmi"
                        // exactly; the match is case-sensitive.
                        registerXiaoMi(mApplication);
                        PushDataManager.getInstance().setMapData("pushType", XIAOMI_TYPE+"",true);
                    }else{//友盟
                        // The fallback for every device not matched above.
                        registerUMengPush( mApplication );
                        PushDataManager.getInstance().setMapData("pushType", YOUMENG_TYPE+"",true);
                    }
                } else {    //通过后台配置
                    // All four flags are read first, then each enabled vendor registers on its
                    // own, in the fixed order Meizu, Huawei, Xiaomi, Umeng.
                    isPushXiaomi = XsdkConfig.isUseXiaomi();
                    isPushHuawei = XsdkConfig.isUseHuawei();
                    isPushMeizu = XsdkConfig.isUseMeizu();
                    isPushYoumeng = XsdkConfig.isUseUmengPush();

                    if (isPushMeizu) {
                        registerMeizuPush(mApplication);
                        PushDataManager.getInstance().setMapData("pushType",MEIZU_TYPE+"",true);
                        PushDataManager.getInstance().setMapData("MEIZU_pushType","1",true);
                    }

                    // Unlike the system branch, only HMSAgent.init runs here; no connect or token
                    // request follows.
                    if (isPushHuawei) {
                        registerHuawei(mApplication);
                        PushDataManager.getInstance().setMapData("pushType",HUAWEI_TYPE+"",true);
                        PushDataManager.getInstance().setMapData("HUAWEI_pushType","1",true);
                    }

                    if (isPushXiaomi) {
                        registerXiaoMi(mApplication);
                        PushDataManager.getInstance().setMapData("pushType", XIAOMI_TYPE+"",true);
                        PushDataManager.getInstance().setMapData("XIAOMI_pushType","1",true);
                    }

                    if (isPushYoumeng) {
                        registerUMengPush(mApplication);
                        PushDataManager.getInstance().setMapData("pushType", YOUMENG_TYPE+"",true);
                        PushDataManager.getInstance().setMapData("YOUMENG_pushType","1",true);
                    }
                }
            }
        }catch( Exception e )  {
            e.printStackTrace();
        }
    }

    //友盟推送
    public static void registerUMengPush( Application app ) {
        // The key, message secret and channel come from the manifest meta-data of
        // GlobalVariables.application, not from the app argument. A NameNotFoundException is
        // printed and registration still continues below. Other exceptions, such as a null pointer
        // when the manifest has no meta-data, propagate to the caller.
        try {
            ApplicationInfo appInfo = GlobalVariables.application.getPackageManager().getApplicationInfo(GlobalVariables.application.getPackageName(), PackageManager.GET_META_DATA);
            String UMENG_APPKEY = appInfo.metaData.getString("UMENG_APPKEY");
            String UMENG_MESSAGE_SECRET = appInfo.metaData.getString("UMENG_MESSAGE_SECRET");
            String UMENG_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");
            UMConfigure.init(GlobalVariables.application, UMENG_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A second call neither registers again nor replaces the handlers.
        if( mPushAgent == null ) {
            mPushAgent = PushAgent.getInstance( GlobalVariables.application );
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    // The token is saved under "YOUMENG_DeviceToken"; a failure is only logged.
                    PushDataManager.getInstance().setMapData("YOUMENG_DeviceToken", deviceToken + "",true);
                    Log.i("push","========================= puth msg = YOUMENG_DeviceToken "+ deviceToken );
                }

                @Override
                public void onFailure(String s, String s1) {
                    Log.d("myToken Fail", s );//获取myToken失败从友盟获取myToken
                }
            });

            //通知点击处理函数
            UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){
                // This adds PUSH_TYPE and PUSH_PLATFORM YOUMENG_TYPE (6) to the payload. If the
                // JSON edit throws, the unmodified raw text is sent instead. Only the latest click
                // is kept for replay.
                void pushToLua(UMessage msg, String type){
                    Log.i("push","========================= puth msg = " + type + " " + msg.getRaw().toString());
                    String jMsg = msg.getRaw().toString();
                    try {
                        JSONObject jsonObject = msg.getRaw();
                        jsonObject.put("PUSH_TYPE",type);
                        jsonObject.put("PUSH_PLATFORM",YOUMENG_TYPE);
                        jMsg = jsonObject.toString();
                    } catch (Exception e) {

                    }
                    // This is the key pullPushCatch reads when "pushType" is "6" or unset. If no
                    // Lua callback is registered yet, the post below is dropped and only this
                    // cached copy remains.
                    PushDataManager.getInstance().setMapData("YOUMENG_NOTIFICATION",jMsg + "",true);
                    postMsgToLua(jMsg);
                }

                // Each override calls the superclass first for its default handling, then forwards
                // the payload with a PUSH_TYPE that names the action, for example
                // NOTIFICATION_LAUNCHAPP from launchApp.
                @Override
                public void dealWithCustomAction(Context context, UMessage uMessage) {
                    // 自定义消息的点击统计
                    super.dealWithCustomAction(context,uMessage);
                    pushToLua( uMessage, "NOTIFICATION_DEAL" );
                }

                @Override
                public void launchApp(Context context, UMessage uMessage) {
                    super.launchApp(context,uMessage);
                    pushToLua( uMessage, "NOTIFICATION_LAUNCHAPP" );
                }

                @Override
                public void openUrl(Context context, UMessage uMessage) {
                    super.openUrl(context,uMessage);
                    pushToLua( uMessage, "NOTIFICATION_OPENURL" );
                }

                @Override
                public void openActivity(Context context, UMessage uMessage) {
                    super.openActivity(context,uMessage);
                    pushToLua( uMessage,"NOTIFICATION_OPENACTIVITY" );
                }
            };
            mPushAgent.setNotificationClickHandler(notificationClickHandler);

            //统计运营（运营即友盟中打印的消息）状态
            UmengMessageHandler umengMessageHandler = new UmengMessageHandler() {
                @Override
                public Notification getNotification(Context context, UMessage uMessage) {
                    // Runs when an arriving message is turned into a notification. The payload is
                    // tagged NOTIFICATION_GET and cached under "YOUMENG_NOTIFICATION_GET", a key
                    // pullPushCatch never reads, so arrivals are not replayed. Because the cache
                    // write sits inside the try, a tagging failure still posts the raw text but
                    // caches nothing. The notification built by super is returned unchanged.
                    String jMsg = uMessage.getRaw().toString();
                    try {
                        JSONObject jsonObject = uMessage.getRaw();
                        jsonObject.put("PUSH_TYPE", "NOTIFICATION_GET");
                        jsonObject.put("PUSH_PLATFORM",YOUMENG_TYPE);
                        Log.i("push", "========================= puth msg = getNotification get" + uMessage.getRaw().toString());
                        jMsg = jsonObject.toString();
                        PushDataManager.getInstance().setMapData("YOUMENG_NOTIFICATION_GET", jMsg + "",true);
                    } catch (Exception e) {

                    }
                    postMsgToLua(jMsg);
                    return super.getNotification(context, uMessage);
                }
            };
            mPushAgent.setMessageHandler(umengMessageHandler);
            // Called once, after registration and after both handlers are installed.
            mPushAgent.onAppStart(); //启动
        }
    }
    /**
     *  华为推送注册
     */
    public static void registerHuawei( Application app ) {
        // Only initialises the agent; connecting and fetching a token are the separate
        // huaweiConnect and huaweiGetToken calls.
        HMSAgent.init( app );
    }

    public static void huaweiConnect( Activity activity ) {
        try {
            // The result code is only logged, and registerPush calls huaweiGetToken right after
            // this returns without checking it.
            HMSAgent.connect(activity, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    Log.i("huawei push", "HMS connect end:" + rst);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void huaweiGetToken() {
        try {
            // The result callback is empty, so nothing here stores or forwards the token.
            HMSAgent.Push.getToken( new GetTokenHandler() {
                @Override
                public void onResult(int rst) {}
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Like the other Huawei wrappers, this prints and swallows any exception, and its callback
     * only logs the result code.
     */
    public static void huaweiDeleteToken( String token ) {
        try {
            HMSAgent.Push.deleteToken( token, new DeleteTokenHandler() {
                @Override
                public void onResult(int rst) {
                    Log.i("huawei push", "deleteToken:end" + " code=" + rst);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The flag is passed straight to the agent and switches delivery of notification messages; the
     * outcome is only logged.
     */
    public static void huaweiSetReceiveNotifyMsg( boolean set ) {
        try {
            HMSAgent.Push.enableReceiveNotifyMsg(
                    set, new EnableReceiveNotifyMsgHandler() {
                        @Override
                        public void onResult(int rst) {
                            Log.i("huawei push", "enableReceiveNotifyMsg:end" + " code=" + rst);
                        }
                    }
            );
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The same pattern, applied to the normal-message switch.
     */
    public static void huaweiSetReceiveNormalMsg( boolean set ) {
        try {
            HMSAgent.Push.enableReceiveNormalMsg(
                    set, new EnableReceiveNormalMsgHandler() {
                        @Override
                        public void onResult(int rst) {
                            Log.i("huawei push", "enableReceiveNormalMsg:end" + " code=" + rst);
                        }
                    }
            );
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 华为角标显示
     * @Param packName  应用包名
     * @Param clsName   启动类名
     * @Param num       角标数值
     */
    public static void huaweiSetBadgeNum( String packName, String clsName, int num ) {
        // The package, class and count go in a Bundle to the launcher's badge provider through
        // ContentResolver.call. mContext must already be set by init. Any failure, including a
        // device without that provider, is ignored silently.
        try {
            Bundle bx = new Bundle();
            bx.putString("package", packName);
            bx.putString("class", clsName);
            bx.putInt("badgenumber", num);
            mContext.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bx);
        }catch(Exception e){
        }
    }

    /**
     * 推送角标显示 根据不同的推送平台
     * @Param packName  应用包名
     * @Param clsName   启动类名
     * @Param num       角标数值
     */
    public static void pushSetBadgeNum(String packName, String clsName, int num, String strUri, String action) {
        // The general form of huaweiSetBadgeNum: the caller supplies the provider URI and the
        // method name, and the Bundle keys and silent failure are the same.
        try {
            Bundle bx = new Bundle();
            bx.putString("package", packName);
            bx.putString("class", clsName);
            bx.putInt("badgenumber", num);
            mContext.getContentResolver().call(Uri.parse(strUri), action, null, bx);
        }catch(Exception e){
        }
    }

    /**
     * Returns true only when the current pid is in the running-process list under a name equal to
     * the package name, meaning the main process rather than a ":suffix" process. An empty list
     * returns false.
     */
    private static boolean shouldInit(Application application) {
        List<ActivityManager.RunningAppProcessInfo> appSvc = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String strPkg = application.getPackageName();
        int pid = android.os.Process.myPid();
        for ( ActivityManager.RunningAppProcessInfo appInf: appSvc ) {
            if (appInf.pid == pid && strPkg.equals(appInf.processName))
                return true;
        }
        return false;
    }

    public static void registerXiaoMi( Application application ) {
        try {
            // Registration runs only in the main process, as shouldInit decides; in any other
            // process the call does nothing.
            if( shouldInit( application ) ) {
                MiPushClient.registerPush( application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY" );
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerMeizuPush(Context context) {
        try {
            // The brand is checked again here, so in configured mode a Meizu flag on another brand
            // registers nothing, although registerPush still records MEIZU_TYPE.
            if (MzSystemUtils.isBrandMeizu(context)) {
                PushManager.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
                String pushId = PushManager.getPushId(context);
                Log.d("=============pushId=",pushId);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /************************************
     *  Lua注册拉取消息
     ***********************************/
    //获取本地保存的消息
    private static void pullPushCatch() {
        // Maps the recorded platform code to its cache key. With nothing stored it defaults to "6"
        // and the Umeng key; for example, "3" reads "HUAWEI_PushMsg".
        String platform = PushDataManager.getInstance().getMapData("pushType","6");
        String strKey = "YOUMENG_NOTIFICATION";
        if( "4".equals(platform) ) {
            strKey = "MEIZU_PushMsg";
        } else if( "3".equals(platform) ) {
            strKey = "HUAWEI_PushMsg";
        } else if( "2".equals(platform) ) {
            strKey = "XIAOMI_PushMsg";
        }
        String pushCatch = PushDataManager.getInstance().getMapData( strKey, "" );
        // An empty value means there is nothing to replay. Valid JSON has its PUSH_TYPE replaced
        // with NOTIFICATION_REGISTER, which marks it as a replay; text that does not parse is sent
        // unchanged. The cache entry is not cleared, so every registration replays it again.
        if( !pushCatch.isEmpty() ) {
            try {
                JSONObject jsonObject = new JSONObject( pushCatch );
                jsonObject.put("PUSH_TYPE","NOTIFICATION_REGISTER");
                postMsgToLua( jsonObject.toString() );
            }catch ( Exception e ) {
                postMsgToLua(pushCatch);
            }
        }
    }

    //设置Lua注册参数
    public static void registerLuaCallFunc( int handler ) {
        // Any previous handle is released before the new one is stored, and the cache is replayed
        // after that, because the posted runnable reads the handle when it runs.
        try {
            if(PushInterface.gCallFuncHandler != -1)
                Cocos2dxLuaJavaBridge.releaseLuaFunction(PushInterface.gCallFuncHandler);

            PushInterface.gCallFuncHandler = handler;

            // 拉取消息
            pullPushCatch();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //解除Lua注册参数
    public static void unRegisterLuaCallFunc(){
        // After this, postMsgToLua still schedules work on the GL thread, but the runnable skips
        // the call.
        if(PushInterface.gCallFuncHandler != -1)
            Cocos2dxLuaJavaBridge.releaseLuaFunction(PushInterface.gCallFuncHandler);
        PushInterface.gCallFuncHandler = -1;
    }

    //转发消息
    public static void postMsgToLua(final String msg) {
        try {
            // Until init has set mContext, messages are dropped rather than queued.
            if( mContext == null ) {
                return;
            }
            ((AppActivity)mContext).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // The handle is read when the runnable runs on the GL thread, not when it was
                    // posted. A callback registered or released in between therefore decides
                    // whether the message is delivered.
                    if (PushInterface.gCallFuncHandler != -1) {
                        Log.v(TAG, "postMsgToLua");
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(PushInterface.gCallFuncHandler, msg);
                    }
                }
            });
        }catch (Exception e ) {
            e.printStackTrace();
        }
    }

}
