/*
 * Implements IBackdoorService by passing addMsg and close straight to BackdoorManager's static
 * methods, while init does nothing.
 */
package com.dalverix.android.backdoor;

import android.content.Context;

import com.dalverix.android.common.jumper.provider.IBackdoorService;

public class BackdoorImlService implements IBackdoorService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void addMsg(String type, String data) {
        BackdoorManager.add(type, data);
    }

    @Override
    public void close() {
        BackdoorManager.close();
    }
}
