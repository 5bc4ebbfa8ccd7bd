/*
 * run prepares a looper because a Toast needs one on its thread. It then loops so the toast can
 * display, and loop only returns once the looper quits.
 */
package com.tv189.ixsymbol.common;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.tv189.ixsymbol.R;

/**
 * Tells the user, in a toast on this thread's own looper, that the app hit an error and closes.
 */
class CrashHandlerThread extends Thread {
    final Context context;

    CrashHandlerThread(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(context, R.string.crash_tip, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
