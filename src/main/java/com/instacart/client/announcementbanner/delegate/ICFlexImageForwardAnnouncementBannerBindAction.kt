/*
 * Runs the stored block on the stored view binding when invoked, passing the binding as an untyped
 * value.
 */
package com.instacart.client.announcementbanner.delegate

import androidx.viewbinding.ViewBinding

internal class ICFlexImageForwardAnnouncementBannerBindAction(
    private val block: ((
        @ParameterName(name = "value") Any?
    ) -> Unit),
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        block(binding)
    }
}
