/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid.stack;

/**
 * The stack for API levels before 9. The app never runs there (minSdk 14), so this simply uses
 * the {@link HurlStack} implementation without a custom SSL socket factory.
 */
public class HttpClientStack extends HurlStack {

    public HttpClientStack(String userAgent) {
        // Unlike Netroid's HttpClientStack, which uses Apache HttpClient, this one sends through
        // HttpURLConnection.
        super(userAgent, null);
    }
}
