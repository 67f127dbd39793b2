package com.instacart.client

/**
 * The message of a state that should not happen, shared by the main dialog formula's evaluation
 * and the bundle streams: the prefix followed by the state.
 */
object ICUnexpectedStateMessage {
    @JvmStatic
    fun messageOf(prefix: String, value: Any?): String = prefix + value
}
