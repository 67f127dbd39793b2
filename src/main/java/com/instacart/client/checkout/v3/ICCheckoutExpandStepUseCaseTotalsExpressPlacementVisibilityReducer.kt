/*
 * Supplies expandedStepStream with one reducer per expanded step that it passes on. The reducer
 * sets the totals express placement to visible only while the expanded step is a DeliveryOption or
 * a TieredDeliveryOption, and hides it for every other step.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.core.Observable

internal object ICCheckoutExpandStepUseCaseTotalsExpressPlacementVisibilityReducer : (ICCheckoutState, ICCheckoutStep<*, *>) -> Observable<(ICCheckoutState) -> ICCheckoutState> {
    override fun invoke(state: ICCheckoutState, expandedStep: ICCheckoutStep<*, *>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        // Computed from the step at the time of emission. The reducer below uses its own state
        // argument, which shadows the outer one.
        val isValueStep = expandedStep is ICCheckoutStep.DeliveryOption || expandedStep is ICCheckoutStep.TieredDeliveryOption
        // Emits exactly one reducer and completes, so every step change yields a single visibility
        // update.
        return Observable.just<(ICCheckoutState) -> ICCheckoutState> { state ->
            state.copy(
                totalsExpressPlacement = state.totalsExpressPlacement.copy(
                    visible = isValueStep
                )
            )
        }
    }
}
