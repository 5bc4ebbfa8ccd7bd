/*
 * Runs UpdateManager.startDownload on a separate thread from the dialog click. The thread gets its
 * own Looper, so code that needs one can create handlers there.
 */
package com.tv189.ixsymbol.common;

import android.os.Looper;

class UpdateThread extends Thread {
    final UpdateClickListener listener;

    UpdateThread(UpdateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Looper.prepare();
        listener.outer.startDownload(listener.appName, listener.downloadUrl);
        // The loop handles what startDownload queued, then ends, and the thread with it.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
