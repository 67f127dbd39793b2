/*
 * Captures a binding and a block; invoking it runs the block on that binding.
 */
package com.instacart.client.orderstatus.prompt

import androidx.viewbinding.ViewBinding

class ICPromptBindAction(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        block(binding)
    }
}
