/*
 * Turns a warning-message state into list rows: each warning becomes a message row followed by a
 * divider row. Clicking an action in a message posts it to the checkout relay as an intent.
 */
package com.instacart.client.checkout.v3.warning

import com.instacart.client.api.action.ICAction
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.ICModelBuilder
import com.instacart.client.core.recycler.delegate.ICDividerAdapterDelegate

class ICCheckoutWarningMessageModelBuilder(
    val relay: ICCheckoutV3Relay
) : ICModelBuilder<Any> {
    /**
     * Accepts only warning-message state. Because build casts without checking, build must only
     * receive data that passed this test.
     */
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutWarningMessageState
    }

    override fun build(data: Any): List<Any> {
        val state = data as ICCheckoutWarningMessageState
        // Two warnings yield four rows, in the order message, divider, message, divider. No
        // warnings yield an empty list.
        return state.warnings.flatMap {
            listOf(
                ICCheckoutWarningMessageAdapterDelegate.RenderModel(
                    id = state.id,
                    warning = it,
                    functions = ICCheckoutWarningMessageAdapterDelegate.Functions(::onGeneralActionClick),
                    textVerticalPaddingDp = 8,
                    layoutVerticalPaddingDp = 16
                ),
                ICDividerAdapterDelegate.RenderModel(id = "divider ${state.id}")
            )
        }
    }

    // Hands the clicked action to the checkout relay.
    private fun onGeneralActionClick(action: ICAction) {
        relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action))
    }
}
