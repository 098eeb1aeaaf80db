// Stand-in for Huawei HMS Core (com.huawei.hms.push), which no registry serves. Here: the service
// whose callbacks the app overrides. HMS Core is not available, so nothing calls them except a
// test handing a token or message in; each default does nothing.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
