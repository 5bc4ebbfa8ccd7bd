/*
 * Sends info logs to android Log only while the static enabled flag is true.
 */
package com.tv189.ixsymbol.net;

import android.util.Log;

public class Logger {
	public static boolean enabled = true;
	public static void logInfo(String tag, String message){
        if (enabled)
          Log.i(tag, message);
      }
}
