package com.tv189.ixsymbol.net;

import android.util.Log;

import com.android.volley.Response;
import com.tv189.ixsymbol.request.ResponseParseException;

/**
 * Parses a string response with the shared Gson into responseClass.
 */
class JsonResponseListener implements Response.Listener {
    final Class responseClass;
    final ResultCallback callback;
    private final String requestUrl;
    final NetClient client;

    JsonResponseListener(NetClient netclient, Class responseClass, ResultCallback resultcallback, String requestUrl) {
        client = netclient;
        this.responseClass = responseClass;
        this.callback = resultcallback;
        this.requestUrl = requestUrl;
    }

    public void handleResponse(String response) {
        Log.i("response", response);
        Object obj = null;
        // A Gson failure is reported as a ResponseParseException that names the url, and
        // onSuccess is not called. With a null callback it is dropped.
        try {
            obj = NetClient.gson.fromJson(response, responseClass);
        } catch (Exception e) {
            if (callback != null)
                callback.onFailure(new ResponseParseException("Response json parsed failed while requesting:" + requestUrl, e));
            return;
        }
        // onSuccess can receive null when Gson yields null, as it does for an empty body.
        if (callback != null)
            callback.onSuccess(obj);
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((String) obj);
    }
}
