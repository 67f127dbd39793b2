/*
 * Defers a binding action: invoking it applies the stored function to the stored view binding.
 */
package com.instacart.client.drawer.delegate

import androidx.viewbinding.ViewBinding

internal class ICMenuHeadingBindingRunner(
        private val thisRun: (ViewBinding) -> Unit,
        private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        thisRun(binding)
    }
}
