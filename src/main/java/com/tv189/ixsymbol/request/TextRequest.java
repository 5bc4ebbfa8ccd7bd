/*
 * Multipart request whose reply is decoded as a string in the charset the response names, falling
 * back to the platform default charset when that name is unsupported, then returned as a success.
 */
package com.tv189.ixsymbol.request;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetworkResponse;
import com.duowan.mobile.netroid.Response;

import java.io.UnsupportedEncodingException;

public class TextRequest extends MultipartRequest<String> {

    public TextRequest(String url, Listener<String> listener) {
        super(url, listener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String str;
        try {
            str = new String(response.data, response.charset);
        } catch (UnsupportedEncodingException e) {
            str = new String(response.data);
        }
        return Response.success(str, response);
    }
}
