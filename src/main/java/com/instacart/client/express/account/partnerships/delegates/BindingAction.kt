/*
 * Adapts a function that takes a view binding into a no-argument callback that always applies it
 * to one stored binding.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.viewbinding.ViewBinding

class BindingAction(
    private val function: (binding: ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {

    override fun invoke() {
        function.invoke(binding)
    }
}
