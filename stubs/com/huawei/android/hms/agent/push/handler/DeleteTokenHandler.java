// Stand-in for Huawei's HMS agent DeleteTokenHandler.
package com.huawei.android.hms.agent.push.handler;

public interface DeleteTokenHandler {
    void onResult(int rst);
}
