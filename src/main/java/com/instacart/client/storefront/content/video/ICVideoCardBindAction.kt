/*
 * Wraps a binding and a function on it so that the call can run later with no arguments.
 */
package com.instacart.client.storefront.content.video

import androidx.viewbinding.ViewBinding

internal class ICVideoCardBindAction(
    private val thisRun: (ViewBinding) -> Any?,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        thisRun(binding)
    }
}
