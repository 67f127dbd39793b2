/*
 * Maps each location-stream payload onto formula state: content stores the address and clears the
 * request flags, an error clears the address and flags, and loading changes nothing.
 */
package com.instacart.client.location.current

import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal object ICCurrentLocationEventTransition : Transition<ICCurrentLocationFormula.Input, ICCurrentLocationFormula.State, UCT<AddressAutocompleteLocation>> {
    override fun TransitionContext<ICCurrentLocationFormula.Input, ICCurrentLocationFormula.State>.toResult(payload: UCT<AddressAutocompleteLocation>): Transition.Result<ICCurrentLocationFormula.State> {
        // Any other payload type is treated as impossible and throws IllegalStateException.
        return when (val type = payload.asLceType()) {
            is Type.Loading.UnitType -> none()
            is Type.Content -> {
                val value = type.value
                // The effect gets this context, whose state still holds the earlier
                // locationRequested flag, so it can decide whether to call back.
                transition(state.copy(locationRequested = false, openedSettings = false, address = value), ICCurrentLocationCompletedEffect(this, value))
            }
            is Type.Error.ThrowableType -> {
                transition(state.copy(locationRequested = false, openedSettings = false, address = null))
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
