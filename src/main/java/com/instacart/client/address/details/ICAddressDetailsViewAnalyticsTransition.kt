/*
 * Tracks a screen-view event for an address. A flag fixed when the transition is built chooses
 * between the suggestions event and the form event.
 */
package com.instacart.client.address.details

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICAddressDetailsViewAnalyticsTransition(
    private val areSuggestionsShown: Boolean,
    private val formula: ICAddressDetailsFormula,
    private val state: ICAddressDetailsFormula.State
) : Transition<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State, Boolean> {

    override fun TransitionContext<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State>.toResult(
        payload: Boolean
    ): Transition.Result<ICAddressDetailsFormula.State> {
        // Only runs the tracking effect; the state is left unchanged.
        val addressId = this@ICAddressDetailsViewAnalyticsTransition.state.addressId
        return transition {
            // The Boolean payload is ignored and only the constructor flag decides. For example,
            // areSuggestionsShown = true calls trackViewSuggestions(addressId).
            if (areSuggestionsShown) {
                formula.analytics.trackViewSuggestions(addressId)
            } else {
                formula.analytics.trackViewForm(addressId)
            }
        }
    }
}
