/*
 * Clears the free delivery placement from checkout state. Being a stateless object, one instance
 * serves every dismissal.
 */
package com.instacart.client.checkout.v3

internal object DismissFreeDeliveryPlacementReducer : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            freeDeliveryPlacement = null
        )
    }
}
