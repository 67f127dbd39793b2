/*
 * Holds a binding and a callback so that invoking this object runs the callback on that binding.
 */
package com.instacart.client.address.suggestions

import androidx.viewbinding.ViewBinding

private class BindingRunner(
    val block: (ViewBinding) -> Unit,
    val binding: ViewBinding
) : () -> Unit {

    override fun invoke() {
        block.invoke(binding)
    }
}
