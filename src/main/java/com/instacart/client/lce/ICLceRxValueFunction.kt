/*
 * Mapping functions for Rx chains, selected by classId. Id 0 unwraps a UCT into an Observable of
 * its raw value: content is emitted as the value itself, an error becomes an Observable error
 * signal, and loading emits nothing. Any other id reports whether an arrow Option holds a value.
 */
package com.instacart.client.lce

import arrow.core.Option
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

@Suppress("UNCHECKED_CAST")
class ICLceRxValueFunction<I: Any, O: Any>(private val classId: Int) : Function<I, O> {
    override fun apply(value: I): O {
        return when (classId) {
            0 -> {
                when (val lceType = (value as UCT<Any>).asLceType()) {
                    is Type.Loading.UnitType -> ObservableEmpty.INSTANCE
                    is Type.Error.ThrowableType -> Observable.error(lceType.value)
                    is Type.Content -> Observable.just(lceType.value)
                    else -> error("this should not happen: $lceType")
                } as O
            }
            else -> {
                (value as Option<Boolean>).isDefined() as O
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ICLceRxValueFunction<UCT<out Any>, Observable<out Any>>(0)
        /**
         * The result is true for Some, whatever Boolean it wraps, and false for None.
         */
        @JvmField
        val OPTION_DEFINED_INSTANCE = ICLceRxValueFunction<Option<Boolean>, Boolean>(1)
    }
}
