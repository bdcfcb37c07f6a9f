package com.telrilor.library.commons.bean.base;

/**
 * Server envelope { "code": "0", "msg": "...", "data": ... }; code "0" is success.
 */
public class BaseResponse<T> {
    public String code;
    public String msg;
    public T data;
}
