/*
 * Reads the installed versionName of "com.tv189.ixsymbol", falling back to "0.0.0" when the
 * package manager cannot find it. UpdateManager compares this value with the server version.
 */
package com.tv189.ixsymbol.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class VersionUtils {
    public static String getAppVersionName(Context context) {
        String versionName = "0.0.0";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.tv189.ixsymbol", 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("VersionUtils", e.getMessage());
        }
        return versionName;
    }
}
