/*
 * Sets up the Robolectric device that the app tests run on, and drives its main looper. device()
 * grants permissions, gives every media source a fixed length, records each new player's shadow in
 * PLAYERS, and keys descriptor sources by offset so that asset() builds the same DataSource a
 * player reports. startHub and hubController set up an IPAHubActivity and wait for its symbol
 * loader thread. idle and await advance the paused main looper, and reset nulls static singletons
 * by reflection. Call device() before anything creates a player, because the create listener and
 * the list are prepared there.
 */
package com.tv189.ixsymbol;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;

import com.tv189.ixsymbol.activity.IPAHubActivity;
import com.tv189.ixsymbol.common.UpdateManager;
import com.tv189.ixsymbol.net.CommonUtils;
import com.tv189.ixsymbol.net.NetClient;
import com.tv189.ixsymbol.net.VoiceRecorder;
import com.tv189.ixsymbol.request.NetroidManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test helper playing the device's part: granted permissions, an ANDROID_ID, media with a length,
 * and the main looper's time.
 */
public final class AppHost {

    /**
     * Tests expect this value as the device id in crash report file names and upload paths.
     */
    public static final String ANDROID_ID = "dev0189";
    /**
     * Every data source reports this length in milliseconds, so a player completes once the looper
     * has idled this long.
     */
    public static final int MEDIA_MILLIS = 1000;
    /** The media players the app made since device(), the newest last. */
    public static final List<ShadowMediaPlayer> PLAYERS = new ArrayList<>();

    private AppHost() {
    }

    /** The device as a user has it: permissions granted, an id, playable media. */
    public static Application device() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the Application, so every context of the app sees these permissions as held
        // until a test denies one again.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Every data source, known or not, gets MEDIA_MILLIS as its duration and 0 as its
        // preparation delay, so any asset or recorded file can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(MEDIA_MILLIS, 0));
        // Cleared before the listener is installed so that each test sees only the players made
        // after its own device() call.
        PLAYERS.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> PLAYERS.add(shadow));
        // Robolectric names a descriptor source by the descriptor object and the offset; the
        // assets share the apk's file, so the offset alone tells which asset is played.
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        return app;
    }

    /** The data source of an asset of the apk, as a player given it reports it (see device()). */
    public static DataSource asset(String name) throws IOException {
        // The descriptor stays open only long enough to read its offset and length. Because
        // device() installed the transform, the result compares equal to the source a player got
        // for the same asset.
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(name)) {
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }

    /** Starts the hub and waits until its symbol loader thread is done. */
    public static IPAHubActivity startHub() throws InterruptedException {
        return hubController().get();
    }

    /** As startHub, with the controller that moves the hub through its lifecycle. */
    public static ActivityController<IPAHubActivity> hubController() throws InterruptedException {
        // setup() runs create, start, post-create, resume and visible, so the hub has already
        // started its loader thread before the scan below.
        ActivityController<IPAHubActivity> hub = Robolectric.buildActivity(IPAHubActivity.class).setup();
        // The loader is found by the simple class name of each live thread. join gives up silently
        // after 10 s, and if no such thread is alive the loop does nothing.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getSimpleName().equals("PreloadSymbolsThread")) {
                thread.join(10000);
            }
        }
        return hub;
    }

    /** Lets the main looper run for that long, as time passes on the device. */
    public static void idle(long millis) {
        // idleFor advances the looper clock and runs every message due by then, so delayed posts
        // and timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, not looper time, because the condition depends on real
        // threads such as network calls.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            // idle() runs only what is already due and does not advance the clock. The 20 ms sleep
            // lets the other threads make progress between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A new process starts without the singletons of the last one (see TestIpaApp). */
    public static void reset() {
        // Each name must match a static field exactly. If a field is renamed, clear throws
        // IllegalStateException instead of leaving the old instance in place.
        clear(NetroidManager.class, "queue");
        clear(NetClient.class, "requestQueue");
        clear(UpdateManager.class, "instance");
        clear(VoiceRecorder.class, "instance");
        clear(CommonUtils.class, "toast");
    }

    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // The null receiver is accepted only because these fields are static.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
