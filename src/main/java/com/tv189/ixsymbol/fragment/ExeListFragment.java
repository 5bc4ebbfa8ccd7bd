/*
 * Shows the exercise list of one symbol, read from the JSON asset exe_json/<name>.txt, with a
 * title and with edit and refresh buttons handled by ExeClickListener. loadExeList builds the path
 * and reads the rows, then refreshView sets the title and, only when rows exist, a new ExeAdapter.
 * The path and the adapter are package-visible so that ExeClickListener can reread the file and
 * redraw. refreshSymbol switches to another symbol and clears the exercise preferences before
 * redrawing.
 */
package com.tv189.ixsymbol.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.adapter.ExeAdapter;
import com.tv189.ixsymbol.base.BaseFragment;
import com.tv189.ixsymbol.entity.ExeEntity;
import com.tv189.ixsymbol.net.JsonAssetLoader;

import java.util.ArrayList;

public class ExeListFragment extends BaseFragment {

	private TextView			titleView;

	private ArrayList<ExeEntity>	exeList	= new ArrayList<ExeEntity>();
	private ListView			listView;

	private String				firstFileName	= "";
	private String				symbolName = "";
    private SharedPreferences prefs;
	/**
	 * Package-visible because ExeClickListener rereads this path on refresh.
	 */
	String						jsonPath		= "";

	/**
	 * Null until a load returns at least one row.
	 */
	ExeAdapter					adapter;
	private Button				editButton;
	private Button				refreshButton;

	View.OnClickListener		clickListener	= new ExeClickListener(this);

	private void loadExeList() {
		// For example, a firstFileName of "abc" gives "exe_json/abc.txt".
		jsonPath = "exe_json/" + firstFileName + ".txt";
		exeList = JsonAssetLoader.loadExeEntities(getActivity(), jsonPath);
	}

	private void refreshView() {
		titleView.setText(JsonAssetLoader.loadExeTitle(getContext(), jsonPath));
		// With no rows, no adapter is made and any earlier one stays on the list.
		if (exeList.size() > 0) {
			adapter = new ExeAdapter(getContext(), exeList);
			listView.setAdapter(adapter);
			adapter.setSessionKey(firstFileName);
		}
		refreshButton.setOnClickListener(clickListener);// 取消内容重置或者恢复数据
		editButton.setOnClickListener(clickListener);// 编辑
	}

	private void initViews(View parent) {
		titleView = (TextView) parent.findViewById(R.id.exe_tv_title);
		listView = (ListView) parent.findViewById(R.id.exe_lv_content);

		editButton = (Button) parent.findViewById(R.id.exe_btn_edit);
		refreshButton = (Button) parent.findViewById(R.id.exe_btn_refresh);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View parent = inflater.inflate(R.layout.frg_exe_list, container, false);
		prefs = getActivity().getSharedPreferences("exe_session_table", Context.MODE_PRIVATE);
		Bundle bundle = getArguments();
		if (bundle != null) {
			firstFileName = bundle.getString("fist_file_name");
			symbolName = bundle.getString("symbol_name");
		}
		// loadExeList may run before initViews, but refreshView needs both the rows and the views.
		loadExeList();
		initViews(parent);
		refreshView();
		return parent;
	}

	/**
	 * Shows the exercises of the symbol named by the "fist_file_name" and "symbol_name" arguments.
	 */
	public void refreshSymbol(Bundle args) {
		firstFileName = args.getString("fist_file_name");
		symbolName = args.getString("symbol_name");
		loadExeList();
		// titleView is null until onCreateView has run, so before that only the names and rows are
		// updated.
		if (titleView != null) {
			// The rows are read afresh, so no stored toggle of an earlier visit may outlive them.
			prefs.edit().clear().commit();
			refreshView();
		}
	}

	@Override
	public void onInitData(Bundle savedInstanceState) {
		super.onInitData(savedInstanceState);
		if (savedInstanceState != null) {
			firstFileName = savedInstanceState.getString("fist_file_name", firstFileName);
			symbolName = savedInstanceState.getString("symbol_name", symbolName);
			loadExeList();
			refreshView();
		}
	}

}
