/*
 * Keeps at most one microphone recording at a time. The first start command opens a MediaRecorder
 * that writes AAC into an MPEG-4 file, and onDestroy stops and releases it. A path, or an empty
 * string when no usable file exists, is saved only if a recorder existed at stop time.
 */
package com.drateren.newmtrader.utils.record;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.IBinder;

import com.dalverix.android.common.utils.FileUtils;
import com.dalverix.android.common.utils.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * Records the feedback voice message from the microphone while it runs: recording starts with the
 * service and stops when it is stopped. The file lies in the SoundRecorder folder under the app's
 * root path; its path is saved as "audio_path" in the "sp_name_audio" preferences, where the
 * feedback screen reads it for playback and upload.
 */
public class RecordingService extends Service {

    private static final String TAG = "RecordingService";

    private MediaRecorder recorder;
    private String filePath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command during a recording does nothing more, so the recorder and its file are
        // never replaced mid-recording.
        if (recorder == null) {
            startRecording();
        }
        // The service is not restarted after the system kills it, so a lost recording does not
        // resume.
        return START_NOT_STICKY;
    }

    private void startRecording() {
        File folder = new File(FileUtils.createRootPath(getApplicationContext()) + "/SoundRecorder");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        filePath = new File(folder, "feedback_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start; otherwise it throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(1);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, "start recording failed " + e.getMessage());
            // After a failed start the recorder is null again, so the next start command tries
            // anew, and stopping saves nothing.
            releaseRecorder();
            filePath = null;
        }
    }

    private void stopRecording() {
        // Without a recorder the preference keeps its earlier value.
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting leaves no valid file.
            LogUtils.e(TAG, "stop recording failed " + e.getMessage());
            new File(filePath).delete();
            filePath = null;
        }
        releaseRecorder();
        SharedPreferences sp = getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE);
        // An empty string when stopping failed, so the reader finds no path.
        sp.edit().putString("audio_path", filePath == null ? "" : filePath).apply();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void onDestroy() {
        stopRecording();
        super.onDestroy();
    }
}
