package com.instacart.client.itemdetails.footer

import com.google.android.gms.measurement.internal.zzdu
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceBuilderIterator
import kotlin.sequences.SequenceScope

open class `R$id` {
    companion object {
        @JvmStatic
        fun <T> sequence(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> {
            return object : Sequence<T> {
                override fun iterator(): Iterator<T> {
                    val iterator = SequenceBuilderIterator<T>()
                    // The iterator is passed both as the receiver scope and as the completion, so
                    // it resumes the block on demand and is told when the block ends.
                    iterator.nextStep = zzdu.createCoroutineUnintercepted(block, iterator, iterator)
                    return iterator
                }
            }
        }
    }
}
