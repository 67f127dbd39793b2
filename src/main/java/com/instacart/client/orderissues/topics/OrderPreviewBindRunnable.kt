/*
 * Holds a callback and a binding, and applies the callback to that binding on each invoke.
 */
package com.instacart.client.orderissues.topics

import androidx.viewbinding.ViewBinding

class OrderPreviewBindRunnable(
    private val thisRun: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        thisRun(binding)
    }
}
