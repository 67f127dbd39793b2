/*
 * Holds a function and a view binding, and when invoked with no arguments calls that function with
 * the binding.
 */
package com.instacart.client.express.account.nonmember.delegate

import androidx.viewbinding.ViewBinding

class PlanCardBindAction(private val thisRun: (Any?) -> Unit, private val binding: ViewBinding) : () -> Unit {
    override fun invoke() {
        thisRun(binding)
    }
}
