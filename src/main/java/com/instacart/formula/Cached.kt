package com.instacart.formula

/**
 * Remembers the last result: a call with an input equal to the previous one returns the previous
 * result without calling [function] again.
 */
fun <T, R> cached(function: (T) -> R): (T) -> R {
  var hasLast = false
  var lastInput: T? = null
  var lastResult: R? = null
  return { input ->
    if (!hasLast || input != lastInput) {
      lastResult = function(input)
      lastInput = input
      hasLast = true
    }
    @Suppress("UNCHECKED_CAST")
    lastResult as R
  }
}

/**
 * Passes a value on only when it differs from the previous one.
 */
@JvmName("cachedConsumer")
fun <T> ((T) -> Unit).cached(): (T) -> Unit = cached(this)
