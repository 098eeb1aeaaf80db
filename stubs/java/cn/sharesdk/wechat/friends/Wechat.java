// Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Here: only the platform's name,
// by which ShareSDK.getPlatform and OnekeyShare know it.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
