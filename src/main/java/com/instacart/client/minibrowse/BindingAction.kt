/*
 * Captures a view binding so that a later no-argument call runs the block on it.
 */
package com.instacart.client.minibrowse

import androidx.viewbinding.ViewBinding

class BindingAction(
    private val runBlock: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        runBlock(binding)
    }
}
