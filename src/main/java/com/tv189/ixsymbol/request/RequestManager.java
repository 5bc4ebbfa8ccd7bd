/*
 * A lazily created singleton without synchronisation. getRequestQueue returns null until
 * setRequestQueue runs, and a later call replaces the stored queue.
 */
package com.tv189.ixsymbol.request;

import com.android.volley.RequestQueue;

/**
 * Holds the app's Volley queue, set once by IpaApp and shared by every NetClient.
 */
public class RequestManager {

    private static RequestManager instance;
    private RequestQueue requestQueue;

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
