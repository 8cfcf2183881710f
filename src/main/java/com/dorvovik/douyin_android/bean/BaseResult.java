/*
 * Generic reply holder that exposes only getters. With no setters or constructor, only code that
 * writes the fields directly can fill it.
 */
package com.dorvovik.douyin_android.bean;

/**
 * The reply envelope of every endpoint: code (0 ok), msg, data and count (total rows of a paged
 * list).
 */
public class BaseResult<T> {
    private int code;
    private String msg;
    private T data;
    private int count;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
