package com.instacart.client.search

import androidx.viewbinding.ViewBinding

/**
 * Pairs an action with its binding so it can be handed on as a plain function.
 */
class ICSearchLoadingMoreBindAction(
        val thisRun: (binding: ViewBinding) -> Unit,
        val binding: ViewBinding
) : () -> Unit {
    // Runs the held action against the held binding.
    override fun invoke() {
        thisRun(binding)
    }
}
