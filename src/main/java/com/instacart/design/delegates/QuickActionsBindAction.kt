/*
 * Turns a function and a ViewBinding into a no-argument callback that calls the function with that
 * binding.
 */
package com.instacart.design.delegates

import androidx.viewbinding.ViewBinding

class QuickActionsBindAction(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {

    override fun invoke() {
        runBinding()
    }

    private fun runBinding() {
        thisRun(binding)
    }
}
