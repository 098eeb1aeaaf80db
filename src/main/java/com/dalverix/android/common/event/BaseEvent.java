/*
 * Mutable event posted through EventBus: receivers tell senders apart by sendName and must cast
 * object themselves, since it is typed Object.
 */
package com.dalverix.android.common.event;

/**
 * General-purpose EventBus event. The sender records its class name and an object that tells the
 * receivers what happened; the trade feeds post "00" (futures) or "10" (stock) when the account
 * has been logged in from another terminal.
 */
public class BaseEvent {

    private String sendName;
    /**
     * For the login-elsewhere case it holds the String "00" or "10"; nothing here checks its type.
     */
    private Object object;

    public BaseEvent() {
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
