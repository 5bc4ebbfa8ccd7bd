/*
 * Each digest byte becomes two hex digits, and b & 0xff keeps negative bytes from sign-extending.
 * So -1 gives "ff", 10 gives "0a", and the result is always 32 characters.
 */
package com.tv189.ixsymbol.net;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs request text: the lower-case hex MD5 of its UTF-8 bytes, which the server recomputes.
 */
public class RequestSigner {

    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java platforms must support both MD5 and UTF-8, so this wrap is not expected to
            // throw.
            throw new IllegalStateException(e);
        }
    }
}
