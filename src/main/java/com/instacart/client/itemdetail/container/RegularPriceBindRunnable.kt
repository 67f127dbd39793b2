/*
 * Holds a callback and a view binding, and invoking it runs the callback on that binding.
 */
package com.instacart.client.itemdetail.container

import androidx.viewbinding.ViewBinding

class RegularPriceBindRunnable(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : Function0<Unit> {
    override fun invoke() = thisRun(binding)
}
