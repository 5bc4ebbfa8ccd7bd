/*
 * Small helpers for the voice feature: timestamps for file names, mm:ss durations and back,
 * directory listing, one reused toast and the record-permission check.
 */
package com.tv189.ixsymbol.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.tv189.ixsymbol.common.StoragePaths;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommonUtils {
    /**
     * Reading this value initializes StoragePaths, so it also requires IpaApp to exist first.
     */
    public static final String VOICE_DIR = StoragePaths.VOICE_DIR;
    private static Toast toast;


    /**
     * Returns 14 digits with no separators; VoiceRecorder uses this as a file name.
     */
    public static String currentTimeString() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(currentTime);
    }


    // 转换时间格式 统计语音条时间
    public static String formatSeconds(int seconds) {
        StringBuffer formatSecond = new StringBuffer();
        int mins = seconds % (3600) / 60;
        formatSecond.append(mins < 10 ? "0" + mins + ":" : mins + ":");
        int secs = seconds % (3600) % 60;
        formatSecond.append(secs < 10 ? "0" + secs : secs + "");
        System.out.println("string 时间====" + formatSecond.toString());
        return formatSecond.toString();
    }


    /**
     * Returns full paths of the entries, or an empty list for an empty directory. A null or empty
     * path, a missing directory or any path that cannot be listed gives null.
     */
    public static ArrayList<String> listFilePaths(String dirPath) {
        if (dirPath == null || dirPath == "") return null;
        ArrayList<String> dirList = new ArrayList<String>();
        File file = new File(dirPath);
        File[] subFile = file.listFiles();
        if (subFile != null) {
            for (int i = 0; i < subFile.length; i++) {
                String fileName = subFile[i].getPath();
                dirList.add(fileName);
            }
        } else {
            return null;
        }
        return dirList;
    }

    /**
     * One Toast is created with the first caller's context and reused. A later message replaces
     * the shown text instead of queuing another toast.
     */
    public static void showToast(Context context,String content) {
        if (toast == null) {
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        }
        toast.setText(content);
        toast.show();
    }
    // 检查录音权限
    public static boolean hasRecordPermission(Context context) {
        // If the check itself throws, the permission counts as granted.
        try {
            int state = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
            if(state != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } catch (Exception e) {}
        return true;
    }

    /**
     * Reverses formatSeconds: "02:05" gives 2 * 60 + 5 = 125. Text without a colon throws
     * ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public static int parseSeconds(String ts) {
        String times[] = ts.split(":");
        int mins = Integer.valueOf(times[0]);
        int secs = Integer.valueOf(times[1]);
        return mins * 60 + secs;
    }

    /**
     * Returns the date as "yyyy-MM-dd", or an empty string if formatting throws.
     */
    public static String currentDateString() {
        String currentTimeString = "";
        try {
            long longTime = System.currentTimeMillis();
            Date currentDate = new Date(longTime);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            currentTimeString = formatter.format(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentTimeString;
    }

}
