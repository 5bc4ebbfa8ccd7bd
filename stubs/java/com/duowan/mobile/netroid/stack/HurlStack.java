/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid.stack;

import com.duowan.mobile.netroid.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * {@link HttpStack} on {@link HttpURLConnection}.
 */
public class HurlStack implements HttpStack {

    /**
     * This stub uses one fixed timeout for connecting and reading, while Netroid's HurlStack takes
     * it from the request's retry policy.
     */
    private static final int TIMEOUT_MS = 30 * 1000;

    private final String userAgent;
    private final SSLSocketFactory sslSocketFactory;

    /**
     * @param userAgent        sent as User-Agent when non-null
     * @param sslSocketFactory used for HTTPS connections when non-null
     */
    public HurlStack(String userAgent, SSLSocketFactory sslSocketFactory) {
        this.userAgent = userAgent;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public RawResponse performRequest(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            if (sslSocketFactory != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
            }
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            // This stub sends only POST or GET, so any other method goes out as GET, and it never
            // sends the request's own headers. Netroid sends the other methods and adds those
            // headers.
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    connection.setFixedLengthStreamingMode(body.length);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                }
            } else {
                connection.setRequestMethod("GET");
            }

            int statusCode = connection.getResponseCode();
            if (statusCode == -1) {
                throw new IOException("No valid HTTP response from " + request.getUrl());
            }
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                List<String> values = header.getValue();
                // The null key is the status line.
                if (header.getKey() != null && values != null && !values.isEmpty()) {
                    headers.put(header.getKey(), values.get(values.size() - 1));
                }
            }
            return new RawResponse(statusCode, headers, readBody(connection));
        } finally {
            connection.disconnect();
        }
    }

    /** The body, from the error stream when the status is a failure; empty when there is none. */
    private static byte[] readBody(HttpURLConnection connection) throws IOException {
        InputStream in;
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();
        }
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
