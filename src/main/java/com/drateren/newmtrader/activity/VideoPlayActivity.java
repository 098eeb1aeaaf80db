/*
 * Plays a video whose URI string arrives in the launching Intent's "videouri" extra, with standard
 * media controls anchored to the VideoView. When the player is prepared, the cover layer over the
 * video fades from opaque to transparent over one second. The close icon finishes the activity,
 * and onDestroy stops playback.
 */
package com.drateren.newmtrader.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.dalverix.android.common.base.BaseActivity;
import com.drateren.newmtrader.R;

public class VideoPlayActivity extends BaseActivity {
    private VideoView videoView;
    private RelativeLayout rlvideoView;
    private ImageView ivClose;

    @Override
    protected int layoutId() {
        return R.layout.activity_videoplay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rlvideoView = findViewById(R.id.rl_cover);
        videoView = findViewById(R.id.videoview);
        ivClose = findViewById(R.id.iv_video_close);

        Intent intent = getIntent();
        String videouri = intent.getStringExtra("videouri");
        // The extra must be present and parseable; the resulting Uri is handed to the VideoView as
        // its source.
        Uri uri = Uri.parse(videouri);
        videoView.setVideoURI(uri);
        MediaController mediaco = new MediaController(this);
        mediaco.setAnchorView(videoView);
        videoView.setMediaController(mediaco);
        // Called before preparation finishes; VideoView remembers the start request and begins
        // playing once the media is ready.
        videoView.start();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(rlvideoView, "alpha", 1f, 0f);
                animator.setDuration(1000);
                animator.start();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen is torn down, including after the close icon calls
        // finish().
        videoView.stopPlayback();
    }
}
