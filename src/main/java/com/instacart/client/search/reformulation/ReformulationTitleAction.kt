/*
 * Pairs a block with a view binding so that invoking this object runs the block on that binding.
 */
package com.instacart.client.search.reformulation

import androidx.viewbinding.ViewBinding

class ReformulationTitleAction(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override operator fun invoke() = invokeBlock()
    fun invokeBlock() = block(binding)
}
