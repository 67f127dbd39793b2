package com.instacart.client.lce.utils

import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ICLceUtilsRetryFunction<T : Any>(
    private val factory: () -> Single<T>,
    private val relay: Relay<Unit>
) : Function<Unit, Observable<Any>> {
    override fun apply(t: Unit): Observable<Any> {
        // A factory that throws when called becomes an error item instead of breaking the stream.
        return try {
            factory()
        } catch (e: Exception) {
            Single.error<T>(e)
        }
            .toObservable()
            .map { Type.Content(it) as Any }
            .startWithItem(Type.Loading.UnitType)
            .onErrorReturn { Type.Error.ThrowableType(ICRetryableException(it) { relay.accept(Unit) }) }
    }

}
