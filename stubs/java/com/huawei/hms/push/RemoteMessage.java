// Stand-in for Huawei HMS Core (com.huawei.hms.push), which no registry serves. Here: a data
// message as handed to HmsMessageService; nothing delivers one except a test.
package com.huawei.hms.push;

public class RemoteMessage {

    private final String data;

    /** data is the message payload, as the sender wrote it. */
    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
