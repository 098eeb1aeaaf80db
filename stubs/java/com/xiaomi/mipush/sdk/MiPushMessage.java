// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), which no registry serves. Here: a push
// message as handed to PushMessageReceiver; nothing delivers one except a test.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {

    private final String title;
    private final String content;
    private final String topic;
    private final String alias;
    private final Map<String, String> extra;

    /** extra may be null for a message without extras. */
    public MiPushMessage(String title, String content, String topic, String alias, Map<String, String> extra) {
        this.title = title;
        this.content = content;
        this.topic = topic;
        this.alias = alias;
        this.extra = extra != null ? new HashMap<>(extra) : new HashMap<String, String>();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    /** Never null; empty when the message has no extras. */
    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", content=" + content + ", topic=" + topic
                + ", alias=" + alias + ", extra=" + extra + "}";
    }
}
