package com.tv189.ixsymbol.net;

import com.android.volley.VolleyError;

/**
 * One outcome per request: onFailure with a VolleyError, parse failures included, or onSuccess2
 * with the parsed body.
 */
public interface ResultCallback<T> {
    void onFailure(VolleyError error);

    void onSuccess2(T response);
}
