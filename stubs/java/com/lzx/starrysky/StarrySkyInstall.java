// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves. Here: the set-up the app
// makes once. The stand-in player plays nothing, so there is nothing to set up: debug output,
// the playback notification and the audio cache have nothing to act on.
package com.lzx.starrysky;

import android.app.Application;

public final class StarrySkyInstall {

    private StarrySkyInstall() {
    }

    public static StarrySkyInstall init(Application application) {
        return new StarrySkyInstall();
    }

    public StarrySkyInstall setDebug(boolean debug) {
        return this;
    }

    public StarrySkyInstall setNotificationSwitch(boolean notificationSwitch) {
        return this;
    }

    public StarrySkyInstall setOpenCache(boolean openCache) {
        return this;
    }

    public void apply() {
    }
}
