/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid.toolbox;

import com.duowan.mobile.netroid.RequestQueue;

/**
 * The app creates a downloader but starts no downloads, so only its settings are kept.
 */
public class FileDownloader {

    private final RequestQueue requestQueue;
    private final int parallelTaskCount;

    /**
     * Both settings are only stored. Netroid's FileDownloader runs that many downloads at once.
     */
    public FileDownloader(RequestQueue requestQueue, int parallelTaskCount) {
        this.requestQueue = requestQueue;
        this.parallelTaskCount = parallelTaskCount;
    }
}
