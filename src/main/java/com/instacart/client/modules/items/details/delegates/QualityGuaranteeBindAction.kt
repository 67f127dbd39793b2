/*
 * Turns a function taking a binding, plus a stored binding, into a no-argument callback.
 */
package com.instacart.client.modules.items.details.delegates

import androidx.viewbinding.ViewBinding

class QualityGuaranteeBindAction(private val thisRun: (ViewBinding) -> Unit,
                                private val binding: ViewBinding) : () -> kotlin.Unit {
    override fun invoke() {
        thisRun(binding)
    }
}
