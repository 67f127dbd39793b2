/*
 * Exposes a static sequence builder whose sequences rerun the suspending block from its start each
 * time a new iterator is requested.
 */
package com.instacart.client.itemdetails.footer

import kotlin.sequences.Sequence
import kotlin.sequences.iterator
import kotlin.sequences.SequenceScope

open class `R$id` {
    companion object {
        @JvmStatic
        fun <T> sequence(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> {
            return object : Sequence<T> {
                override fun iterator(): Iterator<T> {
                    // The block runs on demand as the iterator is advanced.
                    return iterator(block)
                }
            }
        }
    }
}
