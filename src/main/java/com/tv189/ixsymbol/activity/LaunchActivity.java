/*
 * Splash screen that shows the app version and plays an intro clip from the assets. When the clip
 * ends it opens IPAHubActivity and closes itself. Meanwhile it sets up the request configuration;
 * when online it sends a broadcast to ReporterLocalData, and when offline it shows a toast.
 */
package com.tv189.ixsymbol.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.base.BaseActivity;
import com.tv189.ixsymbol.broadcastReceiver.ReporterLocalData;
import com.tv189.ixsymbol.net.NetworkUtils;
import com.tv189.ixsymbol.net.VersionUtils;
import com.tv189.ixsymbol.request.config.RequestConfig;

import java.io.IOException;

public class LaunchActivity extends BaseActivity {

    TextView versionText;

    AssetManager assetManager;
    AssetFileDescriptor assetFd;
    /**
     * Kept in a field so onDestroy can release it if the user leaves early.
     */
    MediaPlayer mp;

    /**
     * 播放音频文件
     *
     * @param audioFile 音频文件名(asserts目录下)
     */
    private void playAssetAudio(String audioFile) {
        try {
            assetManager = getResources().getAssets();
            assetFd = assetManager.openFd(audioFile);

            mp = new MediaPlayer();
            try {
                mp.setDataSource(assetFd.getFileDescriptor(),
                        assetFd.getStartOffset(), assetFd.getLength());
            } finally {
                // The player keeps its own copy of the descriptor.
                assetFd.close();
            }
            mp.prepare();
            mp.start();

            // This listener is the only path to the hub. If the asset cannot be opened, the
            // IOException is only printed and the listener is never set.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    // Finishing right after startActivity keeps the splash out of the back stack.
                    Intent hubIntent = new Intent(LaunchActivity.this, IPAHubActivity.class);
                    LaunchActivity.this.startActivity(hubIntent);
                    LaunchActivity.this.finish();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示App相关信息
     */
    private void showAppInfo() {
        versionText = (TextView) findViewById(R.id.version_text);
        String appVersion = VersionUtils.getAppVersionName(this);
        versionText.setText(appVersion);
    }

    /**
     * 检查网络
     */
    private void checkNetwork() {

        try {
            boolean isAvailable = NetworkUtils.isNetworkAvailable(this);
            if (isAvailable) {
                //发送日志上报广播
                startReportService();
            } else {
                Toast.makeText(this, R.string.no_network, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startReportService() {
        // The intent names ReporterLocalData explicitly as the receiver and also carries the
        // report action.
        Intent intent = new Intent(this, ReporterLocalData.class);
        intent.setAction("com.tv189.ixsymbol.notify.reportlog");
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launch);

        // Runs before the version display, the clip and the report broadcast below.
        RequestConfig.init();

        showAppInfo();
        playAssetAudio("luanch_music.mp3");

        checkNetwork();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A user who leaves during the intro stops it, and so is not taken to the hub.
        if (mp != null)
            mp.release();
    }
}
