/*
 * Serves as the flatMap step of the global meta integration, turning each emitted item into an
 * observable of one item or none.
 */
package com.instacart.client.analytics

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import retrofit2.Response

/**
 * Unwraps retrofit responses to their body and drops null values.
 */
class ICGlobalMetaIntegrationStartMapNotNull : Function<Any, Observable<Any>> {

    override fun apply(t: Any): Observable<Any> {
        // A Retrofit Response yields its body, which is null for an unsuccessful response. Any
        // other item passes through unchanged.
        val value: Any? = if (t is Response<*>) {
            t.body()
        } else {
            t
        }
        val observable: Observable<Any>? = value?.let { ObservableJust<Any>(it) }
        // A null value maps to the shared empty observable, so nothing reaches the subscriber for
        // it.
        return observable ?: ObservableEmpty.INSTANCE
    }
}
