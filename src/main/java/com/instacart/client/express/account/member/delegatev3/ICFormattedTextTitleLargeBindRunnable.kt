/*
 * Pairs a view binding with a callback so that calling it with no arguments runs block on binding.
 */
package com.instacart.client.express.account.member.delegatev3

import androidx.viewbinding.ViewBinding

class ICFormattedTextTitleLargeBindRunnable(
    val block: (ViewBinding) -> Unit,
    val binding: ViewBinding,
) : () -> Unit {

    override fun invoke() {
        invokeBinding()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun invokeBinding() = block(binding)
}
