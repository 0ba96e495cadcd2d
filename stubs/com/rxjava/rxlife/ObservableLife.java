// Stand-in for rxlife-rxjava3's com.rxjava.rxlife.ObservableLife, written for this project.
// Delivers the upstream's items and error on the main thread and disposes the subscription when
// the owner's lifecycle reaches DESTROYED; hands on to RxJava 3 and AndroidX lifecycle.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    public ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return Disposable.disposed();
        LifecycleEventObserver[] watcher = new LifecycleEventObserver[1];
        // Items always arrive on the main thread here, as with rxlife's lifeOnMain; rxlife's plain
        // life keeps the upstream's thread.
        Disposable disposable = upstream
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (watcher[0] != null) runOnMain(() -> lifecycle.removeObserver(watcher[0]));
                })
                .subscribe(onNext, onError, onComplete);
        watcher[0] = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose();
        };
        runOnMain(() -> {
            if (!disposable.isDisposed()) lifecycle.addObserver(watcher[0]);
        });
        return disposable;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
