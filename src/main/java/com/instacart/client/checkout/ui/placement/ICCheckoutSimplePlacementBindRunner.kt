/*
 * Defers applying a callback to a view binding until this no-argument function is invoked.
 */
package com.instacart.client.checkout.ui.placement

import androidx.viewbinding.ViewBinding

private class ICCheckoutSimplePlacementBindRunner(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding
): Function0<Unit> {
    override fun invoke() = block(binding)
}
