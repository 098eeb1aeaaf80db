// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), which no registry serves. Here: the
// receiver whose callbacks the app overrides. The MiPush service is not reachable and the app
// registers for nothing, so broadcasts carry nothing for it and are ignored; only a test handing
// a message in calls the callbacks. Each default does nothing.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
