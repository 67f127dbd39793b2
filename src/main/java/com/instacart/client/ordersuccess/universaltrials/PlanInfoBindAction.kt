/*
 * Defers running action on the captured binding until it is invoked with no arguments.
 */
package com.instacart.client.ordersuccess.universaltrials

import androidx.viewbinding.ViewBinding

class PlanInfoBindAction(
    val action: (ViewBinding) -> Unit,
    val binding: ViewBinding
) : () -> Unit {

    override fun invoke() {
        action(binding)
    }
}
