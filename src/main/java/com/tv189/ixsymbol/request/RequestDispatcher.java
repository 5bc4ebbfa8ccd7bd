/*
 * A lazily created singleton without synchronisation. getRequestQueue returns null until init
 * runs, and a later init replaces the stored queue.
 */
package com.tv189.ixsymbol.request;

import com.duowan.mobile.netroid.RequestQueue;

/**
 * Holds the app's Netroid queue, which IpaApp hands over from NetroidManager.init.
 */
public class RequestDispatcher {

    private static RequestDispatcher instance;
    private RequestQueue requestQueue;

    public static RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    public void init(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
