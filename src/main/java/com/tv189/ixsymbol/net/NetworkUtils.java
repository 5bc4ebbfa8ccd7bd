/*
 * Reports whether Wi-Fi is connected, or failing that, mobile data. Any exception, such as a
 * device with no mobile network info, makes the answer false.
 */
package com.tv189.ixsymbol.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A device without Wi-Fi has no info for it, and goes on to the mobile check.
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State state = wifiInfo == null ? null : wifiInfo.getState();
            if (NetworkInfo.State.CONNECTED == state) {
                result = true;
            } else {
                // Reached when Wi-Fi is absent or not connected. A null mobile info throws here
                // and is caught, leaving result false.
                state = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                result = NetworkInfo.State.CONNECTED == state;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


}
