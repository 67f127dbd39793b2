/*
 * Wraps a binding callback as a no-argument function that passes the captured binding on each
 * call.
 */
package com.instacart.client.orderhistory.error

import androidx.viewbinding.ViewBinding

class ICOrderHistoryErrorRowRunAction(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        thisRun(binding)
    }
}
