/*
 * Wraps a Volley RequestQueue to send GET and POST requests and deliver results through a
 * ResultCallback. The queue and a Gson instance are static and shared by every NetClient; the
 * first constructor call fills them, so RequestManager must be able to supply its queue by then.
 * Each request gets a listener chosen by the expected response class or body type, the same retry
 * policy, and an ErrorResponseListener that routes network failures to onFailure.
 */
package com.tv189.ixsymbol.net;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.tv189.ixsymbol.request.RequestManager;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetClient<T> {
    final private static String TAG = NetClient.class.getSimpleName();
    private static RequestQueue requestQueue;
    static Gson gson;

    /**
     * Fills the shared statics only when empty, so every later instance reuses the first queue and
     * Gson for the life of the process.
     */
    public NetClient() {
        if (requestQueue == null) {
            requestQueue = RequestManager.getInstance().getRequestQueue();
        }
        if (gson == null) {
            gson = new Gson();
        }
    }

    private Response.ErrorListener createErrorListener(ResultCallback<T> callback) {
        return new ErrorResponseListener(this, callback);
    }

    private Response.Listener createSuccessListener(ResultCallback<T> callback) {
        return new StringResponseListener(this, callback);
    }

    private Response.Listener createParseListener(ResultCallback<T> callback, Class<T> clazz, String requestUrl) {
        return new JsonResponseListener(this, clazz, callback, requestUrl);
    }

    public void get(String url, Class<T> clazz, ResultCallback<T> callback) {
        // String.class delivers the raw body as is; any other class is parsed from JSON by Gson,
        // and a parse failure reaches onFailure as a ResponseParseException.
        StringRequest request = new StringRequest(Request.Method.GET, url, clazz.equals(String.class) ? createSuccessListener(callback) : createParseListener(callback, clazz, url), createErrorListener(callback));
        // Volley grows the timeout by timeout times the multiplier per retry, so waits are 30 s,
        // then 90 s, then 270 s, and so on, for up to five retries after the first try.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 5, 2.0F));
        Log.i("request", "get：" + url);
        requestQueue.add(request);
    }

    public void post(String url, Object params, Class<T> clazz, ResultCallback<T> callback) {
        // The query is rebuilt only for the log; String.class as bodyClass matches neither JSON
        // branch, so post always sends params as form fields.
        Log.i("request", "post：" + url + "?" + encodeParams(params));
        sendRequest(String.class, url, params, clazz, callback);
    }

    /**
     * Builds key=value& pairs for logging only, skipping null or empty values, leaving a trailing
     * ampersand and not URL-encoding anything. Example: a map {a=1, b=""} gives "a=1&".
     */
    private String encodeParams(Object params) {
        StringBuilder encodedParams = new StringBuilder();
        String str = "";
        Map<String, String> map;
        try {
            // Only the Map type is checked at run time because generics are erased; a non-Map
            // object lands in the catch and yields an empty string.
            map = (Map<String, String>) params;
        } catch (Exception e) {
            return str;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                encodedParams.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        str = encodedParams.toString();
        return str;
    }

    /**
     * Picks the Volley request type from bodyClass: JSONObject and JSONArray bodies are posted as
     * JSON, anything else, a null bodyClass included, goes out as form parameters. All three
     * branches parse the reply into clazz through JsonResponseListener.
     */
    public void sendRequest(Class bodyClass, String url, Object body, Class<T> clazz, ResultCallback<T> callback) {
        try {
            // A body that is not the declared type fails the cast; the catch at the end only
            // prints the trace, and no callback runs.
            if (bodyClass != null && bodyClass.equals(JSONObject.class)) {
                Request request = new JsonObjectRequest(Request.Method.POST, url, (JSONObject) body, createParseListener(callback, clazz, url), createErrorListener(callback));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 5, 2.0F));
                requestQueue.add(request);
            } else if (bodyClass != null && bodyClass.equals(JSONArray.class)){
                Request request = new JsonArrayRequest(Request.Method.POST, url, (JSONArray) body, createParseListener(callback, clazz, url), createErrorListener(callback));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 5, 2.0F));
                requestQueue.add(request);
            }else {
                // ParamsStringRequest returns body from getParams, which Volley encodes as the
                // form-encoded POST body.
                Request request = new ParamsStringRequest(this, Request.Method.POST, url, createParseListener(callback, clazz, url), createErrorListener(callback), body);
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 5, 2.0F));
                requestQueue.add(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
