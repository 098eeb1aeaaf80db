// Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Here: only the platform's name,
// by which ShareSDK.getPlatform and OnekeyShare know it.
package cn.sharesdk.google;

public final class GooglePlus {
    public static final String NAME = "GooglePlus";

    private GooglePlus() {
    }
}
