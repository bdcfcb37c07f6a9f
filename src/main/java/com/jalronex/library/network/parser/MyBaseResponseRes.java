package com.jalronex.library.network.parser;

/**
 * The envelope of the endpoints that answer with "res" instead of "data": {"code", "msg", "res": T}.
 */
public class MyBaseResponseRes<T> {
    public String code;
    public String msg;
    public T res;
}
