/*
 * Runs the stored callback on the stored view binding each time it is invoked.
 */
package com.instacart.client.browse.storefront

import androidx.viewbinding.ViewBinding

class ICActionableAwarenessBannerBindAction(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        thisRun(binding)
    }
}
