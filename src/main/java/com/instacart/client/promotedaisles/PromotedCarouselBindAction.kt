/*
 * Pairs a binding with a block so the block can run later as a no-argument action.
 */
package com.instacart.client.promotedaisles

import androidx.viewbinding.ViewBinding

internal class PromotedCarouselBindAction(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        block.invoke(binding)
    }
}
