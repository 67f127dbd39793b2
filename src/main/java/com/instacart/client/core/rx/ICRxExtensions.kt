package com.instacart.client.core.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * Applies each emitted reducer to the latest value, starting from [initialValue].
 */
fun <T: Any> Observable<(T) -> T>.reduce(initialValue: T): Observable<T> {
    // Each reducer maps the prior value to the next; unchanged results are dropped, so equal
    // states emit once.
    return scan(initialValue, BiFunction { value: T, reducer: (T) -> T -> reducer(value) })
        .distinctUntilChanged()
}

/**
 * Delays success until at least the interval has passed, e.g. a 50 ms result with 300 ms waits 300
 * ms.
 */
inline fun <T: Any> Single<T>.threshold(interval: Long, timeUnit: TimeUnit): Single<T> {
    return Single.zip(
        this,
        Single.timer(interval, timeUnit),
        BiFunction { result, _ -> result }
    )
}

/**
 * Emits the non-null results of [transform]; items it maps to null are dropped.
 */
fun <T : Any, R : Any> Observable<T>.mapNotNull(transform: (T) -> R?): Observable<R> {
    return flatMap(ICMapNotNullMapper(transform))
}
