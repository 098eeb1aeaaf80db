// Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Here: only the platform's name,
// by which ShareSDK.getPlatform and OnekeyShare know it.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
