/*
 * For each retry signal, builds an Observable that emits loading, then the factory's value as
 * content. A failure instead ends in an error wrapping an ICRetryableException, whose retry action
 * pushes Unit back into the relay to start another attempt.
 */
package com.instacart.client.lce.utils

import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ICLceUtilsRetryFunction<T : Any>(
    private val factory: () -> Single<T>,
    private val relay: Relay<Unit>
) : Function<Unit, Observable<UCE<T, ICRetryableException>>> {
    override fun apply(t: Unit): Observable<UCE<T, ICRetryableException>> {
        // An exception thrown while creating the Single goes down the same error path as one the
        // Single emits.
        return try {
            factory()
        } catch (e: Exception) {
            Single.error<T>(e)
        }
            .toObservable()
            .map<UCE<T, ICRetryableException>> { Type.Content(it) }
            .startWithItem(Type.Loading.UnitType)
            .onErrorReturn { UCE.error(ICRetryableException(it) { relay.accept(Unit) }) }
    }

}
