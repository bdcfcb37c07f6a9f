// Stand-in for rxlife's ObservableLife: subscribe(...) as on an Observable, but the subscription is
// disposed when the scope ends (Lifecycle ON_DESTROY or View detached).
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * Subscribes through RxJava's LambdaObserver, optionally observing on the main thread, and
 * disposes it on view detach or ON_DESTROY. Only the onNext and onNext-plus-onError subscribe
 * overloads are public in this stub, whereas rxlife's ObservableLife also offers subscribe(),
 * subscribe(Observer) and a public overload taking onComplete.
 */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private final View view;
    private final boolean onMain;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner, View view, boolean onMain) {
        this.upstream = upstream;
        this.owner = owner;
        this.view = view;
        this.onMain = onMain;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    private Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Observable<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
        Runnable unbind = bindScope(observer);
        source.doFinally(unbind::run).subscribe(observer);
        return observer;
    }

    /** Ties the observer to the scope; returns what undoes the tie once the stream has ended. */
    private Runnable bindScope(Disposable d) {
        if (view != null) {
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    d.dispose();
                }
            };
            view.addOnAttachStateChangeListener(listener);
            return () -> view.removeOnAttachStateChangeListener(listener);
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            d.dispose();
            return () -> { };
        }
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                d.dispose();
            }
        };
        // Lifecycle observers may only be added and removed on the main thread.
        onMainThread(() -> lifecycle.addObserver(observer));
        return () -> onMainThread(() -> lifecycle.removeObserver(observer));
    }

    private static void onMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
