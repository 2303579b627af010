// Stand-in for Xiaomi's push message: the values the push service delivers.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

/**
 * This stub keeps only these seven values, while Xiaomi's message also carries others, such as a
 * message id and a description.
 */
public class MiPushMessage implements Serializable {
    private final String title;
    private final String content;
    private final int notifyId;
    private final String topic;
    private final String alias;
    private final String userAccount;
    private final Map<String, String> extra;

    public MiPushMessage(String title, String content, int notifyId, String topic, String alias,
                         String userAccount, Map<String, String> extra) {
        this.title = title;
        this.content = content;
        this.notifyId = notifyId;
        this.topic = topic;
        this.alias = alias;
        this.userAccount = userAccount;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
