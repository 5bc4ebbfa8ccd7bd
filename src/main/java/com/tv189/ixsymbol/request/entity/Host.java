/*
 * Gson fills the private fields through reflection, so the field names must match the JSON keys. A
 * missing key leaves its field null, and getInfo returns null if there is no info object.
 */
package com.tv189.ixsymbol.request.entity;

/**
 * The server hosts, as in the app's host settings: {"info":{"apihost":..,"uploadhost":..,"reshost":..}}.
 */
public class Host {
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private String apihost;
        private String uploadhost;
        private String reshost;

        public String getApihost() {
            return apihost;
        }

        public String getUploadhost() {
            return uploadhost;
        }

        public String getReshost() {
            return reshost;
        }
    }
}
