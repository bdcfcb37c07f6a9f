package com.jalronex.library.network.exception;

import io.reactivex.functions.Consumer;

/**
 * Error callback of a request: turns the Throwable into an {@link ErrorInfo}.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
