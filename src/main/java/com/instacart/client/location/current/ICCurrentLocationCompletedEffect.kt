/*
 * Effect run after a location result arrives, passing the address to the input callback when a
 * request was pending.
 */
package com.instacart.client.location.current

import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ICCurrentLocationCompletedEffect(
    private val context: TransitionContext<ICCurrentLocationFormula.Input, ICCurrentLocationFormula.State>,
    private val address: AddressAutocompleteLocation
) : Effects {
    override fun execute() {
        // Reads the state the transition started from, so a request cleared by this transition
        // still counts.
        if (context.state.locationRequested) {
            context.input.onRequestCompleted(address)
        }
    }
}
