package com.tv189.ixsymbol.net;

import com.android.volley.VolleyError;

/**
 * One outcome per request: onFailure with a VolleyError, parse failures included, or onSuccess
 * with the parsed body.
 */
public interface ResultCallback<T> {
    void onFailure(VolleyError error);

    void onSuccess(T response);
}
