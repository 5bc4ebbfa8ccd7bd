/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid;

/**
 * Sends a request and returns its response; any failure is a {@link NetroidError}.
 */
public interface Network {

    NetworkResponse performRequest(Request<?> request) throws NetroidError;
}
