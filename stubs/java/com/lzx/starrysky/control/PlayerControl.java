// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves. Here: the player the app
// controls. It plays nothing: no track ever starts, so the progress listener is never called and
// pause, resume, seek and stop have nothing to act on.
package com.lzx.starrysky.control;

import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.SongInfo;

public class PlayerControl {

    public PlayerControl() {
    }

    public void playMusicByInfo(SongInfo info) {
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
    }

    public void seekTo(long pos, boolean isPlayWhenPaused) {
    }

    public void pauseMusic() {
    }

    public void restoreMusic() {
    }

    public void stopMusic() {
    }
}
