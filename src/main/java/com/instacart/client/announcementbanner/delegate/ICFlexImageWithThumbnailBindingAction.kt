/*
 * Invoking this action runs the stored block on the stored binding, with no arguments needed.
 */
package com.instacart.client.announcementbanner.delegate

import androidx.viewbinding.ViewBinding

internal class ICFlexImageWithThumbnailBindingAction<B : ViewBinding>(
    private val block: (B) -> Unit,
    private val binding: B
) : (() -> Unit) {
    override fun invoke() {
        block(binding)
    }
}
