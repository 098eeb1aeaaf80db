// Stand-in for MobSDK (com.mob), which no registry serves. Here: the Mob service cannot be
// reached, so submitting the privacy-policy grant reports failure. The app never gives the SDK a
// context (the real SDK finds one by itself), so getContext is null.
package com.mob;

import android.content.Context;

import java.io.IOException;

public final class MobSDK {

    private MobSDK() {
    }

    /**
     * granted is ignored and onComplete never runs, whereas the real SDK submits the grant.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure(new IOException("Mob service not reachable: policy grant not submitted"));
        }
    }

    public static Context getContext() {
        return null;
    }
}
