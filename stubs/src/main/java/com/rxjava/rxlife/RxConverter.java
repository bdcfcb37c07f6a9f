// Stand-in for rxlife's converter type: turns an Observable into an ObservableLife bound to a scope.
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>> {

    private final LifecycleOwner owner;
    private final View view;
    private final boolean onMain;

    RxConverter(LifecycleOwner owner, View view, boolean onMain) {
        this.owner = owner;
        this.view = view;
        this.onMain = onMain;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, owner, view, onMain);
    }
}
