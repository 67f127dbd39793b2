/*
 * Turns a function and a binding into a no-argument call that passes the binding to the function
 * on each run.
 */
package com.instacart.client.itemdetailsv4.ui.price

import androidx.viewbinding.ViewBinding

class ICDealPriceRunBinding(
    private val function: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        function(binding)
    }
}
