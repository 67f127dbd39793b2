/*
 * Wraps an action and a binding into a no-argument function that, when invoked, runs the action on
 * that binding.
 */
package com.instacart.client.express.account.nonmember.confirmation.delegate

import androidx.viewbinding.ViewBinding

internal class RunWithBinding(
    private val action: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        runAction()
    }

    private fun runAction() = action(binding)
}
