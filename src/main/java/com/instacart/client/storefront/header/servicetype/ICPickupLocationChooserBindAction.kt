/*
 * Wraps a block and a view binding so that calling it runs the block on that binding.
 */
package com.instacart.client.storefront.header.servicetype

import androidx.viewbinding.ViewBinding

class ICPickupLocationChooserBindAction(
    private val runBlock: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        runBlock(binding)
    }
}
