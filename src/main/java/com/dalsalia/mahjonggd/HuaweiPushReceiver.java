/*
 * Receives token and pass-through callbacks from the push SDK and forwards them to the game. The
 * token and belongId are stored with PushDataManager. Each pass-through payload is tagged with
 * PUSH_TYPE "PUSH_MSG" and the platform, stored under "HUAWEI_PushMsg_Pass", then passed to
 * PushInterface.postMsgToLua.
 */
package com.dalsalia.mahjonggd;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.sybelix.xsdk.PushInterface;

import org.cocos2dx.lua.PushDataManager;
import org.json.JSONObject;

public class HuaweiPushReceiver extends PushReceiver {

    /**
     * 当client主动或被动获取Token时，会收到此消息
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");

        String text = "token = " + token + " belongId:" + belongId;
        Log.i("huawei", text);

        PushDataManager.getInstance().setMapData("HUAWEI_DeviceToken", token, true);
        PushDataManager.getInstance().setMapData("HUAWEI_belongId", belongId, true);
    }

    /**
     * 收到PUSH透传消息回调
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");

            Log.i("huawei", "收到PUSH透传消息,消息内容为:" + content);
            // The payload is decoded as UTF-8 and must be a JSON object; any other text throws
            // here, so nothing is stored or posted and only a stack trace is printed.
            JSONObject pushData = new JSONObject(content);
            pushData.put("PUSH_TYPE", "PUSH_MSG");
            pushData.put("PUSH_PLATFORM", PushInterface.HUAWEI_TYPE);

            String pushEventStr = pushData.toString();
            PushDataManager.getInstance().setMapData("HUAWEI_PushMsg_Pass", pushEventStr, true);
            PushInterface.postMsgToLua(pushEventStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false whether or not the message was handled.
        return false;
    }
}
