/*
 * Defers a block as a no-argument function that, when invoked, runs it on the stored binding.
 */
package com.instacart.client.storefront.content.banner.header

import androidx.viewbinding.ViewBinding

private class ICHeaderBannerRunBinding(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding,
) : () -> Unit {
    override fun invoke() {
        block(binding)
    }
}
