/*
 * Wraps the StarrySky audio player. init configures it once, with debug off, the notification
 * enabled and caching off. playMusic builds a SongInfo from a URL and a cover, opens the
 * notification, starts playback and registers a progress listener that keeps the position at or
 * after seekTime. pauseMusic, restoreMusic and stopMusic act on the same player, and stopMusic
 * also closes the notification.
 */
package com.dalverix.android.common.utils;

import android.app.Application;

import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.StarrySkyInstall;

public class StarrySkyUtils {

    public static void init(Application context) {
        StarrySkyInstall.init(context)
                .setDebug(false)
                .setNotificationSwitch(true)
                .setOpenCache(false)
                .apply();

    }


    public static void playMusic(String url,String cover,long seekTime){
        SongInfo songInfo =
                new SongInfo();
        // Every track is given this same fixed song id.
        songInfo.setSongId("111");
        songInfo.setSongCover(cover);
        songInfo.setSongUrl(url);
        StarrySky.openNotification();
        StarrySky.with().playMusicByInfo(songInfo);

        // 播放位置未到 seekTime 时跳转到 seekTime
        StarrySky.with().setOnPlayProgressListener(new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(long currPos, long duration) {
                LogUtils.e("StarrySkyUtils-----playMusic-----currPos = "+currPos+" duration = "+duration);
                // For example, with seekTime 30000 a report of currPos 1000 triggers
                // seekTo(30000); while this listener is registered, any later position below
                // seekTime is pushed forward again.
                if (currPos < seekTime){
                    StarrySky.with().seekTo(seekTime,true);
                }
            }
        });
    }


    public static void pauseMusic(){
        StarrySky.with().pauseMusic();
    }

    public static void restoreMusic(){
        StarrySky.with().restoreMusic();
    }

    public static void stopMusic(){
        StarrySky.with().stopMusic();
        StarrySky.closeNotification();
    }
}
