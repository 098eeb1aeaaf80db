// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves. Here: the track a player
// is asked to play.
package com.lzx.starrysky;

public class SongInfo {

    private String songId;
    private String songCover;
    private String songUrl;

    public SongInfo() {
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }
}
