/*
 * Wraps an action and the binding it needs into a no-argument callback that runs the action on
 * that binding.
 */
package com.instacart.design.delegates

import androidx.viewbinding.ViewBinding

internal class BindRunAction(
    private val action: (binding: ViewBinding) -> Unit,
    private val binding: ViewBinding
): () -> Unit {
    override fun invoke() {
        action(binding)
    }
}
