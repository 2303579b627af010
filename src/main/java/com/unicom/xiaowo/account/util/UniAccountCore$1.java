package com.unicom.xiaowo.account.util;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class UniAccountCore$1 implements Runnable {
    final UniAccountCore core;

    public UniAccountCore$1(UniAccountCore uniAccountCore) {
        this.core = uniAccountCore;
    }

    /** 解析服务器域名：成功则缓存 IP，失败则回退到上次缓存的 IP */
    @Override
    public final void run() {
        try {
            // A failed lookup counts as empty, so the cached IP below is used.
            InetAddress[] inetAddressArr;
            try {
                inetAddressArr = InetAddress.getAllByName("gateway.example");
            } catch (UnknownHostException e) {
                inetAddressArr = null;
            }
            if (inetAddressArr != null && inetAddressArr.length > 0) {
                NetworkState.serverIp = inetAddressArr[0].getHostAddress();
                // Stored Base64-encoded under auth400. readAuthToken decodes it back on later
                // runs.
                AuthPrefs.putPref(core.context, "auth400",
                        Base64Codec.encode(NetworkState.serverIp.getBytes()));
            } else {
                String pref = AuthPrefs.readAuthToken(core.context);
                if (!TextUtils.isEmpty(pref)) {
                    NetworkState.serverIp = pref;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure and logs whatever serverIp currently holds.
        SdkLog.debug("gateway.example:" + NetworkState.serverIp);
    }
}
