/*
 * Pairs a function with a view binding; invoking the object or calling runThis applies the
 * function to that binding.
 */
package com.instacart.client.itemdetailsv4.ui.price

import androidx.viewbinding.ViewBinding

private class ICRegularPriceRowBindRunnable(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        runThis()
    }

    fun runThis() {
        thisRun(binding)
    }
}
