/*
 * Prepares the file that a downloaded apk is written to, under "konkaUpdateApplication" on
 * external storage, and publishes it in static fields. sdCardReady says whether apkFile may be
 * used.
 */
package com.tv189.ixsymbol.net;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class ApkFileHolder {

    public static File apkDir = null;
    public static File apkFile = null;
    public static boolean sdCardReady;

    public static void prepareApkFile(String appName) {
        // 判断是否有sdcard
        String storagePath = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storagePath)) {
            sdCardReady = true;

            apkDir = new File(Environment.getExternalStorageDirectory() + "/konkaUpdateApplication/");
            File candidate = new File(apkDir + "/" + appName + ".apk");
            // A name such as "../a" would resolve outside apkDir, so it is refused. In that case
            // apkFile keeps whatever value it had before.
            if (!isInsideDir(apkDir, candidate)) {
                sdCardReady = false;
                return;
            }
            apkFile = candidate;

            // 创建文件夹
            if (!apkDir.exists()) {
                apkDir.mkdirs();
            }

            // 创建apk文件
            if (!apkFile.exists()) {
                try {
                    apkFile.createNewFile();
                } catch (IOException e) {
                    sdCardReady = false;
                    e.printStackTrace();
                }
            }
        } else {
            sdCardReady = false;
        }
    }

    /**
     * Canonical paths resolve ".." and links. The appended separator stops a sibling directory
     * whose name merely starts with the same text from matching.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

}
