// Stand-in for the JPush client SDK (cn.jpush.android), which no registry serves. Here: the
// service the SDK binds to; with no push service to talk to it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
