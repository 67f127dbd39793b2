/*
 * Runs a receiver block on a stored binding each time it is invoked.
 */
package com.instacart.client.itemdetailsv4.ui

import androidx.viewbinding.ViewBinding

class DealCountdownRunAction<V : ViewBinding>(
    private val block: V.() -> Unit,
    private val binding: V
): () -> Unit {
    override fun invoke() = block(binding)
}
