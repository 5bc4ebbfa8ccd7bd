/*
 * Runs the launch screen and hub against a StandInBackend that serves files from a temporary
 * folder. The tests check the update dialog, the download through UpdateService, the no-network
 * bar, and crash reports: written on an uncaught exception and uploaded on the next start. setUp
 * starts the backend on port 18089 and tearDown stops it. release() places an apk under
 * releases/YOUR_APP_KEY/<version> for the update check to find, and write() puts files in the
 * app's files directory. startHub goes through LaunchActivity as a user does and builds the hub
 * from the intent that screen starts. Work on other threads is awaited with AppHost.await, and
 * timed work is advanced with AppHost.idle.
 */
package com.tv189.ixsymbol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tv189.ixsymbol.UpdateService.UpdateService;
import com.tv189.ixsymbol.activity.IPAHubActivity;
import com.tv189.ixsymbol.activity.LaunchActivity;
import com.tv189.ixsymbol.backend.StandInBackend;
import com.tv189.ixsymbol.net.ApkFileHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Update check and download, crash report and its upload, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * Every released apk holds these bytes, and the download test compares the saved file with
     * them byte for byte.
     */
    private static final byte[] APK = "release bytes".getBytes(StandardCharsets.UTF_8);

    /**
     * A fresh folder per test, so releases, uploads and the upload log never carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File data;
    private StandInBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        data = temp.newFolder("data");
        // The backend keeps releases, uploads and error_reports.log under data, which is how tests
        // see what it received.
        backend = StandInBackend.start(18089, data);
        app = AppHost.device();
        // Marked as mounted so that code checking the external storage state finds it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // Stopping frees the port for the next test's backend.
        backend.stop();
    }

    @Test
    public void newerReleaseOffersUpdateDialogAndLaterCloses() throws Exception {
        // 1.0.1 is above the installed 1.0.0 shown in the dialog message, so the check offers the
        // update.
        release("1.0.1");
        startHub();
        // The check answers off the main thread, so the dialog only appears once await has pumped
        // the looper.
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前版本：1.0.0\n服务器版本：1.0.1", shadowOf(dialog).getMessage().toString());
        assertEquals("立即更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Clicking the negative button and letting the looper run must dismiss the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondLaunchInSameProcessShowsDialogOnNewHub() throws Exception {
        release("1.0.1");
        IPAHubActivity first = startHub();
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog earlier = ShadowAlertDialog.getLatestAlertDialog();
        // The first dialog is dismissed and the first hub finished, so a dialog shown on a
        // finished activity cannot satisfy the second half of the test.
        earlier.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        first.onBackPressed();
        assertTrue(first.isFinishing());

        IPAHubActivity second = startHub();
        // Waits for a dialog other than the earlier one, because the latest dialog stays recorded
        // across both hubs within one test.
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != earlier);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's context wraps an activity, and its base context proves the dialog was built
        // on the new hub rather than the finished one.
        assertSame(second, ((ContextWrapper) dialog.getContext()).getBaseContext());
    }

    @Test
    public void sameReleaseOnlyToasts() throws Exception {
        // With equal versions the check only toasts. The network bar stays hidden because the
        // network is up.
        release("1.0.0");
        IPAHubActivity hub = startHub();
        AppHost.await(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, hub.findViewById(R.id.nettips).getVisibility());
    }

    @Test
    public void noNetworkShowsWarningBarAndToasts() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both wifi and mobile are marked disconnected, so the app finds no connection of either
        // type.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        IPAHubActivity hub = startHub();
        // One second of looper time lets the checks done at start post their toasts.
        AppHost.idle(1000);

        assertEquals(View.VISIBLE, hub.findViewById(R.id.nettips).getVisibility());
        // Exactly two toasts appear without a network, and the latest carries the no_network text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateButtonDownloadsReleaseAndAsksToInstall() throws Exception {
        release("1.0.1");
        startHub();
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts UpdateService by intent. Robolectric only records that start,
        // so the test builds the service itself from the recorded intent.
        AppHost.await(() -> shadowOf(app).peekNextStartedService() != null);

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 hands the recorded intent to the service the
        // way the system would.
        UpdateService updater = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).get();
        // The service stops itself when the download ends, so that flag marks completion.
        AppHost.await(() -> shadowOf(updater).isStoppedBySelf());

        assertArrayEquals(APK, Files.readAllBytes(ApkFileHolder.apkFile.toPath()));
        assertEquals("ixsymbol.apk", ApkFileHolder.apkFile.getName());
        assertEquals(app.getString(R.string.down_sucess), notificationText(R.id.notificationTitle));
        assertEquals("100%", notificationText(R.id.notificationPercent));
        // The install prompt is an ACTION_VIEW activity for the saved file, with the
        // package-archive MIME type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(ApkFileHolder.apkFile), install.getData());
    }

    @Test
    public void failedDownloadSaysSoInNotification() throws Exception {
        // The intent carries the two extras that the service reads. No release was placed for
        // 9.9.9 in this test, so the backend has nothing to serve and the download fails.
        Intent intent = new Intent(app, UpdateService.class)
                .putExtra("Key_App_Name", "ixsymbol")
                .putExtra("Key_Down_Url", "http://127.0.0.1:18089/releases/YOUR_APP_KEY/9.9.9/ixsymbol.apk");
        UpdateService updater = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
        AppHost.await(() -> shadowOf(updater).isStoppedBySelf());

        assertEquals(app.getString(R.string.down_fail), notificationText(R.id.notificationTitle));
        // A failed download must start no install activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void uncaughtExceptionWritesReportAndClosesApp() throws Exception {
        IPAHubActivity hub = startHub();
        // The exception escapes a plain thread, so it reaches the default uncaught exception
        // handler.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        thread.start();
        thread.join(5000);
        // The crash_tip toast is posted to the main looper, so await pumps the looper until it
        // shows.
        AppHost.await(() -> ShadowToast.showedToast(app.getString(R.string.crash_tip)));

        // Report names are fourteen digits, an underscore, the device id and .txt, and exactly one
        // such file must exist.
        File[] reports = app.getFilesDir().listFiles((dir, name) -> name.matches("\\d{14}_" + AppHost.ANDROID_ID + "\\.txt"));
        assertEquals(1, reports.length);
        assertTrue(new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8).contains("boom"));
        assertTrue(hub.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void nextStartUploadsReportsAndDeletesThem() throws Exception {
        // This name fits the report pattern. notes.txt does not, so afterwards the upload folder
        // must hold only the report.
        File report = write("20240101120000_" + AppHost.ANDROID_ID + ".txt", "trace");
        write("notes.txt", "kept");
        startHub();
        // The backend stores an upload under uploads/ followed by the request path, which carries
        // the device id and the report's file name.
        File uploaded = new File(data, "uploads/clienterror/ERROR_LOG_IPA_ANDROID/YOUR_APP_ID/" + AppHost.ANDROID_ID
                + "/" + report.getName());
        File log = new File(data, "error_reports.log");
        // The backend writes its log line when it stores the upload, so a non-empty log marks the
        // point where the upload is done.
        AppHost.await(() -> log.length() > 0);

        assertFalse(report.exists());
        assertEquals("trace", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        // One line per upload: the app id, a tab, the request path and a newline.
        assertEquals("YOUR_APP_ID\t/clienterror/ERROR_LOG_IPA_ANDROID/YOUR_APP_ID/" + AppHost.ANDROID_ID + "/"
                + report.getName() + "\n", new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
        assertArrayEquals(new String[] {report.getName()}, uploaded.getParentFile().list());
    }

    @Test
    public void reportStaysWhenServerIsDown() throws Exception {
        // Stopped before the hub starts, so the upload attempt meets no server.
        backend.stop();
        File report = write("20240101120000_" + AppHost.ANDROID_ID + ".txt", "trace");
        startHub();
        // The app logs a message starting with msg: under the ReporterLocalData tag when the
        // upload fails. After that message the report must still be on disk.
        AppHost.await(() -> ShadowLog.getLogsForTag("ReporterLocalData").stream()
                .anyMatch(item -> item.msg.startsWith("msg:")));
        assertTrue(report.exists());
    }

    private IPAHubActivity startHub() {
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        // Idling 100 ms past MEDIA_MILLIS lets the launch screen finish and start the hub. The hub
        // is then built from that same intent, with its extras.
        AppHost.idle(AppHost.MEDIA_MILLIS + 100);
        Intent next = shadowOf(launch).getNextStartedActivity();
        return Robolectric.buildActivity(IPAHubActivity.class, next).setup().get();
    }

    private void release(String version) throws Exception {
        File dir = new File(data, "releases/YOUR_APP_KEY/" + version);
        // mkdirs returns false when the folder already exists, so releasing the same version twice
        // in one test fails here.
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "ixsymbol.apk").toPath(), APK);
    }

    private File write(String name, String text) throws Exception {
        // Files go in the app's files directory, where the crash test also looks for the report it
        // expects.
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The text a view of the update notification shows now. */
    private String notificationText(int id) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(189);
        // The notification's remote views are inflated into a throwaway parent so their TextViews
        // can be read as they show after the last update.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
