/*
 * Generic reply envelope exposed through getters; callers such as GlobalConfig check isSuccess
 * before using getData, the payload of type T.
 */
package com.belbevan.www.meishu.app.data.api.model;

/**
 * The envelope of every answer: {"success","message","meta","data"}.
 */
public class ResultModel<T> {

    private boolean success;
    private String message;
    private int meta;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getMeta() {
        return meta;
    }

    public T getData() {
        return data;
    }
}
