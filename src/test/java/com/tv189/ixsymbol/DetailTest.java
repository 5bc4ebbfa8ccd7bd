/*
 * Opens the hub, taps the detail tab and a symbol's button, and builds DetailHubActivity from the
 * intent that tap starts. The tests check the screen's three tabs: the learn tab's text, sound,
 * video and recording; the exercise rows with their pressed options, status icons and saved option
 * state; and the list of takes. A DataAccess on the same application seeds takes, reads them back
 * and counts the symbols, and AppHost.PLAYERS shows which asset or take was played last. Moving
 * between symbols with stageNumUp and stageNumDown must wrap around and carry every tab along. The
 * last test calls ExeAdapter.isRowCorrect directly on rows built by row().
 */
package com.tv189.ixsymbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.tv189.ixsymbol.activity.DetailHubActivity;
import com.tv189.ixsymbol.activity.IPAHubActivity;
import com.tv189.ixsymbol.activity.PlayVideoActivity;
import com.tv189.ixsymbol.adapter.ExeAdapter;
import com.tv189.ixsymbol.db.DataAccess;
import com.tv189.ixsymbol.entity.ExeEntity;
import com.tv189.ixsymbol.entity.ExeItemEntity;
import com.tv189.ixsymbol.entity.RecordEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A symbol's detail screen, opened from the hub. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * File names of two neighbouring symbols, as the tests assert: down from FIRST leads to
     * SECOND.
     */
    private static final String FIRST = "unit_vowel_long_1";
    private static final String SECOND = "unit_vowel_long_2";

    private Application app;
    /**
     * Opens the same database the app uses, so takes inserted here appear in the app and takes
     * recorded in the app can be read back.
     */
    private DataAccess store;
    private int red;
    private int black;

    @Before
    public void setUp() {
        app = AppHost.device();
        store = new DataAccess(app);
        // An option's text is red while pressed and black otherwise.
        red = app.getColor(R.color.boldRed);
        black = app.getColor(R.color.black);
    }

    @Test
    public void learnTabShowsPointReadingAndGroupsOfTheSymbol() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_1);
        assertEquals("/iː/", text(detail, R.id.titleView));
        assertTrue(text(detail, R.id.record_tv_point).startsWith("舌尖抵住下齿"));
        assertEquals("see  tea  key  people  field", text(detail, R.id.record_tv_read));
        ListView groups = detail.findViewById(R.id.record_list_pro);
        // getChildCount counts only rows that were laid out, which works here because setup and
        // idling gave the list a layout pass.
        assertEquals(3, groups.getChildCount());
        assertEquals("ee: see, feet, meet", text(groups.getChildAt(0), R.id.exercises_item_title));
    }

    @Test
    public void titleTapPlaysSoundOfTheCurrentSymbolAlsoAfterMovingAndStartingOver() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_1);
        detail.findViewById(R.id.titleView).performClick();
        // Tapping the title plays the symbol's mp3 asset, and assertStarted compares the newest
        // player's source with that asset.
        assertStarted(FIRST + ".mp3");

        // Moving down to SECOND and then refreshing the exercises tab must leave the title playing
        // the new symbol's sound.
        detail.findViewById(R.id.stageNumDown).performClick();
        detail.findViewById(R.id.tab_two_two).performClick();
        detail.findViewById(R.id.exe_btn_refresh).performClick();
        detail.findViewById(R.id.titleView).performClick();
        assertStarted(SECOND + ".mp3");
    }

    @Test
    public void playButtonShowsSymbolVideoAndClosesAtItsEnd() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_2);
        detail.findViewById(R.id.record_imgbtn_pro).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), intent.getComponent().getClassName());

        PlayVideoActivity video = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        ShadowVideoView view = shadowOf((VideoView) video.findViewById(R.id.symbolVideoView));
        assertEquals("android.resource://com.tv189.ixsymbol/" + R.raw.unit_vowel_long_2, view.getVideoPath());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        assertFalse(video.isFinishing());
        // Calling the completion listener the way the video does at its end must finish the
        // activity.
        view.getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
    }

    @Test
    public void recordButtonSavesTakeOfTheSymbol() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_2);
        View mic = detail.findViewById(R.id.record_imgbtn_start);
        mic.performClick();
        // The timer view shows while a take is being recorded.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mychronometer).getVisibility());
        // 2.1 s of looper time brings the timer to 00:02, and that is the length saved with the
        // take.
        AppHost.idle(2100);
        mic.performClick();

        // Takes are stored under the symbol's file name along with its IPA text.
        List<RecordEntity> takes = store.getRecordsByFileName(SECOND);
        assertEquals(1, takes.size());
        assertEquals("/ɜː/", takes.get(0).getFileSymbol());
        assertEquals("00:02", takes.get(0).getLongTime());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.save_record_successful)));
    }

    @Test
    public void takeStoppedAtTheLimitIsSavedByTheNextTapAndTheMicStartsAgain() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_2);
        View mic = detail.findViewById(R.id.record_imgbtn_start);
        TextView timer = detail.findViewById(R.id.mychronometer);
        mic.performClick();
        // 605 s runs past the limit, and the timer stays at 10:00 instead of counting on.
        AppHost.idle(605 * 1000);
        assertEquals("10:00", timer.getText().toString());

        // This tap, not the limit itself, saves the take with its full 10:00 length.
        mic.performClick();
        assertEquals("10:00", store.getRecordsByFileName(SECOND).get(0).getLongTime());
        assertEquals(app.getString(R.string.save_record_successful), ShadowToast.getTextOfLatestToast());
        // A further tap starts a new recording, which the visible timer shows.
        mic.performClick();
        assertEquals(View.VISIBLE, timer.getVisibility());
    }

    @Test
    public void takesTabListsTakesJustRecordedOnTheLearnTab() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_1);
        ListView list = detail.findViewById(R.id.record_list);
        // Each round records on tab one and then opens tab three. The list must grow by one every
        // time, so tab three must reload whenever it is shown again.
        for (int count = 1; count <= 2; count++) {
            detail.findViewById(R.id.tab_one).performClick();
            detail.findViewById(R.id.record_imgbtn_start).performClick();
            AppHost.idle(2100);
            detail.findViewById(R.id.record_imgbtn_start).performClick();
            detail.findViewById(R.id.tab_three_three).performClick();
            AppHost.idle(100);
            assertEquals(View.GONE, detail.findViewById(R.id.record_empty_view).getVisibility());
            assertEquals(count, list.getChildCount());
        }
    }

    @Test
    public void refusedRecordStartLeavesTheButtonReadyToStart() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_2);
        // a device up for 25 days: its first start is not taken for one too soon after the last
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 25L * 24 * 3600 * 1000);
        // The permission is denied after the screen opened, so the tap meets the refusal. No
        // recording starts and the timer stays hidden.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        View mic = detail.findViewById(R.id.record_imgbtn_start);
        mic.performClick();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.no_record_permission)));
        assertEquals(View.GONE, detail.findViewById(R.id.mychronometer).getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Once the permission is granted again, the same button starts recording on its next tap.
        mic.performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mychronometer).getVisibility());
    }

    @Test
    public void exercisesToggleMarkRowsOnEditAndStartOverOnRefresh() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_1);
        detail.findViewById(R.id.tab_two_two).performClick();
        AppHost.idle(100);
        // The exercise header names the symbol that is currently shown.
        assertEquals("找出含有 /iː/ 发音的单词", text(detail, R.id.exe_tv_title));
        ListView rows = detail.findViewById(R.id.exe_lv_content);
        assertEquals(3, rows.getChildCount());
        assertEquals("see", option(rows, 0, 0).getText().toString());

        // row 1: both required words; row 2: one required and one wrong; row 3: nothing
        for (int[] tap : new int[][]{{0, 0}, {0, 2}, {1, 0}, {1, 1}}) {
            option(rows, tap[0], tap[1]).performClick();
        }
        // Edit checks every row. Only row 1 has exactly its required words pressed, so the icons
        // are tick, cross, cross.
        detail.findViewById(R.id.exe_btn_edit).performClick();
        AppHost.idle(100);
        assertStatus(rows, R.drawable.tick, R.drawable.cross, R.drawable.cross);
        // After the check, taps no longer press options, so the text stays black.
        option(rows, 2, 1).performClick();
        assertEquals(black, option(rows, 2, 1).getCurrentTextColor());

        // Refresh hides the status icons, releases every option and lets taps press options again.
        detail.findViewById(R.id.exe_btn_refresh).performClick();
        AppHost.idle(100);
        for (int row = 0; row < 3; row++) {
            assertEquals(View.GONE, rows.getChildAt(row).findViewById(R.id.exercises_status_icon).getVisibility());
            assertEquals(black, option(rows, row, 0).getCurrentTextColor());
        }
        option(rows, 0, 0).performClick();
        assertEquals(red, option(rows, 0, 0).getCurrentTextColor());
    }

    @Test
    public void takesTabListsOnlyThisSymbolsTakes() throws Exception {
        // Three takes under different file names. Only the one stored under FIRST belongs to this
        // symbol; the hub's take and SECOND's take must not show.
        take("mine", FIRST, "/iː/");
        take("other", SECOND, "/ɜː/");
        take("hub", "ipa_file_name", "all_symbol");
        DetailHubActivity detail = open(R.id.unit_vowel_long_1);
        detail.findViewById(R.id.tab_three_three).performClick();
        AppHost.idle(100);
        ListView list = detail.findViewById(R.id.record_list);
        assertEquals(1, list.getChildCount());
        assertEquals("mine", text(list.getChildAt(0), R.id.item_record_name_text));
    }

    /** The take recorded in tab one shows in tab three once its list reloads. */
    @Test
    public void downAndUpMoveTitleAndAllTabsAfterStoppingTakeAndPlayback() throws Exception {
        take("second", SECOND, "/ɜː/");
        DetailHubActivity detail = open(R.id.unit_vowel_long_1);
        // The mic starts a take that no tap stops, so moving down must end the take and save it
        // under FIRST.
        detail.findViewById(R.id.record_imgbtn_start).performClick();
        AppHost.idle(2100);
        detail.findViewById(R.id.stageNumDown).performClick();
        AppHost.idle(100);

        assertEquals(1, store.getRecordsByFileName(FIRST).size());
        assertEquals("/ɜː/", text(detail, R.id.titleView));
        assertEquals("bird  her  turn  work  learn", text(detail, R.id.record_tv_read));
        assertEquals("找出含有 /ɜː/ 发音的单词", text(detail, R.id.exe_tv_title));
        detail.findViewById(R.id.tab_three_three).performClick();
        AppHost.idle(100);
        ListView list = detail.findViewById(R.id.record_list);
        assertEquals("second", text(list.getChildAt(0), R.id.item_record_name_text));

        // Tapping a take's progress view plays that take, and the newest player is this playback.
        list.getChildAt(0).findViewById(R.id.item_record_progress).performClick();
        AppHost.idle(10);
        ShadowMediaPlayer player = AppHost.PLAYERS.get(AppHost.PLAYERS.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Moving up must stop the running playback before the screen switches back.
        detail.findViewById(R.id.stageNumUp).performClick();
        AppHost.idle(100);
        assertFalse(player.isReallyPlaying());
        assertEquals("/iː/", text(detail, R.id.titleView));
        assertEquals(1, list.getChildCount());
        // The list now shows FIRST's take, whose 2.1 s of recording appear as 00:02.
        assertEquals("00:02", text(list.getChildAt(0), R.id.item_record_length_text));
    }

    @Test
    public void upFromFirstWrapsToLastAndDownFromLastToFirst() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_1);
        // Up from the first symbol wraps to the last one, /l/, and down from there wraps back.
        detail.findViewById(R.id.stageNumUp).performClick();
        assertEquals("/l/", text(detail, R.id.titleView));
        assertEquals("leg  light  hello  ball  milk", text(detail, R.id.record_tv_read));
        detail.findViewById(R.id.stageNumDown).performClick();
        assertEquals("/iː/", text(detail, R.id.titleView));
        assertEquals("see  tea  key  people  field", text(detail, R.id.record_tv_read));
    }

    @Test
    public void tabButtonsSwitchFragmentAndMarksAndBackClearsStoredSymbol() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_1);
        int[] tabs = {R.id.tab_one, R.id.tab_two_two, R.id.tab_three_three};
        int[] icons = {R.id.tab_icon_one, R.id.tab_icon_two_one, R.id.tab_icon_three_three};
        int[] marks = {R.id.tab_indicator_one, R.id.tab_indicator_two_one, R.id.tab_indicator_three_three};
        List<Fragment> fragments = detail.getSupportFragmentManager().getFragments();
        // Shows tab three, then two, then one, then one again, so tapping the tab already shown is
        // checked as well.
        for (int shown : new int[]{2, 1, 0, 0}) {
            detail.findViewById(tabs[shown]).performClick();
            AppHost.idle(100);
            for (int i = 0; i < 3; i++) {
                // Only the shown fragment is visible and the others are hidden, and the icon
                // selection and indicator marks follow the same tab.
                assertEquals(i == shown, fragments.get(i).isVisible());
                assertEquals(i != shown, fragments.get(i).isHidden());
                assertEquals(i == shown, detail.findViewById(icons[i]).isSelected());
                assertEquals(i == shown ? View.VISIBLE : View.GONE, detail.findViewById(marks[i]).getVisibility());
            }
        }
        // The screen keeps the current symbol's file name under fName. Back must finish the screen
        // and remove that entry.
        SharedPreferences prefs = app.getSharedPreferences("exe_session_table", Context.MODE_PRIVATE);
        assertEquals(FIRST, prefs.getString("fName", null));
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
        assertNull(prefs.getString("fName", null));
    }

    @Test
    public void exerciseOptionTogglesUnderItsRowAndOptionKeyAndStartsUnpressedOnReturn() throws Exception {
        DetailHubActivity detail = open(R.id.unit_vowel_long_1);
        detail.findViewById(R.id.tab_two_two).performClick();
        AppHost.idle(100);
        ListView rows = detail.findViewById(R.id.exe_lv_content);
        SharedPreferences prefs = app.getSharedPreferences("exe_session_table", Context.MODE_PRIVATE);
        for (int row = 0; row < 3; row++) {
            for (int o = 0; o < 4; o++) {
                // The key is the symbol's file name plus (row + 1) * 10 + option index; for
                // example, row 0, option 3 gives FIRST + "13". Pressing stores false and releasing
                // stores true.
                String key = FIRST + ((row + 1) * 10 + o);
                option(rows, row, o).performClick();
                assertEquals(red, option(rows, row, o).getCurrentTextColor());
                assertFalse(prefs.getBoolean(key, true));
                option(rows, row, o).performClick();
                assertEquals(black, option(rows, row, o).getCurrentTextColor());
                assertTrue(prefs.getBoolean(key, false));
            }
        }
        // back on the symbol, a pressed option starts unpressed again and one tap presses it
        option(rows, 0, 0).performClick();
        detail.findViewById(R.id.stageNumDown).performClick();
        detail.findViewById(R.id.stageNumUp).performClick();
        AppHost.idle(100);
        // After leaving the symbol and coming back, the option starts unpressed even though its
        // last tap pressed it.
        assertEquals(black, option(rows, 0, 0).getCurrentTextColor());
        option(rows, 0, 0).performClick();
        assertEquals(red, option(rows, 0, 0).getCurrentTextColor());
    }

    @Test
    public void rowIsCorrectOnlyWhenExactlyItsRequiredOptionsArePressed() {
        // Each row is built from two four-character masks: which options are required and which
        // are pressed.
        ExeAdapter adapter = new ExeAdapter(app, Arrays.asList(row("1010", "1010"), row("1010", "1000"),
                row("1010", "1110"), row("1010", "0000"), row("0000", "0000")));
        // A row is correct only when the pressed set equals the required set. An extra press
        // (1110), a missing press (1000) or no presses (0000) fails, and a row that requires
        // nothing is correct when nothing is pressed.
        boolean[] correct = {true, false, false, false, true};
        for (int i = 0; i < correct.length; i++) {
            assertEquals(correct[i], adapter.isRowCorrect(i));
        }
    }

    /** The hub with its symbols seeded, tab "detail", the symbol's button, and the screen it starts. */
    private DetailHubActivity open(int button) throws Exception {
        IPAHubActivity hub = AppHost.startHub();
        // The loader thread has seeded the database by the time startHub returns, and 48 symbols
        // are expected.
        assertEquals(48, store.countSymbols());
        // The detail tab shows the symbol buttons, and a button's tap starts DetailHubActivity.
        hub.findViewById(R.id.detail).performClick();
        hub.findViewById(button).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        DetailHubActivity detail = Robolectric.buildActivity(DetailHubActivity.class, intent).setup().get();
        // A second of looper time lets the screen's posted work run before the tests inspect it.
        AppHost.idle(1000);
        return detail;
    }

    private void take(String name, String fileName, String symbol) {
        // Seeded takes share the same date and a 00:03 length, and differ only in name, file name
        // and symbol.
        store.insertRecord(new RecordEntity(name, "2024-01-01", "00:03", "/sdcard/" + name + ".amr", fileName, symbol));
    }

    private static ExeEntity row(String must, String press) {
        List<ExeItemEntity> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // A '1' at index i marks option i as required or pressed, so both masks need at least
            // four characters.
            items.add(new ExeItemEntity("w" + i, must.charAt(i) == '1', press.charAt(i) == '1'));
        }
        ExeEntity entity = new ExeEntity();
        entity.setExeEntity(items);
        return entity;
    }

    /**
     * The option text views of a row, in column order.
     */
    private static final int[] OPTIONS = {R.id.exercises_item_title_0, R.id.exercises_item_title_1,
            R.id.exercises_item_title_2, R.id.exercises_item_title_3};

    private static TextView option(ListView rows, int row, int option) {
        return rows.getChildAt(row).findViewById(OPTIONS[option]);
    }

    private static void assertStatus(ListView rows, int... drawables) {
        for (int row = 0; row < drawables.length; row++) {
            ImageView icon = rows.getChildAt(row).findViewById(R.id.exercises_status_icon);
            assertEquals(View.VISIBLE, icon.getVisibility());
            assertEquals(drawables[row], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    private static void assertStarted(String asset) throws Exception {
        // The newest player must have been given the asset's data source and must be started.
        ShadowMediaPlayer last = AppHost.PLAYERS.get(AppHost.PLAYERS.size() - 1);
        assertEquals(AppHost.asset(asset), last.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
