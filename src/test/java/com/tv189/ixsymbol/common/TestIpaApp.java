/*
 * Prepares each test's application before Robolectric touches the manifest, so every test starts
 * with a known device id, fresh AppHost state and loaded request hosts.
 */
package com.tv189.ixsymbol.common;

import android.content.Context;
import android.provider.Settings;

import com.tv189.ixsymbol.AppHost;
import com.tv189.ixsymbol.request.config.RequestConfig;

/**
 * The host's application (robolectric.properties). Each test is a new process: the singletons of
 * the last one are cleared and the device's ANDROID_ID is in place before Robolectric loads the
 * manifest's receiver, which it does before IpaApp.onCreate, where a device does it only when a
 * broadcast comes.
 */
public class TestIpaApp extends IpaApp {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // instance is set here, ahead of onCreate, so code that reaches it while the receiver is
        // being loaded finds this app.
        instance = this;
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, AppHost.ANDROID_ID);
        // A device answers Settings.System reads of android_id from Secure; Robolectric's does not.
        Settings.System.putString(getContentResolver(), Settings.Secure.ANDROID_ID, AppHost.ANDROID_ID);
        AppHost.reset();
        // ApiUrls reads the hosts once per class loader, which all tests share: a test that starts
        // the hub without LaunchActivity must not leave them empty for the tests after it.
        RequestConfig.init();
    }
}
