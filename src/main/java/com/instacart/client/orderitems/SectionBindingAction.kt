/*
 * Pairs an action with one view binding, exposing it as a no-argument callback.
 */
package com.instacart.client.orderitems

import androidx.viewbinding.ViewBinding

class SectionBindingAction(
    private val action: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() = action(binding)
}
