package com.jalronex.library.network.parser;

/**
 * The backend's answer envelope: {"code": "0", "msg": "...", "data": T}. "0" is success.
 */
public class MyBaseResponse<T> {
    public String code;
    public String msg;
    public T data;
}
