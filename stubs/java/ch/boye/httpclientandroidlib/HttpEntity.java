/* Stand-in for httpclientandroidlib (not served by any registry): written for this app, backed by Apache httpmime. */
package ch.boye.httpclientandroidlib;

import org.apache.http.Header;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body: its bytes and its Content-Type header.
 */
public interface HttpEntity {

    void writeTo(OutputStream out) throws IOException;

    /** The Content-Type header, e.g. "multipart/form-data; boundary=...". */
    Header getContentType();
}
