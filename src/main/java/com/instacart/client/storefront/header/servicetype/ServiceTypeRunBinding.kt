/*
 * Turns a function over a binding into a no-argument callback that applies it to that binding.
 */
package com.instacart.client.storefront.header.servicetype

import androidx.viewbinding.ViewBinding

internal class ServiceTypeRunBinding(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {

    override fun invoke() {
        thisRun(binding)
    }
}
