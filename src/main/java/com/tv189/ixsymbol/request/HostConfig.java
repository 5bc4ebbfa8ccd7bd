/*
 * Caches host names in static fields backed by the "url_host" SharedPreferences. saveHosts sets
 * all three fields from a Host and writes them out; getApiHost and getUploadHost read preferences
 * only on their first call, using double-checked locking on one shared lock. A host never saved
 * comes back as an empty string, and since that value is not null it stays cached, so only
 * saveHosts can change it afterwards.
 */
package com.tv189.ixsymbol.request;

import android.content.Context;
import android.content.SharedPreferences;

import com.tv189.ixsymbol.common.IpaApp;
import com.tv189.ixsymbol.request.entity.Host;

public class HostConfig {

    private static String apiHost;
    private static String resHost;
    private static String uploadHost;

    private final static Object lock = new Object();
    
    public static String getApiHost() {
        if (apiHost == null) {
            synchronized (lock) {
                if (apiHost == null) {
                    SharedPreferences sp = IpaApp.getInstance().getSharedPreferences("url_host", Context.MODE_PRIVATE);
                    apiHost = sp.getString("api_host", "");
                }
            }
        }
        return apiHost;
    }

    public static String getUploadHost() {
        if (uploadHost == null) {
            synchronized (lock) {
                if (uploadHost == null) {
                    SharedPreferences sp = IpaApp.getInstance().getSharedPreferences("url_host", Context.MODE_PRIVATE);
                    uploadHost = sp.getString("upload_host", "");
                }
            }
        }
        return uploadHost;
    }

    public static void saveHosts(Host host) {
        // Memory copies are set before the write, so the getters return the new values even when
        // the commit to storage fails.
        apiHost = host.getInfo().getApihost();
        uploadHost = host.getInfo().getUploadhost();
        resHost = host.getInfo().getReshost();

        persistHosts(host);

    }

    private static void persistHosts(Host host) {
        // commit writes synchronously on the calling thread, so this call blocks until the
        // preferences file is stored.
        IpaApp.getInstance()
                .getSharedPreferences("url_host", Context.MODE_PRIVATE)
                .edit()
                .putString("api_host", host.getInfo().getApihost())
                .putString("res_host", host.getInfo().getReshost())
                .putString("upload_host", host.getInfo().getUploadhost()).commit();
    }


}
