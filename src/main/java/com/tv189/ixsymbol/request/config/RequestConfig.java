/*
 * init reads the asset as text through JsonAssetLoader, using IpaApp.getInstance() as the Context.
 * Gson maps it onto Host, and HostConfig.saveHosts stores the result.
 */
package com.tv189.ixsymbol.request.config;

import com.google.gson.Gson;
import com.tv189.ixsymbol.common.IpaApp;
import com.tv189.ixsymbol.net.JsonAssetLoader;
import com.tv189.ixsymbol.request.HostConfig;
import com.tv189.ixsymbol.request.entity.Host;

/**
 * Reads the server hosts from the settings file shipped in the app's assets and saves them.
 */
public class RequestConfig {

    public static final String HOST_SETTINGS = "config/host.json";

    public static void init() {
        String json = JsonAssetLoader.readAssetFile(IpaApp.getInstance(), HOST_SETTINGS);
        HostConfig.saveHosts(new Gson().fromJson(json, Host.class));
    }
}
