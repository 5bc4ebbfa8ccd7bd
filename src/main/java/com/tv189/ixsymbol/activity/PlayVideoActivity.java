/*
 * Plays a video bundled as a raw resource, chosen by the "fist_file_name" extra, with media
 * controls, and closes itself when playback ends.
 */
package com.tv189.ixsymbol.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.base.BaseActivity;

public class PlayVideoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.play_video_activity);
        VideoView videoView = (VideoView) findViewById(R.id.symbolVideoView);
        Intent intent = getIntent();
        String fileName = intent.getStringExtra("fist_file_name");

        int resId = 0;
        try {
            // The extra names a field of R.raw, read by reflection. If no such field exists, resId
            // stays 0 and the path below ends in "/0".
            resId = R.raw.class.getDeclaredField(fileName).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            System.out.println("raw类找不到！");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            System.out.println("非法访问异常！");
        }

        videoView.setVideoPath("android.resource://" + getPackageName() + "/" + resId);
        MediaController mc = new MediaController(this);
        videoView.setMediaController(mc);
        videoView.requestFocus();
        videoView.start();

        // Finishing on completion returns the user to the screen that opened the video.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });
    }


}
