/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid.toolbox;

import com.duowan.mobile.netroid.Network;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.NetworkResponse;
import com.duowan.mobile.netroid.Request;
import com.duowan.mobile.netroid.stack.HttpStack;

import java.io.IOException;

/**
 * {@link Network} over an {@link HttpStack}. An I/O failure or a non-2xx status becomes a
 * {@link NetroidError}; the charset comes from the Content-Type header, else the default.
 */
public class BasicNetwork implements Network {

    private final HttpStack httpStack;
    private final String defaultCharset;

    public BasicNetwork(HttpStack httpStack, String defaultCharset) {
        this.httpStack = httpStack;
        this.defaultCharset = defaultCharset;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws NetroidError {
        HttpStack.RawResponse raw;
        try {
            // This stub makes only one attempt. Unlike Netroid's BasicNetwork, it does not retry
            // timeouts under the request's retry policy.
            raw = httpStack.performRequest(request);
        } catch (IOException e) {
            throw new NetroidError(e);
        }
        NetworkResponse response = new NetworkResponse(raw.statusCode, raw.body,
                charsetOf(raw.headers.get("Content-Type")));
        if (raw.statusCode < 200 || raw.statusCode > 299) {
            throw new NetroidError(response);
        }
        return response;
    }

    /** The charset parameter of a Content-Type value, e.g. "text/html; charset=GBK". */
    private String charsetOf(String contentType) {
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    String value = pair[1].trim().replace("\"", "");
                    if (value.length() > 0) {
                        return value;
                    }
                }
            }
        }
        return defaultCharset;
    }
}
