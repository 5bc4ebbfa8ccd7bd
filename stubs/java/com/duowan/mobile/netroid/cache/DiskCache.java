/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid.cache;

import java.io.File;

/**
 * The response cache folder and its size limit. The app only posts uploads, so nothing is
 * written here; the folder is created so it exists as configured.
 */
public class DiskCache {

    private final File rootDirectory;
    private final int maxCacheSizeInBytes;

    public DiskCache(File rootDirectory, int maxCacheSizeInBytes) {
        this.rootDirectory = rootDirectory;
        this.maxCacheSizeInBytes = maxCacheSizeInBytes;
        rootDirectory.mkdirs();
    }
}
