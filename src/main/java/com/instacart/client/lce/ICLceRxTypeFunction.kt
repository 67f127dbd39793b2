/*
 * Maps an input to an Observable of lce Type values, and classId picks the mapping. Id 0 unwraps a
 * UCT: loading becomes an empty observable, while an error or content is emitted once as its Type.
 * Id 1 folds the three events of an ICUserBundleState into a single Type by fixed priority,
 * checking loading first, then a configuration error, a fetch error, a retryable update error, and
 * finally the configuration as content.
 */
package com.instacart.client.lce

import com.instacart.client.core.user.ICUserBundleState
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

/**
 * The casts to O are unchecked, so O must be an Observable type for both ids, as it is in the
 * companion instances.
 */
@Suppress("UNCHECKED_CAST")
class ICLceRxTypeFunction<I: Any, O: Any>(private val classId: Int) : Function<I, O> {
    override fun apply(value: I): O = when (classId) {
        0 -> {
            // loading is skipped, content and errors are passed on as their lce type
            when (val lceType = (value as UCT<*>).asLceType()) {
                is Type.Loading.UnitType -> null
                is Type.Error.ThrowableType -> lceType
                is Type.Content<*> -> lceType
                else -> error("this should not happen: $lceType")
            }.let { type ->
                when (type) {
                    // Loading yields an observable that completes without emitting anything.
                    null -> ObservableEmpty.INSTANCE as O
                    else -> ObservableJust(type) as O
                }
            }
        }
        else -> {
            // Every non-zero id reaches this branch, so the input must be an ICUserBundleState.
            with(value as ICUserBundleState) {
                // Branch order sets the priority. For example, a fetch error while the update is
                // still loading gives Loading, and a configuration error wins over a fetch error.
                when {
                    (configurationEvent?.isLoading() ?: false) ||
                    (fetchEvent?.isLoading() ?: false) ||
                    (updateEvent?.isLoading() ?: false) -> {
                        // any event still loading
                        ObservableJust(Type.Loading.UnitType)
                    }
                    // errors from the configuration
                    configurationEvent?.errorOrNull() != null -> {
                        ObservableJust(Type.Error.ThrowableType(configurationEvent!!.errorOrNull()!!))
                    }
                    // errors from the fetch
                    fetchEvent?.errorOrNull() != null -> {
                        ObservableJust(Type.Error.ThrowableType(fetchEvent!!.errorOrNull()!!))
                    }
                    // only retryable errors from the update
                    updateEvent?.errorOrNull() is ICRetryableException -> {
                        // A non-retryable update error falls through to the else branch, so the
                        // configuration is still emitted as content.
                        ObservableJust(Type.Error.ThrowableType(updateEvent!!.errorOrNull()!!))
                    }
                    else -> {
                        // With nothing loading and no reported error, a null configuration logs a
                        // debug message and emits nothing.
                        configuration
                                ?.let { ObservableJust(Type.Content(it)) }
                                ?: run {
                                    ICLog.d("bundle should not be null")
                                    ObservableEmpty.INSTANCE
                                }
                    }
                }
            } as O
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ICLceRxTypeFunction<UCT<*>, Observable<out Any>>(0)
        @JvmField
        val USER_BUNDLE_STATE_INSTANCE = ICLceRxTypeFunction<ICUserBundleState, Observable<out Any>>(1)
    }
}
