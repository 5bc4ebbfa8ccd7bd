/*
 * Lists the saved takes for the current file name from the record store and plays them one at a
 * time. The list reloads on a swipe, a rename or a page change. loadRecords rebuilds the adapter
 * and hooks up the play, delete and rename listeners. PlaySelectListener calls playRecord, which
 * keeps the single MediaPlayer in player until PlayCompletionListener, stopPlayback or a load
 * failure releases it. initViews must run before loadRecords, since loadRecords uses the list and
 * the shared empty-state views.
 */
package com.tv189.ixsymbol.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.adapter.RecordAdapter;
import com.tv189.ixsymbol.adapter.RecordViewHolder;
import com.tv189.ixsymbol.base.BaseFragment;
import com.tv189.ixsymbol.db.DataAccess;
import com.tv189.ixsymbol.entity.RecordEntity;
import com.tv189.ixsymbol.net.CommonUtils;

import java.io.IOException;
import java.util.List;

public class RecordListFragment extends BaseFragment {
	private ListView			recordList;

	private RecordAdapter		recordAdapter;
	/**
	 * Static, so updateEmptyState works without an instance; each initViews overwrites them with
	 * the layout inflated most recently.
	 */
	private static LinearLayout	listContainer, emptyView;

	DataAccess					recordStore;
	List<RecordEntity>			records;
	private List<String>		fileNames;
	private String				fileName = "";
	private String				symbolName = "";
	RecordViewHolder			currentHolder	= null;
	/**
	 * Holds at most one player at a time, and is null when none is loaded.
	 */
	MediaPlayer					player;
	/**
	 * Set by PlaySelectListener after playRecord returns, so during that call it still holds the
	 * previous row.
	 */
	RecordViewHolder			selectedHolder	= null;

	SwipeRefreshLayout			refreshLayout;
	SwipeRefreshLayout.OnRefreshListener	refreshListener	= new RefreshListener(this);

	final void loadRecords() {
		recordStore = new DataAccess(getContext());
		// Records are looked up by fileName only. symbolName must also be non-empty, or else the
		// fixed key "ipa_file_name" is used.
		if(!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(symbolName)){
			records = recordStore.getRecordsByFileName(fileName);
		}else{
			records = recordStore.getRecordsByFileName("ipa_file_name");
		}

		// Switches between the list and the empty view before the adapter is built; zero records
		// shows the empty view.
		updateEmptyState(records.size());
		fileNames = CommonUtils.listFilePaths(CommonUtils.VOICE_DIR);
		// A new adapter and new listener objects are made on every load, replacing those from the
		// previous load.
		recordAdapter = new RecordAdapter(getContext(), records);
		recordList.setAdapter(recordAdapter);
		recordAdapter.setProgressListener(new PlaySelectListener(this));
		recordAdapter.setDeleteListener(new RecordDeleteListener(this));
		recordAdapter.setRenameListener(new RecordRenameListener(this));
	}

	/**
	 * position indexes records, the list the adapter was built from. For example, while row 1
	 * plays and row 2 is chosen: row 1's progress is reset, row 2 becomes currentHolder,
	 * stopPlayback releases the old player, and a new one is prepared for row 2's path.
	 */
	void playRecord(int position, RecordViewHolder holder) {
		String voiceFileName = records.get(position).getPath();
		if (currentHolder != null)
			currentHolder.progressView.resetProgress();
		currentHolder = holder;
		holder.progressView.resetProgress();
		stopPlayback();
		try {
			player = new MediaPlayer();
			// The listeners are set before prepare, so the prepared and completion callbacks reach
			// this fragment and this row.
			player.setOnPreparedListener(new PlayPreparedListener(this, holder));
			player.setOnCompletionListener(new PlayCompletionListener(this));
			player.setDataSource(voiceFileName);
			player.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			// Only IOException is caught here; the half-built player is released, so player goes
			// back to null.
			player.release();
			player = null;
			CommonUtils.showToast(getContext(), "语音异常，加载失败");
		}
	}

	private void initViews(View parent) {
		listContainer = (LinearLayout) parent.findViewById(R.id.record_list_container);
		emptyView = (LinearLayout) parent.findViewById(R.id.record_empty_view);
		recordList = (ListView) parent.findViewById(R.id.record_list);
		refreshLayout = (SwipeRefreshLayout) parent.findViewById(R.id.record_list_swipe);
		refreshLayout.setOnRefreshListener(refreshListener);
		refreshLayout.setColorScheme(android.R.color.holo_blue_light, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
	}

	/**
	 * Must run after initViews, because it uses the static views set there.
	 */
	public static void updateEmptyState(int recordCount) {
		if (recordCount == 0) {
			listContainer.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listContainer.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View parent = inflater.inflate(R.layout.frg_record_list, container, false);
		Bundle bundle = getArguments();
		if (bundle != null) {
			fileName = bundle.getString("fist_file_name");
			symbolName = bundle.getString("symbol_name");
		}
		initViews(parent);
		loadRecords();
		return parent;
	}

	/**
	 * Unless a refresh is already showing, posts a spinner-and-reload. The spinner is hidden after
	 * delayMillis in every case.
	 */
	void scheduleRefresh(int delayMillis) {
		if (refreshLayout != null && !refreshLayout.isRefreshing())
			refreshLayout.post(new ReloadRunnable(this));
		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one, such as the main thread.
		new Handler().postDelayed(new StopRefreshRunnable(this), delayMillis);
	}

	// 切换进入，暂停播放
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Leaving the page schedules a reload. Entering it stops playback and lists the takes as stored.
		if (!isVisibleToUser) {
			scheduleRefresh(3000);
		} else {
			stopPlayback();
			loadRecords();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onInitData(Bundle savedInstanceState) {
		super.onInitData(savedInstanceState);
		if (savedInstanceState != null) {
			fileName = savedInstanceState.getString("fist_file_name", fileName);
			symbolName = savedInstanceState.getString("symbol_name", symbolName);
			loadRecords();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		stopPlayback();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops playback here too; after onPause, player is already null, so only selectedHolder's
		// progress is reset.
		stopPlayback();
	}

	/**
	 * Called by DetailHubActivity before it moves to another symbol: playback stops.
	 */
	public void prepareSymbolChange() {
		stopPlayback();
	}

	/**
	 * Lists the takes of the symbol named by the "fist_file_name" and "symbol_name" arguments.
	 */
	public void refreshSymbol(Bundle args) {
		fileName = args.getString("fist_file_name");
		symbolName = args.getString("symbol_name");
		// Before onCreateView the list view does not exist, so only the names are stored.
		if (recordList != null) {
			loadRecords();
		}
	}

	// 停止播放
	public void stopPlayback() {
		// The selected row's progress is reset even when no player exists.
		if (selectedHolder != null)
			selectedHolder.progressView.resetProgress();
		// A player that is playing is stopped; any player, whatever its state, is released.
		if (player != null) {
			try {
				if (player.isPlaying()) {
					player.stop();
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			player.release();
			player = null;
		}
	}
}
