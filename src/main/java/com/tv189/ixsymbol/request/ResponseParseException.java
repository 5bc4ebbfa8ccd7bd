/*
 * VolleyError subtype for a reply that arrived but could not be parsed, carrying a message and its
 * cause.
 */
package com.tv189.ixsymbol.request;

import com.android.volley.VolleyError;

public class ResponseParseException extends VolleyError {
    public ResponseParseException() {
    }

    public ResponseParseException(String exceptionMessage,Throwable reason) {
        super(exceptionMessage,reason);
    }

}
