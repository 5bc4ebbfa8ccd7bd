/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid;

/**
 * The raw body of a response and the charset to decode it with.
 */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    public final String charset;

    public NetworkResponse(int statusCode, byte[] data, String charset) {
        this.statusCode = statusCode;
        this.data = data;
        this.charset = charset;
    }

    /** A locally produced response, with status 200. */
    public NetworkResponse(byte[] data, String charset) {
        this(200, data, charset);
    }
}
