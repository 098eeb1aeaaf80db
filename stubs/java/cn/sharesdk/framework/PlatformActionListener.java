// Stand-in for ShareSDK (cn.sharesdk), which no registry serves. Here: the outcome of a share or
// sign-in on a Platform; in the stand-in only onError is ever called.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
