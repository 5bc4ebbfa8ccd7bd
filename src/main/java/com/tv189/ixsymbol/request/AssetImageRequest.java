/*
 * NetroidImageLoader builds this request for urls that match none of its other forms. perform
 * replaces the network step and reads the named asset fully into memory through the loader's
 * AssetManager.
 */
package com.tv189.ixsymbol.request;

import com.duowan.mobile.netroid.NetworkResponse;
import com.duowan.mobile.netroid.request.ImageRequest;

import java.io.IOException;

class AssetImageRequest extends ImageRequest {
    final NetroidImageLoader loader;

    AssetImageRequest(NetroidImageLoader netroidimageloader, String url, int maxWidth, int maxHeight) {
        super(url, maxWidth, maxHeight);
        loader = netroidimageloader;
    }

    // Loads the image from the app's assets, using the url as the asset path
    @Override
    public NetworkResponse perform() {
        NetworkResponse networkresponse;
        // An IOException yields a one-byte body instead of an error. The request completes with
        // data that does not decode as an image.
        try {
            networkresponse = new NetworkResponse(NetroidImageLoader.toBytes(loader.assets.open(getUrl())), "UTF-8");
        } catch (IOException ioexception) {
            return new NetworkResponse(new byte[1], "UTF-8");
        }
        return networkresponse;
    }
}
