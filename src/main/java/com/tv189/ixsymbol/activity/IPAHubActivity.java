/*
 * Main hub whose symbol buttons, handled by btOnclick, either play a symbol's sound or open
 * DetailHubActivity, depending on the read or detail mode chosen with two tabs. A microphone
 * button records the user. The recording state lives in the "session_table" preferences under
 * flagKey: true means idle, false means a take is running or has stopped at the time limit without
 * being saved. toggleRecording starts a take when idle and otherwise calls saveRecording, which
 * stores a RecordEntity in the database. onCreate also fills the symbol table in the background
 * and checks the network and the app version.
 */
package com.tv189.ixsymbol.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.base.BaseActivity;
import com.tv189.ixsymbol.common.UpdateManager;
import com.tv189.ixsymbol.db.DataAccess;
import com.tv189.ixsymbol.entity.RecordEntity;
import com.tv189.ixsymbol.net.CommonUtils;
import com.tv189.ixsymbol.net.Logger;
import com.tv189.ixsymbol.net.NetworkUtils;
import com.tv189.ixsymbol.net.VoiceRecorder;
import com.tv189.ixsymbol.view.MyChronometer;
import com.tv189.ixsymbol.view.OnTickListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class IPAHubActivity extends BaseActivity {

    // 当前模式: read 或 detail
    String mode = "";

    private TextView readTab;
    private TextView detailTab;
    private TextView hintText;
    private ImageView recordButton;
    private LinearLayout networkWarning;
    private FrameLayout worksButton;

    private Boolean isRecording = true;
    private float peakLevel = 0;
    private float averageLevel = 0;

    // 录音时的计时器
    MyChronometer timer;

    AssetManager assetManager;
    AssetFileDescriptor assetFd;

    // 录音最长时间
    int maxSeconds = 600;


    private SharedPreferences prefs;

    // 录音最短间隔
    private int minIntervalMillis = 500;

    /**
     * Preferences key for the idle flag, which is true before a take starts and after it is saved.
     */
    private String flagKey = "hub_flagStart";

    // 音标与录音数据
    DataAccess symbolStore;

    private UpdateManager updateManager;

    private String fileName = "";
    private String symbolName = "";

    /**
     * Paths listed from the voice directory after a take stops at the limit; nothing here reads
     * them.
     */
    private List<String> recordedFiles;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.read:
                    mode = "read";
                    updateTabs(mode);
                    break;
                case R.id.detail:
                    mode = "detail";
                    updateTabs(mode);
                    break;
                // 点击录音按钮
                case R.id.mic:
                    toggleRecording();
                    break;

                case R.id.works_btn:
                    Intent worksIntent = new Intent();
                    // 跳转到查看录音的界面
                    worksIntent.setClass(IPAHubActivity.this, WorksActivity.class);
                    IPAHubActivity.this.startActivity(worksIntent);
                    break;
            }
        }
    };

    // 切换条目
    private void updateTabs(String mode) {
        // Any other mode string leaves both tabs as they are. The chosen tab turns green with its
        // plain text, and the other turns lime with its alternative text.
        if (mode.equals("read")) {
            readTab.setTextColor(getResources().getColor(R.color.green));
            detailTab.setTextColor(getResources().getColor(R.color.lime));
            readTab.setText(R.string.read);
            detailTab.setText(R.string.detail);
        } else if (mode.equals("detail")) {
            readTab.setTextColor(getResources().getColor(R.color.lime));
            detailTab.setTextColor(getResources().getColor(R.color.green));
            readTab.setText(R.string.unread);
            detailTab.setText(R.string.undetail);
        }
    }

    /**
     * elapsedRealtime at the last take's start. It is 0 until the first take, so the first start
     * always passes the interval check.
     */
    private long recordStartTime = 0;

    private void setRecordStartTime(long sTime) {
        recordStartTime = sTime;
    }

    // 当前时间与录音开始时间相隔是否大于最小间隔时间
    private boolean isPastMinInterval(long currentTime) {


        // Integer division means the gap must reach twice minIntervalMillis. After a start at
        // 10,000 ms, a tap at 10,800 gives 800 / 500 = 1 and is refused, while one at 11,000 gives
        // 2 and passes.
        return (currentTime - recordStartTime) / minIntervalMillis > 1;
    }

    // 点击音标播放声音
    private void playAssetAudio(String audioFile) {
        try {
            // Kept in fields but used only within this call.
            assetManager = getResources().getAssets();
            assetFd = assetManager.openFd(audioFile);
            // A player is made on each tap, and each frees itself when its clip ends.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(assetFd.getFileDescriptor(),
                        assetFd.getStartOffset(), assetFd.getLength());
            } finally {
                // The player keeps its own copy of the descriptor.
                assetFd.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(
                    new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.release();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据项
     */
    private void initState() {
        recordButton.setOnClickListener(clickListener);


        // The timer stays hidden until a take starts.
        timer.setVisibility(View.GONE);
        prefs = getSharedPreferences("session_table", Context.MODE_PRIVATE);
        // The flag is reset to idle on every creation, so a false value left by an earlier run
        // cannot make the first mic tap save instead of record.
        prefs.edit().putBoolean(flagKey, true).commit();
        symbolStore = new DataAccess(IPAHubActivity.this);
        // symbolStore is assigned on the line above because the thread reads it.
        preloadSymbols(IPAHubActivity.this);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        readTab = (TextView) findViewById(R.id.read);
        hintText = (TextView) findViewById(R.id.titleView);
        detailTab = (TextView) findViewById(R.id.detail);
        worksButton = (FrameLayout) findViewById(R.id.works_btn);
        networkWarning = (LinearLayout) findViewById(R.id.nettips);

        readTab.setOnClickListener(clickListener);

        detailTab.setOnClickListener(clickListener);

        readTab.setText(R.string.read);

        hintText.setText(R.string.hint_klicken);

        detailTab.setText(R.string.detail);

        worksButton.setOnClickListener(clickListener);

        recordButton = (ImageView) findViewById(R.id.mic);

        timer = (MyChronometer) findViewById(R.id.myChronometer);

    }

    // 按钮监听事件
    public void btOnclick(View view) {
        // getResourceName returns "package:type/entry", so element 1 after splitting on "/" is the
        // id's entry name. An id named abc gives "abc" and the asset "abc.mp3".
        String resName = view.getResources()
                .getResourceName(view.getId());
        String[] strings = resName.split("\\/");

        fileName = strings[1];
        // The button's label is the symbol text handed to the detail screen.
        symbolName = ((Button) findViewById(view.getId()))
                .getText().toString();

        String audioFile = fileName + ".mp3";

        if (mode.equals("read")) {
            playAssetAudio(audioFile);
        }
        if (mode.equals("detail")) {
            // A take still running is saved before the detail screen opens.
            if (!prefs.getBoolean(flagKey, true)) {
                saveRecording();
            }
            Intent detailIntent = new Intent();
            detailIntent.putExtra("fist_file_name", strings[1]);
            detailIntent.putExtra("symbol_name", symbolName);
            detailIntent.setClass(IPAHubActivity.this,
                    DetailHubActivity.class);

            startActivity(detailIntent);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    //停止录音
    final void stopRecording() {
        // Called only from the tick listener at the time limit. It stops the timer and the
        // recorder but leaves the flag false, so the next mic tap goes to saveRecording and stores
        // the take.
        isRecording = false;
        timer.stopTiming();
        VoiceRecorder.getInstance(recordButton).stopRecording();

        // A take that parses as zero seconds shows a toast and refreshes no list.
        if (CommonUtils.parseSeconds(timer.getText().toString()) == 0) {
            CommonUtils.showToast(this, getString(R.string.toast_record_short));
            return;
        }
        File recordFile = new File(VoiceRecorder.getInstance(recordButton).getFilePath());

        //文件大小大于0说明已经有新录制的音频，读取录音列表
        if(recordFile.length() > 0)
        {
            // A non-empty file means a new take was written, so the list of recorded paths is read
            // again.
            recordedFiles = CommonUtils.listFilePaths(CommonUtils.VOICE_DIR);
        }
        else
        {
            CommonUtils.showToast(this, getString(R.string.record_string));
        }

    }

    /**
     * 处理录音
     */
    public void toggleRecording() {

        // The preferences flag, not isRecording, decides whether this tap starts or saves.
        if (prefs.getBoolean(flagKey, true)) {

            if (!CommonUtils.hasRecordPermission(this)) {
                CommonUtils.showToast(this, getString(R.string.toast_readcard_forbidden));
                return;
            }
            long currentTime = SystemClock.elapsedRealtime();
            if (!isPastMinInterval(currentTime)) {
                CommonUtils.showToast(this, getString(R.string.toast_record_interval));
                return;
            }

            // Marked as recording before anything starts, so the next tap goes straight to
            // saveRecording.
            prefs.edit().putBoolean(flagKey, false).commit();

            Logger.logInfo("wrz", "开始模式" + prefs.getBoolean(flagKey, true));

            timer.setVisibility(View.VISIBLE);
            // Both the interval check and the timer's base use elapsedRealtime, so they measure
            // from the same clock.
            setRecordStartTime(SystemClock.elapsedRealtime());
            timer.setBaseTime(SystemClock.elapsedRealtime());
            timer.startTiming();
            VoiceRecorder.getInstance(recordButton)
                    .startRecording();
            isRecording = true;
            // The listener checks each tick against maxSeconds.
            timer.setOnTickListener(new OnTickListener() {
                @Override public void onTick(int time) {

                    // The timer is pinned at maxSeconds, in its own "mm:ss" form, when the limit is
                    // reached, and recording stops.
                    if (time >= maxSeconds) {
                        timer.setText(CommonUtils.formatSeconds(maxSeconds));
                        IPAHubActivity.this.stopRecording();
                    }
                }
            });
        } else {
            saveRecording();
        }
    }

    //保存录音
    public void saveRecording() {

        Logger.logInfo("wrz", "结束模式" + prefs.getBoolean(flagKey, true));

        // The flag goes back to idle first, whether or not the take turns out long enough to
        // store.
        prefs.edit().putBoolean(flagKey, true).commit();

        timer.stopTiming();
        timer.setVisibility(View.GONE);
        recordButton.setImageResource(R.drawable.microphone_image);
        // This also runs after stopRecording at the limit, when the recorder has already been
        // stopped once.
        VoiceRecorder.getInstance(recordButton).stopRecording();

        String currentTime = CommonUtils.currentDateString();
        // The duration is read after stopTiming, so it is the final value.
        String recordSeconds = timer.getText().toString();

        String filePath = VoiceRecorder.getInstance(recordButton).getFilePath();
        String newName = "";
        // Every take from the hub is stored with an empty name, the literal "ipa_file_name" and
        // the fixed symbol tag "all_symbol".
        String recordedSymbol = "all_symbol";
        RecordEntity theRecord = new RecordEntity(newName, currentTime,
                recordSeconds, filePath, "ipa_file_name", recordedSymbol);

        // Only a parsed duration above 1 is stored. A shorter take gets the too-short toast, and
        // its path is not written to the database.
        if (CommonUtils.parseSeconds(timer.getText().toString()) > 1) {
            if (symbolStore.insertRecord(theRecord)) {
                Toast.makeText(this, getString(R.string.toast_record_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.toast_update_fail, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 检查网络
     */
    private void checkNetwork() {

        try {
            // When online, the warning banner is hidden and the update check runs; when offline,
            // the banner and a toast appear. Any exception is only printed.
            boolean isAvailable = NetworkUtils.isNetworkAvailable(this);
            if (isAvailable) {

                networkWarning.setVisibility(View.GONE);
                updateManager = UpdateManager.getInstance(this);
                updateManager.checkVersion();
            } else {

                networkWarning.setVisibility(View.VISIBLE);
                Toast.makeText(this, R.string.no_network, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 初始化字库
    public void preloadSymbols(Context context) {
        // Runs on its own thread, so reading and inserting the symbol list does not block
        // onCreate.
        new PreloadSymbolsThread(this, context).start();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // initViews must run before updateTabs and initState, because those use the tab views, the
        // mic button and the timer it looks up.
        setContentView(R.layout.activity_hub);
        initViews();
        mode = "read";
        updateTabs(mode);

        initState();
        //校验网络
        checkNetwork();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A take still running, or stopped at the limit, is stopped and saved as the hub closes.
        if (!prefs.getBoolean(flagKey, true)) {
            saveRecording();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
