package com.instacart.client.search

import androidx.viewbinding.ViewBinding

/**
 * Holds an action and the binding to run it on, so the pair can be passed as a plain function.
 */
class ICSearchLoadMoreButtonBindAction(
    val thisRun: (binding: ViewBinding) -> Unit,
    val binding: ViewBinding
) : () -> Unit {
    // Runs the held action against the held binding.
    override fun invoke() {
        thisRun(binding)
    }
}
