/*
 * Turns the cellular private addresses gathered by a subclass into URL query parameters.
 * getPrivateIp supplies two empty sets, lets getCellularPrivateIp fill them, then formats each
 * non-empty set into its own parameter; any exception yields "".
 */
package com.unicom.xiaowo.account.util;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * 私网 IP 采集器：
 * - 子类实现 getCellularPrivateIp() 采集蜂窝网络的 IPv4/IPv6
 * - getPrivateIp() 将采集结果拼接成查询串
 */
public abstract class PrivateIpCollector {

    /**
     * 采集蜂窝网络的私网 IP，按 IPv4/IPv6 分别放进传入的 Set。
     *
     * @param context 上下文
     * @param ipv4Out 采集到的 IPv4 列表
     * @param ipv6Out 采集到的 IPv6 列表
     */
    public abstract void getCellularPrivateIp(Context context, Set<String> ipv4Out,
                                                Set<String> ipv6Out);

    /**
     * 返回可直接拼到 URL query string 的 IP 串（已含前导 & 号）。
     */
    public final String getPrivateIp(Context context) {
        try {
            // Sets drop duplicate addresses, and HashSet gives no fixed order, so which five are
            // kept and their sequence can vary.
            Set<String> ipv4 = new HashSet<>();
            Set<String> ipv6 = new HashSet<>();
            getCellularPrivateIp(context, ipv4, ipv6);

            StringBuilder ipv4Builder = new StringBuilder();
            StringBuilder ipv6Builder = new StringBuilder();
            StringBuilder result = new StringBuilder();

            if (ipv4.size() > 0) {
                Object[] arr = ipv4.toArray();
                int maxCount = Math.min(arr.length, 5);
                for (int i = 0; i < maxCount; i++) {
                    ipv4Builder.append((String) arr[i]);
                    if (i < maxCount - 1) {
                        ipv4Builder.append("-");
                    }
                }
                result.append("&private_ip=" + ipv4Builder.toString());
            }

            if (ipv6.size() > 0) {
                Object[] arr = ipv6.toArray();
                int maxCount = Math.min(arr.length, 5);
                for (int i = 0; i < maxCount; i++) {
                    String ip = (String) arr[i];
                    // Drops an IPv6 zone suffix, so "fe80::1%rmnet0" becomes "fe80::1".
                    if (ip.contains("%")) {
                        ip = ip.substring(0, ip.indexOf("%"));
                    }
                    ipv6Builder.append(ip);
                    if (i < maxCount - 1) {
                        ipv6Builder.append("-");
                    }
                }
                result.append("&private_ip_v6=" + ipv6Builder.toString());
            }

            // Empty sets give "", otherwise one or both parameters, each starting with "&".
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
