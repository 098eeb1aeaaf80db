/*
 * Plays the default notification sound, a one-second vibration, or both, depending on the device
 * ringer mode. play calls Sound and then Vibrate according to its two flags, and each of these
 * reads the ringer mode from AudioManager on its own. Silent mode therefore suppresses both, while
 * vibrate mode suppresses only the sound. Any failure inside either method is caught and printed,
 * so callers never receive an exception.
 */
package com.dalverix.android.common.listener;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * 类描述：提醒音频和震动处理
 */
public class RemindPlay {

    /**
     * 方法描述：播放声音
     *
     * @param context
     * @return void
     */
    public static void Sound(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Silent and vibrate ringer modes both return before a player is created, so the sound
            // plays only in normal ringer mode.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
                return;
            else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                return;
            } else {
                // A new player is made on each call and released once playback completes.
                MediaPlayer mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                // Calling reset on a fresh player leaves it in the idle state, which is the state
                // setDataSource requires.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                // prepare is synchronous and blocks the calling thread until the notification
                // sound is ready. If it fails, the error falls through to the catch below, and the
                // player made above is not released.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法描述：震动一秒钟
     *
     * @param context
     * @return void
     */
    public static void Vibrate(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
                return;
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The vibration lasts 1000 milliseconds. Vibrate ringer mode still reaches this call,
            // because only silent mode returns above.
            vibrator.vibrate(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法描述：播放（声音，震动）
     *
     * @param context
     * @param isSound 是否声音
     * @param isVibrate 是否震动
     * @return void
     */
    public static void play(Context context, boolean isSound, boolean isVibrate) {
        // When both flags are true, the sound runs first and then the vibration. In vibrate ringer
        // mode that pair produces only the vibration.
        if (isSound)
            Sound(context);
        if (isVibrate)
            Vibrate(context);
    }
}
