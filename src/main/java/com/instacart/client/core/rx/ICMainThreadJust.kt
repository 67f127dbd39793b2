/*
 * Wraps an item in a one-item Observable that emits synchronously on the main thread, and
 * otherwise delivers it on the Android main thread.
 */
package com.instacart.client.core.rx

import android.os.Looper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ICMainThreadJust: Function<Any, Observable<Any>> {
    override fun apply(item: Any): Observable<Any> {
        // myLooper is null on threads without a looper, which also takes the observeOn branch.
        return if (Looper.getMainLooper() == Looper.myLooper()) Observable.just(item)
        else Observable.just(item).observeOn(AndroidSchedulers.mainThread())
    }
}
