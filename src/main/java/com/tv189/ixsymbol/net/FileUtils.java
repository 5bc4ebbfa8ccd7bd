/*
 * Writes a string into the app's private file storage and closes streams without throwing; IpaApp
 * writes its crash reports this way.
 */
package com.tv189.ixsymbol.net;

import android.content.Context;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();
    private static int channelCount = 1;
    private static int bitsPerSample = 16;
    private static int sampleRate = 16000;

    public static void writeStringToFile(Context context, String str, String fileName) {
        // A null string creates no file.
        if (str == null)
            return;
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE replaces any existing file with the same name. The bytes use the
            // platform default charset, and any failure is only printed.
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(str.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(fos);
        }
    }

    /** Closes the stream, if there is one; an error in closing is only printed. */
    public static void close(Closeable stream) {
        try {
            if (stream != null)
                stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
