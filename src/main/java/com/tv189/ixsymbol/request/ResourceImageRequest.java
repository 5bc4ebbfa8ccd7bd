/*
 * Netroid image request that decodes a drawable from the loader's Resources instead of the
 * network, then returns the bitmap re-encoded as bytes for ImageRequest to decode. Any exception,
 * such as a url that is not a number, yields a one-byte array in place of an error.
 */
package com.tv189.ixsymbol.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.duowan.mobile.netroid.NetworkResponse;
import com.duowan.mobile.netroid.request.ImageRequest;

class ResourceImageRequest extends ImageRequest {
    final NetroidImageLoader loader;

    ResourceImageRequest(NetroidImageLoader netroidimageloader, String url, int maxWidth, int maxHeight) {
        super(url, maxWidth, maxHeight);
        loader = netroidimageloader;
    }

    // The url holds a drawable resource id
    @Override
    public NetworkResponse perform() {
        NetworkResponse networkresponse;
        try {
            // Example: url "123" parses to id 123, while "icon.png" throws NumberFormatException
            // and falls to the catch.
            int resId = Integer.parseInt(getUrl());
            Bitmap bitmap = BitmapFactory.decodeResource(loader.resources, resId);
            networkresponse = new NetworkResponse(NetroidImageLoader.toBytes(bitmap), "UTF-8");
        } catch (Exception exception) {
            return new NetworkResponse(new byte[1], "UTF-8");
        }
        return networkresponse;
    }
}
