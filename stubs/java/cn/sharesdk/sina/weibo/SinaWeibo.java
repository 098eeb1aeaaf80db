// Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Here: only the platform's name,
// by which ShareSDK.getPlatform and OnekeyShare know it.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
