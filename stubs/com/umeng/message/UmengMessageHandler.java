// Stand-in for Umeng push's message handler: builds a plain notification from the message.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(msg.getRaw().optString("title"))
                .setContentText(msg.getRaw().optString("text"))
                .build();
    }
}
