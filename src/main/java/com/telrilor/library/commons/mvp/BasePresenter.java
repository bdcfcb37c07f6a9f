package com.telrilor.library.commons.mvp;

/**
 * @param <E> model
 * @param <T> view
 * presenter 的基类
 */
public abstract class BasePresenter<E,T>{

    public E mModel;

    public T mView;

    /**
     * mModel and mView are null until this is called.
     */
    public void setMV(E model, T view) {
        this.mModel = model;
        this.mView = view;
    }


}
