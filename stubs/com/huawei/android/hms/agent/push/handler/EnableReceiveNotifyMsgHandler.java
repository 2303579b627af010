// Stand-in for Huawei's HMS agent EnableReceiveNotifyMsgHandler.
package com.huawei.android.hms.agent.push.handler;

public interface EnableReceiveNotifyMsgHandler {
    void onResult(int rst);
}
