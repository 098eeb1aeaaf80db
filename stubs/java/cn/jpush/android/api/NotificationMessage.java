// Stand-in for the JPush client SDK (cn.jpush.android), which no registry serves. Here: a
// notification as handed to JPushMessageService; nothing delivers one except a test.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** The extras of the notification, a JSON text. */
    public String notificationExtras;

    public NotificationMessage() {
    }

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle=" + notificationTitle
                + ", notificationContent=" + notificationContent
                + ", notificationExtras=" + notificationExtras + "}";
    }
}
