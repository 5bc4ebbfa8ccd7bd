/*
 * StringRequest whose form parameters are the body object it was given, cast to Map<String,
 * String> each time Volley asks for them; a body of any other type fails that cast when read.
 */
package com.tv189.ixsymbol.net;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ParamsStringRequest extends StringRequest {
    final NetClient client;
    final Object body;

    ParamsStringRequest(NetClient netclient, int method, String url, Response.Listener stringListener, Response.ErrorListener errorListener, Object paramsObject) {
        super(method, url, stringListener, errorListener);
        client = netclient;
        body = paramsObject;
    }

    @Override
    protected Map<String, String> getParams() {
        return (Map<String, String>) body;
    }
}
