/*
 * Checks that the caller runs on the Android main looper. Otherwise the observer gets an empty
 * disposable, then an IllegalStateException naming the current thread, and the method returns
 * false.
 */
package com.instacart.client.cart.badge

import android.os.Looper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

object MainThreadGuard {

    @JvmStatic
    fun checkMainThread(observer: Observer<*>): Boolean =
        if (Looper.myLooper() == Looper.getMainLooper()) {
            true
        } else {
            // Under the RxJava Observer contract, onSubscribe must come before onError.
            observer.onSubscribe(Disposable.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            false
        }
}
