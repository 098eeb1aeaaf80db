// Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Here: only the platform's name,
// by which ShareSDK.getPlatform and OnekeyShare know it.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
