/* Stand-in for httpclientandroidlib (not served by any registry): written for this app, backed by Apache httpmime. */
package ch.boye.httpclientandroidlib.entity;

import java.nio.charset.Charset;

/**
 * A MIME type with an optional charset.
 */
public final class ContentType {

    public static final ContentType DEFAULT_BINARY = new ContentType("application/octet-stream", null);

    private final String mimeType;
    private final Charset charset;

    private ContentType(String mimeType, Charset charset) {
        this.mimeType = mimeType;
        this.charset = charset;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Null when the type names no charset. */
    public Charset getCharset() {
        return charset;
    }
}
