/*
 * Wraps a caller's version callback and forwards only non-null values: a null error, or a null
 * parsed VersionEntity as from an empty reply, is dropped, and the caller then hears nothing for
 * that request. The wrapped callback must be non-null.
 */
package com.tv189.ixsymbol.request;

import com.android.volley.VolleyError;
import com.tv189.ixsymbol.net.ResultCallback;
import com.tv189.ixsymbol.request.entity.VersionEntity;

class VersionCallbackAdapter implements ResultCallback<VersionEntity> {
    final ResultCallback callback;
    final ServerApi api;

    VersionCallbackAdapter(ServerApi serverapi, ResultCallback resultcallback) {
        api = serverapi;
        callback = resultcallback;
    }

    @Override
    public void onFailure(VolleyError error) {
        if (error != null)
            callback.onFailure(error);
    }

    @Override
    public void onSuccess(VersionEntity tResponse) {
        if (tResponse != null)
            callback.onSuccess(tResponse);
    }
}
