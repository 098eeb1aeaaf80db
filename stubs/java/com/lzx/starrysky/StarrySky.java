// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves. Here: the entry to the
// player, which plays nothing, so there is no playback notification to open or close.
package com.lzx.starrysky;

import com.lzx.starrysky.control.PlayerControl;

public final class StarrySky {

    private static final PlayerControl PLAYER = new PlayerControl();

    private StarrySky() {
    }

    public static void openNotification() {
    }

    public static void closeNotification() {
    }

    public static PlayerControl with() {
        return PLAYER;
    }
}
