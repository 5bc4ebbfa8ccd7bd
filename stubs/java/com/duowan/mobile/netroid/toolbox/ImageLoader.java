/* Stand-in for Netroid (not served by any registry): written for this app from its calls. */
package com.duowan.mobile.netroid.toolbox;

import android.graphics.Bitmap;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.request.ImageRequest;

/**
 * Loads bitmaps through a request queue, keeping decoded results in a memory cache.
 */
public class ImageLoader {

    /** Memory cache of decoded bitmaps. */
    public interface ImageCache {
        Bitmap getBitmap(String key);

        void putBitmap(String key, Bitmap bitmap);
    }

    private final RequestQueue requestQueue;
    private final ImageCache imageCache;

    public ImageLoader(RequestQueue requestQueue, ImageCache imageCache) {
        this.requestQueue = requestQueue;
        this.imageCache = imageCache;
    }

    /** The request that loads one image; by default a network GET of the url. */
    protected ImageRequest buildRequest(String requestUrl, int maxWidth, int maxHeight) {
        return new ImageRequest(requestUrl, maxWidth, maxHeight);
    }

    /**
     * Answers at once from the cache, otherwise queues a request and caches its bitmap. Bitmaps
     * are cached per url and size limits. The listener must be non-null.
     */
    public void get(String requestUrl, int maxWidth, int maxHeight, final Listener<Bitmap> listener) {
        final String cacheKey = "#W" + maxWidth + "#H" + maxHeight + requestUrl;
        Bitmap cached = imageCache.getBitmap(cacheKey);
        if (cached != null) {
            listener.onSuccess(cached);
            return;
        }
        // Every cache miss queues its own request. Netroid's ImageLoader instead merges concurrent
        // gets for the same key into one request.
        ImageRequest request = buildRequest(requestUrl, maxWidth, maxHeight);
        request.setListener(new Listener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                imageCache.putBitmap(cacheKey, bitmap);
                listener.onSuccess(bitmap);
            }

            @Override
            public void onError(NetroidError error) {
                listener.onError(error);
            }
        });
        requestQueue.add(request);
    }
}
