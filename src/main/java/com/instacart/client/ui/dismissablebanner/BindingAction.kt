/*
 * Turns an action on one view binding into a no-argument callback for that binding.
 */
package com.instacart.client.ui.dismissablebanner

import androidx.viewbinding.ViewBinding

internal class BindingAction(
    private val action: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        action(binding)
    }
}
