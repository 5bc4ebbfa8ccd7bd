/*
 * Downloads an install package and reports it through one notification. onStartCommand reads the
 * app name and url, prepares the target file through ApkFileHolder, shows 0% and hands the url to
 * a new thread. download streams the reply into ApkFileHolder.apkFile and updates the same
 * notification as the whole percentage rises. It then swaps in a success or failure title, opens
 * the system installer on success, and stops the service either way. appName, notificationManager
 * and contentView are set on the main thread before the worker starts, and are only read after
 * that.
 */
package com.tv189.ixsymbol.UpdateService;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.tv189.ixsymbol.R;
import com.tv189.ixsymbol.net.ApkFileHolder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new release into ApkFileHolder's file on a worker thread, shows the progress in a
 * notification, then asks the system to install it. Started by UpdateManager.startDownload with
 * the extras Key_App_Name and Key_Down_Url.
 */
public class UpdateService extends Service {

    /**
     * One id, so every progress update and the final result replace a single notification instead
     * of stacking.
     */
    private static final int NOTIFICATION_ID = 189;

    private NotificationManager notificationManager;
    private RemoteViews contentView;
    private String appName;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        appName = intent.getStringExtra("Key_App_Name");
        final String downUrl = intent.getStringExtra("Key_Down_Url");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        contentView = new RemoteViews(getPackageName(), R.layout.update_notification_item);
        // Must run before the worker starts, because download reads ApkFileHolder.sdCardReady and
        // writes to ApkFileHolder.apkFile.
        ApkFileHolder.prepareApkFile(appName);
        showProgress(0);
        // Network I/O cannot run on the main thread, so the download gets its own thread, and that
        // thread calls stopSelf when done.
        new Thread() {
            @Override
            public void run() {
                download(downUrl);
            }
        }.start();
        // If the process is killed, the system does not restart the service, so a broken download
        // is not resumed.
        return START_NOT_STICKY;
    }

    // 下载安装包，完成后调起安装
    final void download(String downUrl) {
        try {
            if (!ApkFileHolder.sdCardReady) {
                throw new IOException("no storage for " + appName);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(downUrl).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length, and then percent stays 0 for the whole
            // download.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(ApkFileHolder.apkFile);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // done is a long, so done * 100 cannot overflow on large files; for example,
                    // 3,000,000 of 12,000,000 bytes gives 25.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Notifies only when the whole percent goes up, so a download posts at most
                    // about 100 updates however many 8 KB reads it takes.
                    if (percent > shown) {
                        shown = percent;
                        showProgress(percent);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // showResult changes only the title, so the bar and the percent text keep their last
            // values.
            showResult(R.string.down_sucess);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(ApkFileHolder.apkFile), "application/vnd.android.package-archive");
            // Needed because the activity is started from a service, which has no task of its own.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        } catch (IOException e) {
            e.printStackTrace();
            showResult(R.string.down_fail);
        }
        stopSelf();
    }

    private void showProgress(int percent) {
        contentView.setTextViewText(R.id.notificationTitle, getString(R.string.is_downing) + " " + appName);
        contentView.setTextViewText(R.id.notificationPercent, percent + "%");
        contentView.setProgressBar(R.id.notificationProgress, 100, percent, false);
        notifyContent(true);
    }

    private void showResult(int textId) {
        contentView.setTextViewText(R.id.notificationTitle, getString(textId));
        notifyContent(false);
    }

    private void notifyContent(boolean ongoing) {
        // A new notification is built each time from the shared contentView. It is ongoing during
        // progress so it cannot be swiped away, and not ongoing for the result.
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContent(contentView)
                .setOngoing(ongoing)
                .build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
