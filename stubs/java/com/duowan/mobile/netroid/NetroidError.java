/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid;

/**
 * A failed request: a network or I/O failure, a non-2xx status, or a response that did not parse.
 */
public class NetroidError extends Exception {

    /** The response of a non-2xx reply, otherwise null. */
    public final NetworkResponse networkResponse;

    public NetroidError(String message) {
        super(message);
        networkResponse = null;
    }

    public NetroidError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public NetroidError(NetworkResponse response) {
        super("HTTP status " + response.statusCode);
        networkResponse = response;
    }
}
