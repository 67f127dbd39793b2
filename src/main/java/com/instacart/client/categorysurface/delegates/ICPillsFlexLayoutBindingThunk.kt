/*
 * Holds a block and a binding and, when invoked, calls the block with that binding.
 */
package com.instacart.client.categorysurface.delegates

import androidx.viewbinding.ViewBinding

internal class ICPillsFlexLayoutBindingThunk(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding,
) : () -> Unit {
    override fun invoke() {
        block(binding)
    }
}
