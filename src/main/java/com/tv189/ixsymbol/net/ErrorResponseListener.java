/*
 * Volley error listener that hands each VolleyError unchanged to the ResultCallback's onFailure;
 * with a null callback the error is dropped without any trace.
 */
package com.tv189.ixsymbol.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {

    final ResultCallback callback;
    final NetClient client;

    ErrorResponseListener(NetClient netclient, ResultCallback resultcallback) {
        client = netclient;
        callback = resultcallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        if (callback != null)
            callback.onFailure(volleyerror);
    }
}
