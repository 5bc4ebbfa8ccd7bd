/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid.stack;

import com.duowan.mobile.netroid.Request;

import java.io.IOException;
import java.util.Map;

/**
 * Performs one HTTP exchange. Any status is returned as is; judging it is the network's job.
 */
public interface HttpStack {

    /**
     * Here it returns a RawResponse, where Netroid's HttpStack returns an Apache HttpResponse.
     */
    RawResponse performRequest(Request<?> request) throws IOException;

    /** Status, headers (names case-insensitive) and body of a reply. */
    final class RawResponse {
        public final int statusCode;
        public final Map<String, String> headers;
        public final byte[] body;

        public RawResponse(int statusCode, Map<String, String> headers, byte[] body) {
            this.statusCode = statusCode;
            this.headers = headers;
            this.body = body;
        }
    }
}
