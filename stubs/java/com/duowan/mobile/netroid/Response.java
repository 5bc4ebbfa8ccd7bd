/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid;

/**
 * The parsed outcome of a request: a result or an error.
 */
public class Response<T> {

    public final T result;
    public final NetroidError error;

    private Response(T result, NetroidError error) {
        this.result = result;
        this.error = error;
    }

    /** The network response is accepted for the call shape; no caching uses it here. */
    public static <T> Response<T> success(T result, NetworkResponse response) {
        return new Response<T>(result, null);
    }

    public static <T> Response<T> error(NetroidError error) {
        return new Response<T>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
