/*
 * Carries one pushed notice. Unlike the reply beans, it has a setter on every field, so code can
 * build an instance as well as read one. Every field starts null until it is set.
 */
package com.dalverix.android.common.businessmodel.http.jsonbean;

/**
 * A pushed notice: type "1" trade notice, "2" message-centre notice; time yyyy-MM-dd HH:mm:ss.
 */
public class HwPushNotificationBean {
    /**
     * Because this is a String, the types "1" and "2" are text values and are not numbers.
     */
    private String type;
    private String title;
    private String body;
    private String time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
