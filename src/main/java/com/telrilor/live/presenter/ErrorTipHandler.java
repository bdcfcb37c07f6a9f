/*
 * Singleton error consumer that shows the tip carried by an ErrorInfo; presenters pass INSTANCE as
 * the error callback of their RxHttp subscriptions.
 */
package com.telrilor.live.presenter;

import androidx.annotation.NonNull;

import com.jalronex.library.network.exception.ErrorInfo;
import com.jalronex.library.network.exception.OnError;

public final class ErrorTipHandler implements OnError {

    public static final ErrorTipHandler INSTANCE = new ErrorTipHandler();

    /**
     * The private constructor keeps INSTANCE as the only object.
     */
    private ErrorTipHandler() {
    }

    /**
     * Error handler
     *
     */
    @Override
    public final void onError(@NonNull ErrorInfo error) {
       error.showTip();
    }
}
