/*
 * Captures a ViewBinding so that a block taking it can be run with no arguments.
 */
package com.instacart.client.core.recycler

import androidx.viewbinding.ViewBinding

internal class BindRunBlock(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding) : Function0<Unit> {
    override fun invoke() {
        block(binding)
    }
}
