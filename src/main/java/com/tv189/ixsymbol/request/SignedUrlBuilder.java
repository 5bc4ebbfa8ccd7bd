/*
 * Builds a query string from named parameters, kept in insertion order by LinkedHashMap, and ends
 * it with a time stamp and a signature. build joins the pairs as ?k=v&, then appendSignature adds
 * the time and signs all text written so far, so the signature covers the leading question mark,
 * every pair and the time field but not the sign field.
 */
package com.tv189.ixsymbol.request;

import com.tv189.ixsymbol.net.RequestSigner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class SignedUrlBuilder {

    private final LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();

    private String appendSignature(StringBuilder sb) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        String timeStamp = df.format(date);
        // Example: params {appIds=x} give "?appIds=x&time=" plus 14 digits and an ampersand, which
        // is signed, then "sign=" plus that result is appended.
        sb.append("time").append("=").append(timeStamp).append("&").append("sign").append("=")
                .append(RequestSigner.sign(sb.toString()));
        return sb.toString();
    }

    private String checkName(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Names must be non-null");
        }
        return name;
    }

    public SignedUrlBuilder addParam(String name, String value) {
        // Re-adding a name replaces its value but keeps its first position; a null value is kept
        // and printed as "null".
        params.put(checkName(name), value);
        return this;
    }

    public String build() {
        // An empty builder is rejected, so every built string has at least one pair before the
        // time.
        if (params.size() == 0) {
            throw new IllegalArgumentException("Item must be non-null");
        }

        StringBuilder sb = new StringBuilder();

        sb.append("?");

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values go in as their toString text without URL encoding.
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }

        return appendSignature(sb);
    }

}
