// Stand-in for com.rxjava.rxlife.RxLife (rxlife for RxJava 2): converters for Observable.as(...) that
// end the subscription when the LifecycleOwner reaches ON_DESTROY or the View is detached.
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return new RxConverter<>(owner, null, false);
    }

    public static <T> RxConverter<T> as(View view) {
        return new RxConverter<>(null, view, false);
    }

    /** Like {@link #as(LifecycleOwner)}, and the downstream is called on the main thread. */
    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(owner, null, true);
    }

    public static <T> RxConverter<T> asOnMain(View view) {
        return new RxConverter<>(null, view, true);
    }
}
