/*
 * Gson fills code and msg from the reply's keys, and a missing code stays 0.
 */
package com.tv189.ixsymbol.request.entity;

/**
 * The backend's plain reply: code 0 on success, otherwise an error code and its message.
 */
public class ResponseInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
