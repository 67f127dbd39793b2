/*
 * Pairs a binding with an action, so that invoking the runner with no arguments applies the action
 * to that stored binding.
 */
package com.instacart.client.couponredemption.adapterdelegate

import androidx.viewbinding.ViewBinding

class RichTextBindRunner(val run: (ViewBinding) -> Unit, val binding: ViewBinding) : () -> Unit {
    override fun invoke() {
        run(binding)
    }
}
