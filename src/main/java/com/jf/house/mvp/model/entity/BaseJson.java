package com.jf.house.mvp.model.entity;

/**
 * The envelope of every backend reply: a code ("200" on success), a message and the data.
 */
public class BaseJson<T> {

    public static final String SUCCESS = "200";

    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
