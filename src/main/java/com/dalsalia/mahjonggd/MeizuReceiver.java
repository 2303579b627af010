/*
 * Adapts the push SDK's receiver callbacks into JSON events for the game. Pass-through messages
 * are parsed as JSON and tagged "PUSH_MSG". Arrived and clicked notifications are built by
 * getPushDataStr with types "NOTIFICATION_GET" and "NOTIFICATION_CLICK". Each event string is
 * stored in PushDataManager under its own MEIZU_ key, then posted with PushInterface.postMsgToLua.
 * The pushId from onRegisterStatus is stored as "MEIZU_DeviceToken"; the other status callbacks do
 * nothing.
 */
package com.dalsalia.mahjonggd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.sybelix.xsdk.PushInterface;

import org.cocos2dx.lua.PushDataManager;
import org.json.JSONObject;

public class MeizuReceiver extends MzPushMessageReceiver {
    @Override
    public void onMessage(Context context, String s) {
        try {
            Log.i("meizu", "收到PUSH透传消息,消息内容为:" + s);

            // The raw message must be a JSON object; any other text throws here, and the message
            // is dropped with only a stack trace.
            JSONObject pushData = new JSONObject(s);
            pushData.put("PUSH_TYPE", "PUSH_MSG");
            pushData.put("PUSH_PLATFORM", PushInterface.MEIZU_TYPE);

            String pushEventStr = pushData.toString();
            // The event is stored before it is posted, so a failure inside postMsgToLua does not
            // undo the stored copy.
            PushDataManager.getInstance().setMapData("MEIZU_PushMsg_Pass", pushEventStr, true);
            PushInterface.postMsgToLua(pushEventStr);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        // 接收push平台返回的pushId，不做处理
    }

    @Override
    public void onUnRegister(Context context, boolean b) {
        // 接收反注册状态，不做处理
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        // 通知栏和透传消息开关状态回调，不做处理
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // 订阅回调，保存返回的pushId
        Log.i("meizu","pushid = " + registerStatus.getPushId());

        // The pushId goes under a DeviceToken key, the same kind of key the other receivers use
        // for their tokens.
        PushDataManager.getInstance().setMapData("MEIZU_DeviceToken", registerStatus.getPushId(), true);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        // 反订阅回调，不做处理
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        // 标签状态回调，不做处理
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        // 别名状态回调，不做处理
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // 沿用默认的NotificationBuilder
    }


    /**
     * Builds the event string for notification callbacks. Any failure returns "{}", including
     * self-defined content that is not a JSON object, so title and content are lost with it.
     * Empty or missing self-defined content gives an empty extra.
     */
    private String getPushDataStr(String type,MzPushMessage mzPushMessage)
    {
        String pushDataStr = "{}";

        try
        {
            JSONObject pushData = new JSONObject();
            pushData.put("PUSH_PLATFORM", PushInterface.MEIZU_TYPE);
            pushData.put("PUSH_TYPE", type);

            pushData.put("title",mzPushMessage.getTitle());
            pushData.put("content",mzPushMessage.getContent());
            pushData.put("notifyId",mzPushMessage.getNotifyId());

            String extendData = mzPushMessage.getSelfDefineContentString();
            // Self-defined content such as {"room":"12"} is nested under "extra" as a JSON object,
            // not as a quoted string.
            JSONObject tempData = new JSONObject(TextUtils.isEmpty(extendData) ? "{}" : extendData);
            pushData.put("extra",tempData);

            pushDataStr = pushData.toString();
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        return pushDataStr;
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        // 通知栏消息到来回调
        try
        {
            // getPushDataStr catches its own errors and returns "{}" on failure, so even a failed
            // build is still stored and posted as "{}".
            String pushEventStr = getPushDataStr("NOTIFICATION_GET",mzPushMessage);

            PushDataManager.getInstance().setMapData("MEIZU_PushMsg_Get", pushEventStr, true);
            PushInterface.postMsgToLua(pushEventStr);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        // 通知栏消息点击回调
        try
        {
            String pushEventStr = getPushDataStr("NOTIFICATION_CLICK",mzPushMessage);

            // Clicks use the key "MEIZU_PushMsg" and arrivals use "MEIZU_PushMsg_Get", so the two
            // kinds of event are stored apart.
            PushDataManager.getInstance().setMapData("MEIZU_PushMsg", pushEventStr, true);
            PushInterface.postMsgToLua(pushEventStr);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        // 通知栏消息删除回调，不做处理
    }
}
