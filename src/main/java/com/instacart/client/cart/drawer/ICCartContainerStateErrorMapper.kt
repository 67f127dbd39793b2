/*
 * Builds a mapper that leaves loading and content states untouched but replaces a throwable error
 * with a retryable exception. That exception carries the given message, the original throwable as
 * its cause, and the retry callback.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function

private fun ICCartContainerStateErrorMapper(
    errorMessage: String,
    retryAction: () -> Unit
): Function<UCT<ICCartContainerState>, UCT<ICCartContainerState>> {
    // Any other lce type throws IllegalStateException instead of passing through.
    return Function<UCT<ICCartContainerState>, UCT<ICCartContainerState>> { containerState ->
        when (val type = containerState.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> type
            is Type.Error.ThrowableType -> Type.Error.ThrowableType(
                ICRetryableException(
                    message = errorMessage,
                    cause = type.value,
                    retryAction = retryAction
                )
            )
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
