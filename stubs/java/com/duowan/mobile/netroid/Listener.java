/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid;

/**
 * Receives the outcome of a request, on the main thread.
 */
public abstract class Listener<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(NetroidError error);
}
