package com.tv189.ixsymbol.net;

import android.content.Context;

import java.io.FileOutputStream;

public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();
    private static int channelCount = 1;
    private static int bitsPerSample = 16;
    private static int sampleRate = 16000;

    public static void writeStringToFile(Context context, String str, String fileName) {
        if (str == null)
            return;
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(str.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
