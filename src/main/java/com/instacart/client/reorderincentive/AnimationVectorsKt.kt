// AnimationVector's members used here are internal to animation-core
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.instacart.client.reorderincentive

import androidx.compose.animation.core.AnimationVector

/**
 * Writes each component index by index into a fresh same-typed vector, leaving the receiver
 * unchanged.
 */
public fun <T : AnimationVector> T.copy(): T {
    val new = newInstance()
    for (i in 0 until new.size) {
        new[i] = this[i]
    }
    return new
}

/**
 * The unchecked cast relies on newVector returning the receiver's own subtype.
 */
public fun <T : AnimationVector> T.newInstance(): T {
    @Suppress("UNCHECKED_CAST")
    return newVector() as T
}
