/*
 * Provides paths under external storage and the device's ANDROID_ID. All three are evaluated
 * together on first access, which calls IpaApp.getInstance(), so that access must come after
 * IpaApp.onCreate.
 */
package com.tv189.ixsymbol.common;

import android.os.Environment;
import android.provider.Settings;

public interface StoragePaths {

    public static final String VOICE_DIR = Environment
            .getExternalStorageDirectory() + "/tv189/voice/";
    public static final String TV189_DIR = Environment
            .getExternalStorageDirectory() + "/tv189/";
    public static final String ANDROID_ID = Settings.System
            .getString(IpaApp.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

}
