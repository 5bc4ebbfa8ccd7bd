/*
 * Shows one phonetic symbol in three tabbed fragments and steps through the 48 symbols in a ring
 * with the up and down buttons. onCreate takes the symbol's file name and text from the launching
 * intent and stores them under "fName" and "fSymbol" in the "exe_session_table" preferences. It
 * then builds the views and fragments. navigateSymbol reads the stored name to find the current
 * serial number, picks the neighbour, pushes new arguments to every fragment and writes the new
 * pair back. finish clears the preferences, so each visit starts from the intent's symbol.
 */
package com.tv189.ixsymbol.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.base.BaseActivity;
import com.tv189.ixsymbol.db.DataAccess;
import com.tv189.ixsymbol.entity.SymbolDao;
import com.tv189.ixsymbol.fragment.ExeListFragment;
import com.tv189.ixsymbol.fragment.RecordFragment;
import com.tv189.ixsymbol.fragment.RecordListFragment;
import com.tv189.ixsymbol.net.Logger;

import java.io.IOException;

public class DetailHubActivity extends BaseActivity {

    /**
     * Built once in initViews, and each gets the same argument bundle; navigateSymbol refreshes
     * them in place rather than replacing them.
     */
    private RecordFragment firstFragment;
    private ExeListFragment secondFragment;
    private RecordListFragment thirdFragment;

    private LinearLayout controlBar;
    private LinearLayout backButton;

    private ImageView backIcon;

    private TextView titleView;

    private TextView[] tabTitles;

    private ImageButton upButton;
    private ImageButton downButton;

    /**
     * Index of the tab now shown, used with fragments, tabIcons, tabTitles and tabIndicators; it
     * starts at 0 to match the first fragment shown in initViews.
     */
    private int currentTab = 0;
    /**
     * Tab chosen by the latest onTabClicked; it is copied into currentTab once the switch and
     * restyling are done.
     */
    private int selectedTab = 0;

    private ImageView[] tabIcons;
    private ImageView[] tabIndicators;

    private Fragment[] fragments;

    /**
     * Database lookups between a symbol's file name and its serial number, used for up and down
     * stepping.
     */
    private DataAccess symbolStore;

    // 首个音标的文件名
    private String fileName;

    // 首个音标的符号
    private String symbolName;

    /**
     * Session store whose "fName" and "fSymbol" hold the symbol now shown; finish clears it.
     */
    SharedPreferences prefs;

    // 播放音频
    final void playAssetAudio(String assetName) {
        try {

            // The asset name is the symbol file name plus ".mp3". A missing asset's IOException is
            // only printed.
            AssetFileDescriptor assetFd = getResources().getAssets().openFd(assetName);

            // A new player is made on each tap, so quick taps overlap instead of restarting one
            // sound.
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

            // Each player frees itself when its clip ends.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 点击事件
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves the up, down, back and title views, told apart by id.
            switch (view.getId()) {
                case R.id.stageNumUp:
                    navigateSymbol("up");
                    break;
                case R.id.stageNumDown:
                    navigateSymbol("down");
                    break;
                case R.id.back:
                    finish();
                    break;
                case R.id.titleView:
                    // The stored name is read so the audio follows the symbol last picked with up or
                    // down; the field, kept in step with it, stands in once the exercises start over
                    // (ExeAdapter.replaceData clears the prefs).
                    String fileName = prefs.getString("fName", DetailHubActivity.this.fileName);
                    playAssetAudio(fileName + ".mp3");
                    break;
            }
        }
    };

    // 初始化界面元素
    private void initViews() {

        titleView = (TextView) findViewById(R.id.titleView);
        backIcon = (ImageView) findViewById(R.id.backIcon);
        backButton = (LinearLayout) findViewById(R.id.back);

        backIcon.setImageResource(R.drawable.back);
        controlBar = (LinearLayout) findViewById(R.id.relativeLayout1);

        upButton = (ImageButton) findViewById(R.id.stageNumUp);
        downButton = (ImageButton) findViewById(R.id.stageNumDown);

        backButton.setOnClickListener(clickListener);

        // The title shows the symbol text, and tapping it plays that symbol's sound.
        titleView.setText(symbolName);
        titleView.setOnClickListener(clickListener);
        controlBar.setVisibility(View.VISIBLE);

        upButton.setOnClickListener(clickListener);
        downButton.setOnClickListener(clickListener);

        firstFragment = new RecordFragment();
        secondFragment = new ExeListFragment();
        thirdFragment = new RecordListFragment();

        // All three fragments get the same bundle, with the keys the launching intent carries.
        Bundle args = new Bundle();
        args.putString("fist_file_name", fileName);
        args.putString("symbol_name", symbolName);

        firstFragment.setArguments(args);
        secondFragment.setArguments(args);
        thirdFragment.setArguments(args);

        fragments = new Fragment[]{firstFragment, secondFragment, thirdFragment};

        tabIcons = new ImageView[3];
        tabIcons[0] = (ImageView) findViewById(R.id.tab_icon_one);
        tabIcons[1] = (ImageView) findViewById(R.id.tab_icon_two_one);
        tabIcons[2] = (ImageView) findViewById(R.id.tab_icon_three_three);
        tabIcons[0].setSelected(true);

        tabTitles = new TextView[3];
        tabTitles[0] = (TextView) findViewById(R.id.tab_title_one);
        tabTitles[1] = (TextView) findViewById(R.id.tab_title_two_one);
        tabTitles[2] = (TextView) findViewById(R.id.tab_title_three_three);
        tabTitles[0].setTextColor(Color.WHITE);

        tabIndicators = new ImageView[3];
        tabIndicators[0] = (ImageView) findViewById(R.id.tab_indicator_one);
        tabIndicators[1] = (ImageView) findViewById(R.id.tab_indicator_two_one);
        tabIndicators[2] = (ImageView) findViewById(R.id.tab_indicator_three_three);
        tabIndicators[0].setVisibility(View.VISIBLE);

        // All three fragments are added at once and two are hidden, so a later tab switch only
        // toggles visibility and each fragment keeps its state.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, firstFragment)
                .add(R.id.fl_content, secondFragment).add(R.id.fl_content, thirdFragment)
                .hide(secondFragment)
                .hide(thirdFragment)
                .show(firstFragment).commit();
    }

    // 显示选中标签的指示图标
    public void showIndicator(int showIndex) {
        // Exactly one of the three indicators is visible; an index outside 0 to 2 hides all three.
        for (int i = 0; i < 3; i++) {
            if (showIndex == i) {
                tabIndicators[i].setVisibility(View.VISIBLE);
            } else {
                tabIndicators[i].setVisibility(View.GONE);
            }
        }
    }

    // 音标前进或后退
    public void navigateSymbol(String action) {
        int serialNum;
        SymbolDao symbolDao = null;
        // An empty or missing "fName" falls back to the fileName field. Otherwise the stored name
        // is used, since it follows the last step taken.
        String fName = prefs.getString("fName", "");
        if (TextUtils.isEmpty(fName)) {
            serialNum = (symbolStore.getSymbolByFileName(fileName)).getSerialNum();
        } else {
            serialNum = (symbolStore.getSymbolByFileName(fName)).getSerialNum();
        }
        // Serial numbers run from 1 to 48 and wrap: "up" from 1 gives 48 and "down" from 48 gives
        // 1. Elsewhere, up from 5 gives 4 and down gives 6.
        if (action.equals("up")) {
            if (serialNum == 1) {
                symbolDao = symbolStore.getSymbolBySerialNum(48);
            } else {
                symbolDao = symbolStore.getSymbolBySerialNum(--serialNum);
            }
        } else if (action.equals("down")) {
            if (serialNum == 48) {
                symbolDao = symbolStore.getSymbolBySerialNum(1);
            } else {
                symbolDao = symbolStore.getSymbolBySerialNum(++serialNum);
            }
        }
        // The fields are updated so later tab switches and title taps use the new symbol.
        fileName = symbolDao.getFileName();
        symbolName = symbolDao.getFileSymbol();

        Bundle args = new Bundle();
        args.putString("fist_file_name", fileName);
        args.putString("symbol_name", symbolName);

        if (firstFragment == null) {
            firstFragment = new RecordFragment();
        }
        if (secondFragment == null) {
            secondFragment = new ExeListFragment();
        }
        if (thirdFragment == null) {
            thirdFragment = new RecordListFragment();
        }

        // Only the tab on screen is warned before its data changes, and only for tabs 0 and 2; tab
        // 1 gets no call.
        if (currentTab == 0) {
            firstFragment.beforeSymbolChange();
        } else if (currentTab == 2) {
            thirdFragment.prepareSymbolChange();
        }
        // All three fragments are refreshed, visible or hidden, so a tab switched to later already
        // shows the new symbol.
        firstFragment.refreshSymbol(args);
        secondFragment.refreshSymbol(args);
        thirdFragment.refreshSymbol(args);
        // Written after the refresh; the next step and the next title tap read these values.
        prefs.edit().putString("fName", fileName).commit();
        prefs.edit().putString("fSymbol", symbolName).commit();
        // Reads back the value written just above, so the title equals symbolName.
        titleView.setText(prefs.getString("fSymbol", ""));
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing on every finish keeps a later visit from inheriting the last stepped symbol.
        prefs.edit().clear().commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detailhub);

        // Opened before the writes below and before initViews, because navigation and the title
        // tap read it.
        prefs = getSharedPreferences("exe_session_table", Context.MODE_PRIVATE);
        symbolStore = new DataAccess(DetailHubActivity.this);

        Intent intent = getIntent();
        fileName = intent.getStringExtra("fist_file_name");
        symbolName = intent.getStringExtra("symbol_name");

        // Seeds the session with the intent's symbol, so navigateSymbol finds a stored name from
        // the first tap on.
        prefs.edit().putString("fName", fileName).commit();
        prefs.edit().putString("fSymbol", symbolName).commit();

        Logger.logInfo("DetailHubActivity.this", "fistFileName="+fileName+"       symbolName="+symbolName);

        // initViews needs fileName and symbolName already set, because they go into the fragments'
        // arguments and the title.
        initViews();
    }

    // 不保存实例状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    public void onTabClicked(View view) {
        // Any id other than the three tabs leaves selectedTab unchanged, so the transaction below
        // is skipped.
        switch (view.getId()) {
            case R.id.tab_one:
                selectedTab = 0;
                break;
            case R.id.tab_two_two:
                selectedTab = 1;
                break;
            case R.id.tab_three_three:
                selectedTab = 2;
                break;
        }

        // Tapping the tab already shown skips the transaction but still runs the styling below.
        if (currentTab != selectedTab) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(fragments[currentTab]);
            // Tabs switch by hide and show, so the fragments are told here that they are left or shown.
            fragments[currentTab].setUserVisibleHint(false);
            fragments[selectedTab].setUserVisibleHint(true);

            // The target is added only if the manager does not hold it yet; initViews added all
            // three, so normally only show runs.
            if (!fragments[selectedTab].isAdded()) {
                fragmentTransaction.add(R.id.fl_content, fragments[selectedTab]);
            }
            fragmentTransaction.show(fragments[selectedTab]).commit();
        }

        // currentTab still holds the old index here, which is why it is overwritten only after the
        // old tab's icon and title are styled off.
        tabIcons[currentTab].setSelected(false);
        tabIcons[selectedTab].setSelected(true);

        tabTitles[currentTab].setTextColor(getResources().getColor(R.color.tab_title));
        tabTitles[selectedTab].setTextColor(Color.WHITE);

        currentTab = selectedTab;
        showIndicator(currentTab);

        // Resets the title from symbolName, which navigateSymbol keeps current.
        titleView.setText(symbolName);

    }

}
