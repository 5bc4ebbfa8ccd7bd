/*
 * Netroid POST request whose body is a multipart form built with MultipartEntityBuilder. Callers
 * add text and file parts first; the entity is built once, on the first getBody or
 * getBodyContentType call, and then reused, so parts added after that are left out. Subclasses
 * supply the response parsing.
 */
package com.tv189.ixsymbol.request;

import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.entity.ContentType;
import ch.boye.httpclientandroidlib.entity.mime.MultipartEntityBuilder;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.Request;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public abstract class MultipartRequest<T> extends Request<T> {

    private HttpEntity entity;
    private MultipartEntityBuilder builder = MultipartEntityBuilder.create();

    public MultipartRequest(String url, Listener<T> listener) {
        super(Method.POST, url, listener);
    }

    private HttpEntity buildEntity() {
        if(entity == null){
            entity = builder.build();
        }
        return entity;
    }

    public void addFileBody(String key, File file, ContentType contentType, String name) {
        builder.addBinaryBody(key, file, contentType, name);
    }

    public void addTextBody(String key, String value) {
        builder.addTextBody(key, value);
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            buildEntity().writeTo(bos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // The content type carries the multipart boundary, so it must come from the same cached
        // entity that getBody writes.
        return buildEntity().getContentType().getValue();
    }

}
