// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves. Here: told the position
// of the track being played; the stand-in plays nothing, so it is never called.
package com.lzx.starrysky;

public interface OnPlayProgressListener {
    void onPlayProgress(long currPos, long duration);
}
