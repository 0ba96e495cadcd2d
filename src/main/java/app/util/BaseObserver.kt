/*
 * Lets RxJava observers implement only onNext, because errors and completion do nothing here.
 */
package app.util

import io.reactivex.rxjava3.observers.DisposableObserver

abstract class BaseObserver<T> : DisposableObserver<T>() {
    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
