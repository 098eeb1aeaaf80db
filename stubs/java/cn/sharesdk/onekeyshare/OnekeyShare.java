// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), which no registry serves. Here:
// the platforms' apps and servers cannot be reached, so show shares nothing. The content setters
// take the parts of the share, which go nowhere. To a named platform, show reports failure to
// the callback; with no platform set, the chooser has none to offer, so it reports a cancel with
// no platform.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    /** The action code of a share, as passed to the callback. */
    private static final int ACTION_SHARE = 9;

    private String platform;
    private PlatformActionListener callback;

    public OnekeyShare() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
    }

    /**
     * True shows a chooser of platforms, false shares straight to the platform set. Either way
     * the stand-in goes by whether a platform is set.
     */
    public void setDialogMode(boolean dialogMode) {
    }

    /** The platform name, such as Wechat.NAME. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** context may be null; nothing is shown. */
    public void show(Context context) {
        // With no callback set, show here does nothing at all, where OnekeyShare still opens its
        // chooser or shares and only reports no outcome.
        if (callback == null) {
            return;
        }
        if (platform != null) {
            Platform target = ShareSDK.getPlatform(platform);
            callback.onError(target, ACTION_SHARE, new IllegalStateException(platform + " sharing is not available"));
        } else {
            callback.onCancel(null, ACTION_SHARE);
        }
    }
}
