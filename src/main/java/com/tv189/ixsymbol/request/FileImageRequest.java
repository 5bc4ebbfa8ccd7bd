/*
 * Netroid image request that reads the image from the local file path held in its url instead of
 * the network, returning the file's bytes. If the file cannot be opened or read, a one-byte array
 * is returned in place of an error, so no IOException escapes perform.
 */
package com.tv189.ixsymbol.request;

import com.duowan.mobile.netroid.NetworkResponse;
import com.duowan.mobile.netroid.request.ImageRequest;

import java.io.FileInputStream;
import java.io.IOException;

class FileImageRequest extends ImageRequest {
    final NetroidImageLoader loader;

    FileImageRequest(NetroidImageLoader netroidimageloader, String url, int maxWidth, int maxHeight) {
        super(url, maxWidth, maxHeight);
        loader = netroidimageloader;
    }

    @Override
    public NetworkResponse perform() {
        NetworkResponse networkresponse;
        try {
            networkresponse = new NetworkResponse(NetroidImageLoader.toBytes(new FileInputStream(getUrl())), "UTF-8");
        } catch (IOException ioexception) {
            return new NetworkResponse(new byte[1], "UTF-8");
        }
        return networkresponse;
    }
}
