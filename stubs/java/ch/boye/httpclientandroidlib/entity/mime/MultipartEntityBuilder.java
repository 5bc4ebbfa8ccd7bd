/* Stand-in for httpclientandroidlib (not served by any registry): written for this app, backed by Apache httpmime. */
package ch.boye.httpclientandroidlib.entity.mime;

import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.entity.ContentType;

import org.apache.http.Header;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Builds a multipart/form-data body; the work is done by Apache httpmime's builder.
 */
public class MultipartEntityBuilder {

    private static final org.apache.http.entity.ContentType TEXT_UTF8 =
            org.apache.http.entity.ContentType.create("text/plain", Charset.forName("UTF-8"));

    private final org.apache.http.entity.mime.MultipartEntityBuilder delegate =
            org.apache.http.entity.mime.MultipartEntityBuilder.create();

    private MultipartEntityBuilder() {
    }

    public static MultipartEntityBuilder create() {
        return new MultipartEntityBuilder();
    }

    /** The file is read when the body is written. */
    public MultipartEntityBuilder addBinaryBody(String name, File file, ContentType contentType, String filename) {
        delegate.addBinaryBody(name, file,
                org.apache.http.entity.ContentType.create(contentType.getMimeType(), contentType.getCharset()),
                filename);
        return this;
    }

    /** A text/plain part in UTF-8. */
    public MultipartEntityBuilder addTextBody(String name, String text) {
        delegate.addTextBody(name, text, TEXT_UTF8);
        return this;
    }

    /** Each build gets a new random boundary. */
    public HttpEntity build() {
        final org.apache.http.HttpEntity entity = delegate.build();
        return new HttpEntity() {
            @Override
            public void writeTo(OutputStream out) throws IOException {
                entity.writeTo(out);
            }

            @Override
            public Header getContentType() {
                return entity.getContentType();
            }
        };
    }
}
