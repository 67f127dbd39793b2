/*
 * Holds a block and one binding, and each call of this no-argument function runs the block with
 * that binding.
 */
package com.instacart.design.delegates

import androidx.viewbinding.ViewBinding

class GroupButtonBindAction(
    private val block: (ViewBinding) -> Unit,
    private val viewBinding: ViewBinding,
) : (() -> Unit) {

    override fun invoke() {
        runBlock()
    }

    private fun runBlock() {
        block(viewBinding)
    }
}
