/*
 * Volley success listener for raw string replies: each body goes unparsed to onSuccess, or is
 * dropped when the callback is null. A non-String response fails the cast in onResponse.
 */
package com.tv189.ixsymbol.net;

import com.android.volley.Response;

class StringResponseListener implements Response.Listener {
    final ResultCallback callback;
    final NetClient client;

    StringResponseListener(NetClient netclient, ResultCallback resultcallback) {
        client = netclient;
        callback = resultcallback;
    }

    public void handleResponse(String response) {
        if (callback != null)
            callback.onSuccess(response);
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((String) obj);
    }
}
