package com.instacart.client.core.func

/**
 *   Helpers for building and combining simple functions.
 */

fun noOp(): () -> Unit = {}

fun noOp1(): (Any) -> Unit = { _ -> }

fun noOp2(): (Any, Any) -> Unit = { _, _ -> }

// Adapts a nullary function to a unary one that ignores its argument.
fun <T> (() -> Unit).ignoredParam(): (T) -> Unit {
   // The returned function calls this function and drops whatever argument it receives.
   return UnboundFunction(this)
}

/**
 * Defers the call: the returned function applies the function to the data each time it is invoked.
 */
fun <T, R> into(data: T, function: (T) -> R): () -> R {
   return BindedFunction1(data, function)
}

fun orNoOp(function: (() -> Unit)?): () -> Unit {
   return function ?: noOp()
}

@JvmName("intoBound")
fun <T, R> T.into(function: (T) -> R): () -> R = into(this, function)

@JvmName("orNoOpOf")
fun (() -> Unit)?.orNoOp(): () -> Unit = orNoOp(this)

/**
 * Calls [sideEffect] after this function each time it runs; the result is this function's.
 */
fun <R> (() -> R).appendSideEffect(sideEffect: () -> Unit): () -> R =
   AppendedSideEffectFunction0(this, sideEffect.ignoredParam())

fun <T, R> ((T) -> R).appendSideEffect(sideEffect: () -> Unit): (T) -> R =
   AppendedSideEffectFunction1(this, appendedParamFunction = sideEffect.ignoredParam())
