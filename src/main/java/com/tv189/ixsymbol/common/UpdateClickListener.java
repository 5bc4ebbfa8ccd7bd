/*
 * Handles the update dialog's positive button. It carries the server entry's app name and download
 * URL and starts an UpdateThread, which passes them to UpdateManager.startDownload.
 */
package com.tv189.ixsymbol.common;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener {
    final String appName;
    final String downloadUrl;
    final UpdateManager outer;

    UpdateClickListener(UpdateManager outer, String appName, String downloadUrl) {
        this.outer = outer;
        this.appName = appName;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new UpdateThread(this).start();
    }
}
