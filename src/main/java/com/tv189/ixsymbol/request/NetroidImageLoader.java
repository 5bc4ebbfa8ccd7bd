/*
 * Sends each image url to a request class and supplies what those classes need. resources and
 * assets serve the local loads, and the two toBytes helpers turn a stream or a bitmap into a byte
 * body. buildRequest checks the url's form in a fixed order, and only http(s) urls go to the
 * parent ImageLoader's network request.
 */
package com.tv189.ixsymbol.request;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.request.ImageRequest;
import com.duowan.mobile.netroid.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image loader that picks the source by the url's form: a drawable id, a local file, an http(s)
 * url or an asset path.
 */
public class NetroidImageLoader extends ImageLoader {
    final Resources resources;
    /**
     * AssetImageRequest reads this to open asset files by path.
     */
    final AssetManager assets;

    public NetroidImageLoader(RequestQueue queue, ImageLoader.ImageCache cache, Resources resources, AssetManager assets) {
        super(queue, cache);
        this.resources = resources;
        this.assets = assets;
    }

    /**
     * Reads the stream to its end and closes it, also when reading fails.
     */
    static byte[] toBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            return bos.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * PNG bytes of the bitmap. A null bitmap throws NullPointerException.
     */
    static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    /**
     * All digits: a drawable id. A leading "/": a file path. "http://" or "https://": a network
     * image. Anything else, including "": an asset path.
     */
    @Override
    protected ImageRequest buildRequest(String requestUrl, int maxWidth, int maxHeight) {
        // This check comes first, so "123" is always a drawable id and never an asset name. A null
        // url throws NullPointerException in isDigits.
        if (isDigits(requestUrl)) {
            return new ResourceImageRequest(this, requestUrl, maxWidth, maxHeight);
        }
        if (requestUrl.startsWith("/")) {
            return new FileImageRequest(this, requestUrl, maxWidth, maxHeight);
        }
        if (requestUrl.startsWith("http://") || requestUrl.startsWith("https://")) {
            return super.buildRequest(requestUrl, maxWidth, maxHeight);
        }
        return new AssetImageRequest(this, requestUrl, maxWidth, maxHeight);
    }

    private static boolean isDigits(String s) {
        if (s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            // Only ASCII 0 to 9 count, so "-5" or "12a" go on to the path and url checks.
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
