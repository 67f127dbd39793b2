/*
 * flatMap function behind mapNotNull. A non-null transform result becomes a one-item Observable
 * and null becomes an empty one, so nulls are dropped without ending the stream.
 */
package com.instacart.client.core.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ICMapNotNullMapper<T : Any, R: Any>(
    val transform: (T) -> R?

) : Function<T, ObservableSource<R>> {
    override fun apply(t: T): ObservableSource<R> {
        val result: R? = transform(t)
        return result?.let { Observable.just(it) } ?: Observable.empty()
    }
}
