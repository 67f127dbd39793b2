/*
 * Extensions that wrap a zero- or one-argument function with a side effect in the core
 * AppendedSideEffectFunction types; only the one-argument form's side effect takes the result
 * type.
 */
package com.instacart.client.pickupv4

import com.instacart.client.core.func.AppendedSideEffectFunction0
import com.instacart.client.core.func.AppendedSideEffectFunction1
import com.instacart.client.core.func.ignoredParam

fun <R> (() -> R).appendSideEffect(sideEffect: () -> Unit): () -> R {
    return AppendedSideEffectFunction0(this, sideEffect.ignoredParam())
}

fun <T, R> ((T) -> R).appendSideEffect(sideEffect: (R) -> Unit): (T) -> R {
    return AppendedSideEffectFunction1(this, appendedResultFunction = sideEffect)
}
