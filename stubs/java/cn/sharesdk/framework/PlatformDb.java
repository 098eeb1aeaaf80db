// Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Here: what a platform keeps of
// the signed-in user. No sign-in ever succeeds, so it holds nothing and every value is null.
package cn.sharesdk.framework;

public class PlatformDb {

    PlatformDb() {
    }

    public String get(String key) {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
