package com.instacart.formula.internal

/**
 * A key made of two parts.
 */
internal data class JoinedKey(
    val left: Any?,
    val right: Any?
)
