/*
 * Pairs a binding with an action so the two can be run later as one no-argument function.
 */
package com.instacart.client.ui.delegates

import androidx.viewbinding.ViewBinding

class ICTabLayoutBindingRun(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        thisRun(binding)
    }
}
