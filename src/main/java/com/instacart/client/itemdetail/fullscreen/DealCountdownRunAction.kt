/*
 * Adapts a function and a binding into a no-argument action that calls the function with that
 * binding.
 */
package com.instacart.client.itemdetail.fullscreen

import androidx.viewbinding.ViewBinding

class DealCountdownRunAction(
    private val run: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        run(binding)
    }
}
