/*
 * Maps each confirmed pickup location to a state reducer that, when applied, forwards the
 * confirmation to the pickup delegate and leaves the state unchanged.
 */
package com.instacart.client.checkout.v3.pickup

import com.instacart.client.api.checkout.v3.actions.ICUpdatePickupLocationCheckoutData
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICPendingRetailerLocation
import io.reactivex.rxjava3.core.Observable

class ICCheckoutPickupMapUseCase(
    private val pickupActions: ICPickupActionDelegate
) {
    fun confirmPickupLocationReducer(stream: Observable<ICUpdatePickupLocationCheckoutData>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return stream.map { data ->
            { state: ICCheckoutState ->
                val pickupLocation = state.firstExpandedStep() as? ICCheckoutStep.PickupLocation
                if (pickupLocation != null) {
                    // Sends the step id, the emitted location as a pending location with flag
                    // true, and the step's alcohol-compliance requirement.
                    pickupActions.onConfirm(
                        pickupLocation.id,
                        ICPendingRetailerLocation(data.location, true),
                        pickupLocation.module.isAlcoholComplianceRequired
                    )
                }
                state
            }
        }
    }
}
