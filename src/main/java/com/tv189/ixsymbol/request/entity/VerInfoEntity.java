/*
 * Filled by Gson from the keys name, version and path; path holds the download url. A key missing
 * from the reply leaves its getter returning null.
 */
package com.tv189.ixsymbol.request.entity;

/**
 * One release on the server: its name, version name and download url.
 */
public class VerInfoEntity {
    private String name;
    private String version;
    private String path;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }
}
