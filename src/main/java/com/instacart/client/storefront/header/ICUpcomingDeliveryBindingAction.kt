/*
 * Defers a view-binding callback: invoking the action runs the stored block against the stored
 * binding.
 */
package com.instacart.client.storefront.header

import androidx.viewbinding.ViewBinding

private class ICUpcomingDeliveryBindingAction(
    private val runBlock: (ViewBinding) -> Unit,
    private val binding: ViewBinding,
) : Function0<Unit> {
    override fun invoke() {
        runBlock(binding)
    }
}
