/*
 * Turns the push SDK's message and command callbacks into JSON events and stored values for the
 * game. Pass-through, arrived and clicked messages all go through getPushDataStr. They are stored
 * under "XIAOMI_PushMsg_Pass", "XIAOMI_PushMsg_Get" or "XIAOMI_PushMsg" and posted with
 * PushInterface.postMsgToLua; a click also starts AppActivity on the main thread. Successful
 * command results store their first argument, or both arguments for accept-time, under a key per
 * command. The m-prefixed fields hold the last values written by this receiver instance.
 */
package com.dalsalia.mahjonggd;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sybelix.xsdk.PushInterface;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.PushDataManager;
import org.json.JSONObject;

public class MiReceiver extends PushMessageReceiver {
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private String mRegId;
    private String mReason;
    private String mCommand;
    private long mResultCode = -1;


    /**
     * Builds one event JSON with platform, type, title, content, notifyId, alias, userAccount and
     * the extra map. Any exception leaves the result as "{}".
     */
    private String getPushDataStr(String type, MiPushMessage message) {
        String pushDataStr = "{}";

        try {
            JSONObject pushData = new JSONObject();
            pushData.put("PUSH_PLATFORM", PushInterface.XIAOMI_TYPE);
            pushData.put("PUSH_TYPE", type);

            pushData.put("title", message.getTitle());
            pushData.put("content", message.getContent());
            pushData.put("notifyId", message.getNotifyId());

            pushData.put("alias", message.getAlias());
            pushData.put("userAccount", message.getUserAccount());

            Map<String, String> extendMap = message.getExtra();


            // The string map becomes a nested object, so an extra map {"room":"12"} appears as
            // "extra":{"room":"12"}.
            pushData.put("extra", new JSONObject(extendMap));

            pushDataStr = pushData.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pushDataStr;
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Only the first non-empty of topic, alias and user account is recorded, in that order;
        // for a message with both a topic and an alias, only mTopic changes.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        try {
            String pushEventStr = getPushDataStr("PUSH_MSG", message);

            PushDataManager.getInstance().setMapData("XIAOMI_PushMsg_Pass", pushEventStr, true);
            PushInterface.postMsgToLua(pushEventStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageClicked(final Context context, final MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        try {
            String pushEventStr = getPushDataStr("NOTIFICATION_CLICK", message);

            PushDataManager.getInstance().setMapData("XIAOMI_PushMsg", pushEventStr, true);
            PushInterface.postMsgToLua(pushEventStr);

            // 点击通知后拉起游戏主界面
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent launchIntent = new Intent(context, AppActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a
                        // context that is not an activity, such as the one a receiver gets.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    } catch (Exception e) {
                        // A failed launch is only logged; the click event has already been stored
                        // and posted by then.
                        e.printStackTrace();
                    }
                }
            }, 1);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        try {
            String pushEventStr = getPushDataStr("NOTIFICATION_GET", message);

            PushDataManager.getInstance().setMapData("XIAOMI_PushMsg_Get", pushEventStr, true);
            PushInterface.postMsgToLua(pushEventStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing or short argument lists give null rather than an IndexOutOfBoundsException. For
        // a register result with arguments ["abc"], cmdArg1 is "abc" and cmdArg2 is null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Each branch acts only when the result code is 0; other codes store nothing and reach
            // only the log line.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.i("xiaomi", "mRegId = " + mRegId);
                PushDataManager.getInstance().setMapData("XIAOMI_DeviceToken", mRegId, true);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;

                Log.i("xiaomi", "mAlias = " + mAlias);

                PushDataManager.getInstance().setMapData("XIAOMI_Alias", mAlias, true);
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Unsetting overwrites mAlias just as set-alias does, but stores the value under
                // the separate key "XIAOMI_UAlias".
                mAlias = cmdArg1;
                Log.i("xiaomi", "mAlias = " + mAlias);

                PushDataManager.getInstance().setMapData("XIAOMI_UAlias", mAlias, true);
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                Log.i("xiaomi", "mTopic = " + mTopic);

                PushDataManager.getInstance().setMapData("XIAOMI_Topic", mTopic, true);
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                Log.i("xiaomi", "mTopic = " + mTopic);

                PushDataManager.getInstance().setMapData("XIAOMI_UTopic", mTopic, true);
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time is the one command that uses both arguments, stored as the start and
                // end times.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;

                PushDataManager.getInstance().setMapData("XIAOMI_StartTime", mStartTime, true);
                PushDataManager.getInstance().setMapData("XIAOMI_EndTime", mEndTime, true);

            }
        }

        // Logs every command result, including failures and commands matched by no branch.
        Log.i("miPush", "onCommandResult command = " + command + " message.getResultCode() = " + message.getResultCode() + " == " + cmdArg1);

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Repeats the register handling of onCommandResult, so a successful registration from
        // either callback stores its id under "XIAOMI_DeviceToken".
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.i("xiaomi", "mRegId = " + mRegId);

                PushDataManager.getInstance().setMapData("XIAOMI_DeviceToken", mRegId, true);
            }
        }
    }

}
