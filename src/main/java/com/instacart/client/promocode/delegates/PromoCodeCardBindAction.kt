/*
 * Wraps a receiver lambda and a ViewBinding so the block can later run against that binding as a
 * plain no-argument function.
 */
package com.instacart.client.promocode.delegates

import androidx.viewbinding.ViewBinding

class PromoCodeCardBindAction<V: ViewBinding>(
    private val block: V.() -> Unit,
    private val binding: V
) : () -> Unit {
    override fun invoke() {
        binding.block()
    }
}
