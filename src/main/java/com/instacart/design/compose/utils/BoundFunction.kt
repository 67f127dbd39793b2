/*
 * Stores a value with a function; invoking it applies that function to the value.
 */
package com.instacart.design.compose.utils

internal data class BoundFunction<T, R>(
    val data: T,
    val function: (data: T) -> R
) : () -> R {
    override fun invoke(): R = function(data)
}
