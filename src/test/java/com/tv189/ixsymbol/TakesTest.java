/*
 * Exercises the hub's recorded takes on a Robolectric device: the mic button records them, and the
 * works screen lists, plays, deletes, renames and reloads them. Each test checks the result in
 * DataAccess and on the audio files. The helpers insert takes straight into the database with an
 * empty audio file, open the works screen either from the hub's button or on its own, and feed the
 * screen synthetic touch drags. All records are read back by the file name ipa_file_name, newest
 * first, and the mic's takes share it, so rows from the mic and from take() show up alike.
 */
package com.tv189.ixsymbol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tv189.ixsymbol.activity.IPAHubActivity;
import com.tv189.ixsymbol.activity.WorksActivity;
import com.tv189.ixsymbol.db.DataAccess;
import com.tv189.ixsymbol.entity.RecordEntity;
import com.tv189.ixsymbol.net.CommonUtils;
import com.tv189.ixsymbol.net.VoiceRecorder;
import com.tv189.ixsymbol.view.CircleProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hub's takes: record, list, play, delete, rename, refresh. */
@RunWith(RobolectricTestRunner.class)
public class TakesTest {

    @Test
    public void micTapsRecordAndSaveATakeThatStopsItselfAtTenMinutes() throws Exception {
        Context app = AppHost.device();
        IPAHubActivity hub = AppHost.startHub();
        TextView timer = hub.findViewById(R.id.myChronometer);
        ImageView mic = hub.findViewById(R.id.mic);
        AppHost.idle(1000);
        mic.performClick();
        // The timer shows only while recording and counts whole seconds, so 2000 ms reads 00:02.
        assertEquals(View.VISIBLE, timer.getVisibility());
        AppHost.idle(2000);
        assertEquals("00:02", timer.getText().toString());
        mic.performClick();
        assertEquals(View.GONE, timer.getVisibility());
        // Stopping saves the take at once, with a success toast, the all_symbol symbol, the
        // timer's length and a creation date of the form yyyy-MM-dd.
        assertEquals(app.getString(R.string.toast_record_success), ShadowToast.getTextOfLatestToast());
        RecordEntity take = takes(app).get(0);
        assertEquals("all_symbol", take.getFileSymbol());
        assertEquals("00:02", take.getLongTime());
        assertTrue(take.getCreateTime().matches("\\d{4}-\\d\\d-\\d\\d"));

        mic.performClick();
        // The second take runs toward the cap: it is still recording at 599 s, and by 605 s it has
        // stopped by itself with the timer showing 10:00.
        AppHost.idle(599 * 1000);
        assertTrue(VoiceRecorder.getInstance(mic).isRecording());
        AppHost.idle(6000);
        assertEquals("10:00", timer.getText().toString());
        assertFalse(VoiceRecorder.getInstance(mic).isRecording());
        // The tap after the cap leaves the newest take at 10:00, the full ten minutes.
        mic.performClick();
        assertEquals("10:00", takes(app).get(0).getLongTime());
    }

    @Test
    public void closingTheHubWhileRecordingStopsAndSavesTheTake() throws Exception {
        Context app = AppHost.device();
        ActivityController<IPAHubActivity> hub = AppHost.hubController();
        ImageView mic = hub.get().findViewById(R.id.mic);
        AppHost.idle(1000);
        mic.performClick();
        AppHost.idle(3000);
        // Tearing the hub down mid-take is enough to stop the recorder and save the 3 s take, with
        // no mic tap at all.
        hub.pause().stop().destroy();
        assertFalse(VoiceRecorder.getInstance(mic).isRecording());
        assertEquals("00:03", takes(app).get(0).getLongTime());
    }

    @Test
    public void refusedStartsAndShortTakesGiveToastsAndNoRecord() throws Exception {
        // Frames wait for the clock instead of moving it, so the times below are exact.
        ShadowChoreographer.setPaused(true);
        Context app = AppHost.device();
        // With the microphone permission denied, the first tap only gives the
        // toast_readcard_forbidden toast.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        app.getSharedPreferences("session_table", Context.MODE_PRIVATE).edit().putBoolean("hub_flagStart", false).commit();
        IPAHubActivity hub = AppHost.startHub();
        View mic = hub.findViewById(R.id.mic);
        View timer = hub.findViewById(R.id.myChronometer);
        AppHost.idle(1000);
        mic.performClick();
        assertEquals(app.getString(R.string.toast_readcard_forbidden), ShadowToast.getTextOfLatestToast());

        // Calling device() again makes the following taps record, so the denial above no longer
        // holds.
        AppHost.device();
        mic.performClick();
        // Timeline from this tap. A 500 ms take is too short and is dropped. A start 499 ms after
        // that stop is refused with the interval toast, and one 1 ms later passes. A 1999 ms take
        // is still too short, so 2000 ms, as in the first test, is the least that is kept.
        AppHost.idle(500);
        mic.performClick();
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        AppHost.idle(499);
        mic.performClick();
        assertEquals(app.getString(R.string.toast_record_interval), ShadowToast.getTextOfLatestToast());
        AppHost.idle(1);
        mic.performClick();
        assertEquals(View.VISIBLE, timer.getVisibility());
        AppHost.idle(1999);
        mic.performClick();
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertTrue(takes(app).isEmpty());
    }

    @Test
    public void worksButtonListsTheTakesNewestFirstOrTheEmptyViewAndBackCloses() throws Exception {
        Context app = AppHost.device();
        IPAHubActivity hub = AppHost.startHub();
        WorksActivity works = openWorks(hub);
        assertEquals(View.VISIBLE, works.findViewById(R.id.record_empty_view).getVisibility());
        works.findViewById(R.id.back).performClick();
        assertTrue(works.isFinishing());

        take(app, "first");
        take(app, "second");
        // The screen is opened again after the inserts because the list is loaded when the screen
        // starts, as the pull test shows.
        works = openWorks(hub);
        assertEquals(View.GONE, works.findViewById(R.id.record_empty_view).getVisibility());
        assertEquals(Arrays.asList("second", "first"), names(works));
    }

    @Test
    public void tappingARowsCirclePlaysItsTakeAndAnotherRowStopsTheFirst() throws Exception {
        Context app = AppHost.device();
        String first = take(app, "first").getPath();
        String second = take(app, "second").getPath();
        // Row 0 is the newer take, second, and row 1 is first.
        ListView list = openWorks(null).findViewById(R.id.record_list);
        CircleProgress ring0 = list.getChildAt(0).findViewById(R.id.item_record_progress);
        CircleProgress ring1 = list.getChildAt(1).findViewById(R.id.item_record_progress);

        ring0.performClick();
        // Half of MEDIA_MILLIS into playback, the ring's progress on its 0 to 100 scale sits near
        // 50; the bounds of 30 and 70 leave slack.
        AppHost.idle(AppHost.MEDIA_MILLIS / 2);
        ShadowMediaPlayer player0 = assertPlaying(second);
        assertTrue(ring0.getProgress() > 30 && ring0.getProgress() < 70);

        // Starting another row releases the first player to END and resets its ring to 0 before
        // the new take plays.
        ring1.performClick();
        AppHost.idle(0);
        assertPlaying(first);
        assertEquals(ShadowMediaPlayer.State.END, player0.getState());
        assertEquals(0, ring0.getProgress());
        AppHost.idle(AppHost.MEDIA_MILLIS);
        // A full MEDIA_MILLIS later, ring1 has reached 100, the end of its take.
        assertEquals(100, ring1.getProgress());
        // a take played to its end is released, and playing again leaves no other player open
        ring0.performClick();
        AppHost.idle(0);
        assertPlaying(second);
        for (ShadowMediaPlayer done : AppHost.PLAYERS.subList(0, AppHost.PLAYERS.size() - 1)) {
            assertEquals(ShadowMediaPlayer.State.END, done.getState());
        }
    }

    @Test
    public void swipingARowOpensItClosesTheOtherAndDeleteRemovesTheTake() throws Exception {
        Context app = AppHost.device();
        File first = new File(take(app, "first").getPath());
        File second = new File(take(app, "second").getPath());
        WorksActivity works = openWorks(null);
        ListView list = works.findViewById(R.id.record_list);
        ViewGroup row0 = (ViewGroup) list.getChildAt(0);
        ViewGroup row1 = (ViewGroup) list.getChildAt(1);

        assertTrue(swipeOpen(list, row0));
        assertTrue(swipeOpen(list, row1));
        // Opening row 1 must have closed row 0: its content view, child 1, is back at left 0.
        assertEquals(0, row0.getChildAt(1).getLeft());
        // Row 1 holds the older take, first; after the delete's 500 ms only second is listed.
        row1.findViewById(R.id.exercises_item_delete).performClick();
        AppHost.idle(500);
        assertEquals(Arrays.asList("second"), names(works));

        row0 = (ViewGroup) list.getChildAt(0);
        assertTrue(swipeOpen(list, row0));
        row0.findViewById(R.id.exercises_item_delete).performClick();
        assertEquals(View.VISIBLE, works.findViewById(R.id.record_empty_view).getVisibility());
        assertTrue(takes(app).isEmpty());
        // Deleting removes both the database rows and their audio files.
        assertFalse(first.exists() || second.exists());
    }

    @Test
    public void tappingATakesNameRenamesItRefusesBlankNamesAndCancels() throws Exception {
        Context app = AppHost.device();
        take(app, "");
        WorksActivity works = openWorks(null);
        // A take saved with an empty name is listed under the numbered default label shown here.
        assertEquals(Arrays.asList("作品:1"), names(works));
        Dialog dialog = openRename(works);
        dialog.findViewById(R.id.rename_btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        dialog = openRename(works);
        for (String name : new String[] {"", "  ", "My take"}) {
            ((EditText) dialog.findViewById(R.id.rename_et_name)).setText(name);
            dialog.findViewById(R.id.rename_btn_confirm).performClick();
            // Blank or all-space names keep the dialog open; the trimmed check lets My take
            // through and closes the dialog.
            assertEquals(name.trim().isEmpty(), dialog.isShowing());
        }
        // The latest toast is still the invalid-name one, so the accepted rename shows no toast of
        // its own.
        assertEquals("无效命名", ShadowToast.getTextOfLatestToast());
        // The new name is in the database as soon as it is confirmed; the list is checked only
        // after 600 ms.
        assertEquals("My take", takes(app).get(0).getName());
        AppHost.idle(600);
        assertEquals(Arrays.asList("My take"), names(works));
    }

    @Test
    public void pullingTheListDownReloadsItFromTheDatabase() throws Exception {
        Context app = AppHost.device();
        take(app, "first");
        WorksActivity works = openWorks(null);
        take(app, "second");
        // A take added while the screen is open does not appear until a refresh.
        assertEquals(Arrays.asList("first"), names(works));

        ViewGroup pull = works.findViewById(R.id.record_list_swipe);
        // A 400 px downward drag starting at y 20 is the pull gesture.
        drag(pull, 100, 20, 100, 420);
        AppHost.idle(1000);
        // On a device the spinner's drawn frames end its animation, which starts the refresh;
        // Robolectric moves view animations without calling View.onAnimationEnd.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < pull.getChildCount(); i++) {
            if (pull.getChildAt(i) instanceof ImageView) {
                end.invoke(pull.getChildAt(i));
            }
        }
        AppHost.idle(100);
        // After the refresh the list matches the database again, newest first.
        assertEquals(Arrays.asList("second", "first"), names(works));
    }

    /** A take as the mic leaves it, with its audio file. */
    private static RecordEntity take(Context app, String name) throws Exception {
        // nanoTime keeps the file names apart between calls, and createNewFile is asserted, so a
        // clash fails the test.
        File file = new File(CommonUtils.VOICE_DIR, System.nanoTime() + ".amr");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        // The record carries the same file name and symbol as the mic's takes, and a 00:03 length.
        new DataAccess(app).insertRecord(new RecordEntity(name, "2024-01-01", "00:03", file.getPath(),
                "ipa_file_name", "all_symbol"));
        // get(0) is returned as the row just inserted, which holds because records are read newest
        // first.
        return takes(app).get(0);
    }

    private static List<RecordEntity> takes(Context app) {
        return new DataAccess(app).getRecordsByFileName("ipa_file_name");
    }

    /** The works screen from the hub's button, or started on its own; laid out. */
    private static WorksActivity openWorks(IPAHubActivity hub) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorksActivity.class);
        // With a hub, the intent its works button started replaces the plain explicit one, so the
        // screen gets whatever extras the hub sends.
        if (hub != null) {
            hub.findViewById(R.id.works_btn).performClick();
            intent = Shadows.shadowOf(hub).getNextStartedActivity();
        }
        WorksActivity works = Robolectric.buildActivity(WorksActivity.class, intent).setup().get();
        // The 100 ms lets the list lay out its rows before callers read them.
        AppHost.idle(100);
        return works;
    }

    /** The take names the list shows, top to bottom. */
    private static List<String> names(WorksActivity works) {
        ListView list = works.findViewById(R.id.record_list);
        List<String> names = new ArrayList<>();
        // Only the rows the ListView has laid out as children are read, which covers all rows in
        // these short lists.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_record_name_text)).getText().toString());
        }
        return names;
    }

    private static ShadowMediaPlayer assertPlaying(String path) {
        ShadowMediaPlayer player = AppHost.PLAYERS.get(AppHost.PLAYERS.size() - 1);
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        return player;
    }

    private static Dialog openRename(WorksActivity works) {
        ListView list = works.findViewById(R.id.record_list);
        list.getChildAt(0).findViewById(R.id.item_record_name_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Drags the row left through the list; true when its delete button then shows in full. */
    private static boolean swipeOpen(ListView list, ViewGroup row) {
        // y is the row's middle in list coordinates, so the drag lands on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        drag(list, 200, y, 50, y);
        AppHost.idle(500);
        // Open means the content view, child 1, has moved left by exactly the delete button's
        // width; with a 120 px button, left must be -120.
        return row.getChildAt(1).getLeft() == -row.findViewById(R.id.exercises_item_delete).getWidth();
    }

    /** A finger's down, moves and up on the view, in its coordinates. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // All events share the down time; the moves come every 20 ms and the up comes at 220 ms.
        // For drag(list, 200, y, 50, y) the x values step 185, 170 and so on to 50.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
