/*
 * Records voice takes for the current symbol and saves each one to the record store, showing a
 * timer while recording. A flag kept in SharedPreferences under startFlagKey decides whether a
 * press of the record button starts or stops a take, and onCreateView resets it to true, the idle
 * state. Starting needs record permission and at least one second since the last start; it commits
 * the flag as false, starts the chronometer and recorder, and attaches RecordTickListener, which
 * calls autoStop at maxSeconds. Every stop goes through stopRecord, which resets the flag and
 * saves a take longer than one second.
 */
package com.tv189.ixsymbol.fragment;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.activity.PlayVideoActivity;
import com.tv189.ixsymbol.adapter.ProGroupAdapter;
import com.tv189.ixsymbol.base.BaseFragment;
import com.tv189.ixsymbol.db.DataAccess;
import com.tv189.ixsymbol.entity.ProDatas;
import com.tv189.ixsymbol.entity.RecordEntity;
import com.tv189.ixsymbol.net.CommonUtils;
import com.tv189.ixsymbol.net.DensityUtils;
import com.tv189.ixsymbol.net.JsonAssetLoader;
import com.tv189.ixsymbol.net.Logger;
import com.tv189.ixsymbol.net.VoiceRecorder;
import com.tv189.ixsymbol.view.MyChronometer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseFragment {

    private TextView pointText;
    private TextView readText;
    private ListView groupList;
    private ImageButton playButton;

    private ImageView recordButton;
    /**
     * Package-visible because RecordTickListener writes the limit into its text. autoStop and
     * stopRecord read the elapsed time back from that text.
     */
    MyChronometer chronometer;

    private ProGroupAdapter groupAdapter;
    private ProDatas proData;

    private SharedPreferences prefs;
    private List<String> fileList;
    private DataAccess recordStore;

    private String fileName = "";
    private String symbolName = "";
    private Boolean recording = true;
    private float startValueX = 0, startValueY = 0;

    /**
     * The limit in seconds that RecordTickListener compares with each tick; at 600 a take stops
     * itself after ten minutes.
     */
    int maxSeconds = 600;

    /**
     * The time unit for isPastTick: two of these, 1000 ms, must pass between one start and the
     * next.
     */
    private int tickMillis = 500;
    /**
     * Preferences key for the start flag. True means the next press starts a take; false means a
     * take is running, or was stopped at the limit and is waiting for stopRecord.
     */
    private String startFlagKey = "flagStart";

    View.OnClickListener clickListener = new RecordClickListener(this);

    /**
     * Reads the page data from the JSON asset exe_json/<fileName>.txt, the same path
     * ExeListFragment builds. It also starts a new, empty file list, which autoStop refills.
     */
    private void loadData() {
        String jsonPath = "exe_json/" + fileName + ".txt";
        proData = JsonAssetLoader.loadProData(getContext(), jsonPath);
        fileList = new ArrayList<String>();
    }

    /**
     * Needs loadData and initViews to have run first. It hides the timer and rebuilds the group
     * adapter, and only then resizes the list, because fitListHeight measures through the adapter
     * just set.
     */
    private void updateView() {
        pointText.setText(proData.getProPoint());
        readText.setText(proData.getProRead());
        playButton.setOnClickListener(clickListener);
        recordButton.setOnClickListener(clickListener);
        chronometer.setVisibility(View.GONE);
        groupAdapter = new ProGroupAdapter(getContext(), proData.getProGroup());
        groupList.setAdapter(groupAdapter);
        groupList.setItemsCanFocus(false);
        fitListHeight(groupList);
    }

    /**
     * Opens PlayVideoActivity for the current file name; any failure is rethrown inside a
     * RuntimeException, with the original as its cause.
     */
    final void openPlayVideo() {
        try {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PlayVideoActivity.class);
            intent.putExtra("fist_file_name", fileName);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("errorr", e);
        }
    }

    /**
     * Runs from RecordTickListener at the limit. It stops the timer and recorder and leaves the
     * start flag false, so the next press goes to stopRecord, which saves the take.
     */
    final void autoStop() {
        recording = false;
        chronometer.stopTiming();
        VoiceRecorder.getInstance(recordButton).stopRecording();
        Log.d("dev", "mychronometer.getText().toString()" + chronometer.getText().toString());

        // Shows a warning instead when the timer text parses to one second or less, or when the
        // recorder's file is empty; only a take with content refreshes fileList from the voice
        // directory.
        if (CommonUtils.parseSeconds(chronometer.getText().toString()) > 1) {
            if (new File(VoiceRecorder.getInstance(recordButton).getFilePath()).length() > 0) {
                fileList = CommonUtils.listFilePaths(CommonUtils.VOICE_DIR);
            } else {
                CommonUtils.showToast(getContext(), getString(R.string.voice_record_too_short));
            }
        } else {
            CommonUtils.showToast(getContext(), getString(R.string.voice_time_too_short));
        }
    }

    /**
     * The elapsedRealtime stamp of the last start. While it is 0, the first press passes
     * isPastTick, because elapsedRealtime counts up from boot.
     */
    private long startTime = 0;

    private void setStartTime(long time) {
        startTime = time;
    }

    private void initViews(View parent) {
        pointText = (TextView) parent.findViewById(R.id.record_tv_point);
        readText = (TextView) parent.findViewById(R.id.record_tv_read);
        groupList = (ListView) parent.findViewById(R.id.record_list_pro);
        playButton = (ImageButton) parent.findViewById(R.id.record_imgbtn_pro);
        recordButton = (ImageView) parent.findViewById(R.id.record_imgbtn_start);
        chronometer = (MyChronometer) parent.findViewById(R.id.mychronometer);
    }

    // 距上次开始是否已超过两个间隔
    private boolean isPastTick(long timestamp) {
        // For example, started at 10000 and now 10900 gives 900/500 = 1, so false. At 11000 it
        // gives 2, so true.
        long millis = timestamp - startTime;
        long ticks = millis / tickMillis;
        return ticks > 1;
    }

    public void toggleRecord() {
        // A missing key counts as true, the idle state.
        boolean flag = this.prefs.getBoolean(this.startFlagKey, true);

        if (flag) {
            Logger.logInfo("dev", "开始模式" + this.prefs.getBoolean(this.startFlagKey, true));
            // Without permission nothing changes, and the flag stays true.
            if (!CommonUtils.hasRecordPermission(getContext())) {
                CommonUtils.showToast(getContext(), getString(R.string.no_record_permission));
                return;
            } else {
                // A start within one second of the previous start is refused and only shows a tip,
                // so quick double presses do nothing.
                long currentTimestamp = SystemClock.elapsedRealtime();
                // 间隔依赖
                if (!isPastTick(currentTimestamp)) {
                    CommonUtils.showToast(getContext(), getString(R.string.tip_easy_record));
                    return;
                }
                // The flag is committed as false before anything starts, so that a later press,
                // onResume or a visibility change reaches stopRecord.
                this.prefs.edit().putBoolean(this.startFlagKey, false).commit();
                chronometer.setVisibility(View.VISIBLE);

                // startTime and the chronometer base both come from elapsedRealtime, so the next
                // isPastTick check and the shown time count from nearly the same moment.
                setStartTime(SystemClock.elapsedRealtime());
                chronometer.setBaseTime(SystemClock.elapsedRealtime());
                // 开始计时
                chronometer.startTiming();
                VoiceRecorder.getInstance(recordButton).startRecording();
                recording = true;
                // Attached after timing starts; it compares each tick's total seconds with
                // maxSeconds.
                chronometer.setOnTickListener(new RecordTickListener(this));
            }
        } else
            stopRecord();
    }

    /**
     * Does nothing unless the recorder is running or a take stopped at the limit waits to be saved,
     * so onResume and setUserVisibleHint can call it without checking first.
     */
    public void stopRecord() {
        // Passes when the recorder is still running, or when autoStop has stopped it but left the
        // flag false; the take is then finished here.
        if (!VoiceRecorder.getInstance(recordButton).isRecording() && this.prefs.getBoolean(this.startFlagKey, true)) {
            return;
        } else {
            Logger.logInfo("dev", "结束模式" + this.prefs.getBoolean(this.startFlagKey, true));
            // The flag, timer and button are reset before the name check, so a take with no file
            // or symbol name ends without being saved.
            this.prefs.edit().putBoolean(this.startFlagKey, true).commit();
            chronometer.stopTiming();
            chronometer.setVisibility(View.GONE);
            recordButton.setImageResource(R.drawable.ic_record_microphone);
            VoiceRecorder.getInstance(recordButton).stopRecording();
            // The creation time, the timer text as the duration and the recorder's file path are
            // read after the recorder has stopped.
            String createTime = CommonUtils.currentDateString();
            String longTime = chronometer.getText().toString();
            String path = VoiceRecorder.getInstance(recordButton).getFilePath();
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(symbolName)) {
                Log.d("dev", "文件名获取失败");
                return;
            }


            // The empty first argument is the field that RenameConfirmListener later fills with
            // the typed name.
            RecordEntity recordEntity = new RecordEntity("", createTime, longTime, path, fileName, symbolName);
            // Only a take whose timer text parses to more than one second is stored, and the toast
            // reports whether insertRecord succeeded.
            if (CommonUtils.parseSeconds(chronometer.getText().toString()) > 1) {
                if (recordStore.insertRecord(recordEntity)) {
                    Toast.makeText(getContext(), getString(R.string.save_record_successful), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), R.string.save_record_failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.frg_record, container, false);
        prefs = getActivity().getSharedPreferences("session_table", Context.MODE_PRIVATE);
        // Each time the view is built the flag is set back to true, so a false value left in the
        // preferences file does not turn the first press into a stop.
        this.prefs.edit().putBoolean(this.startFlagKey, true).commit();
        Bundle bundle = getArguments();
        if (bundle != null) {
            fileName = bundle.getString("fist_file_name");
            symbolName = bundle.getString("symbol_name");
        }

        recordStore = new DataAccess(getContext());
        // The order matters: loadData fills proData, initViews finds the views, and updateView
        // needs both.
        loadData();
        initViews(parent);
        updateView();
        return parent;
    }

    // 动态获取listview的高度
    public void fitListHeight(ListView listView) {
        // The adapter is cast to ProGroupAdapter, so any other adapter type throws, and with no
        // adapter the height is left unchanged. Otherwise the list's height becomes the measured
        // height of all its rows.
        if (listView != null) {
            ProGroupAdapter adapter = (ProGroupAdapter) listView.getAdapter();
            if (adapter != null) {
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = measureListHeight(listView);
                listView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // It stops only when the page becomes visible with the flag false, and a running take, or
        // one halted by autoStop, is then saved.
        if (isVisibleToUser && !this.prefs.getBoolean(this.startFlagKey, true)) {
            stopRecord();
        }
    }

    /**
     * Adds up the measured height of each row, built through getView without a recycled view, plus
     * one gap between each pair of neighbouring rows. For example, three rows of 40 px, a 1 px
     * divider and 2 dp of 6 px at density 3 give 120 + (1 + 6) × 2 = 134.
     */
    public int measureListHeight(ListView listView) {
        int totalHeight = 0;
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            // Rows are measured no wider than the screen minus 10 dp. The height spec 0 is
            // MeasureSpec.UNSPECIFIED, so each row takes its natural height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(getContext(), 10.0F), View.MeasureSpec.AT_MOST);
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View childView = adapter.getView(i, null, listView);
                childView.measure(widthSpec, 0);
                totalHeight += childView.getMeasuredHeight();
            }
            // 再加上分割线的高度
            totalHeight += (listView.getDividerHeight() + DensityUtils.dip2px(getContext(), 2.0F)) * (adapter.getCount() - 1);
        }
        return totalHeight;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // With saved state, each name keeps its current value when absent, and the page is
        // reloaded; without saved state nothing changes.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fist_file_name", fileName);
            symbolName = savedInstanceState.getString("symbol_name", symbolName);
            loadData();
            updateView();
        }
    }

    /**
     * Called by DetailHubActivity before it moves to another symbol: a running take is stopped
     * and saved for the symbol it was recorded for.
     */
    public void beforeSymbolChange() {
        // recordButton is null until onCreateView has run, and stopRecord needs it and prefs.
        if (recordButton != null) {
            stopRecord();
        }
    }

    /**
     * Shows the symbol named by the "fist_file_name" and "symbol_name" arguments.
     */
    public void refreshSymbol(Bundle args) {
        // The new names replace the old ones that stopRecord saves under, so beforeSymbolChange
        // has to run before this.
        fileName = args.getString("fist_file_name");
        symbolName = args.getString("symbol_name");
        // Before the views exist, only the names are stored.
        if (pointText != null) {
            loadData();
            updateView();
        }
    }

    @Override
    public void onResume() {
        // A take still running when the page resumes is ended and saved here.
        super.onResume();
        stopRecord();
    }
}
