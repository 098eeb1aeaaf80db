// Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Here: one share or sign-in
// platform, named like the classes in cn.sharesdk.* (Wechat.NAME and so on). The platforms'
// apps and servers cannot be reached, so it is never authorised and showUser reports failure to
// its listener.
package cn.sharesdk.framework;

public class Platform {

    /** The action code of showUser, as passed to the listener. */
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Always false: no authorisation is ever granted. */
    public boolean isAuthValid() {
        return false;
    }

    /** There is never a stored authorisation, so there is nothing to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    /** Chooses between the platform app (SSO) and a web page for sign-in; neither is reachable. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Signs in and fetches the user; reports failure, as the platform cannot be reached. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " sign-in is not available"));
        }
    }
}
