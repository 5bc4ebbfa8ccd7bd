/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid;

/**
 * One request run by a {@link RequestQueue}. Subclasses turn the raw response into a {@code T};
 * they may also produce the response locally by overriding {@link #perform()}.
 */
public abstract class Request<T> {

    /** HTTP methods supported by the stack. */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private Listener<T> listener;
    private Object tag;

    public Request(int method, String url, Listener<T> listener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    Listener<T> getListener() {
        return listener;
    }

    /** For requests built without a listener (image requests get theirs from the loader). */
    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** The request body, or null for none. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * Produces the response without the network. Null (the default) means the queue sends the
     * request through its {@link Network}.
     */
    public NetworkResponse perform() {
        return null;
    }

    /** Runs on a worker thread. */
    public abstract Response<T> parseNetworkResponse(NetworkResponse response);
}
