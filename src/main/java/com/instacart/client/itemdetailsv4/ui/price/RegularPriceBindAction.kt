/*
 * Pairs a receiver lambda with a binding, so that calling it, or calling invokeBinding, runs the
 * lambda on that binding.
 */
package com.instacart.client.itemdetailsv4.ui.price

import androidx.viewbinding.ViewBinding

class RegularPriceBindAction(
    private val thisRun: ViewBinding.() -> Unit,
    private val binding: ViewBinding
) : () -> Unit {

    override fun invoke() {
        invokeBinding()
    }

    fun invokeBinding() {
        binding.thisRun()
    }
}
