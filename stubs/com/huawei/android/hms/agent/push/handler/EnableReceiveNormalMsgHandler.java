// Stand-in for Huawei's HMS agent EnableReceiveNormalMsgHandler.
package com.huawei.android.hms.agent.push.handler;

public interface EnableReceiveNormalMsgHandler {
    void onResult(int rst);
}
