/*
 * Transition for a retailer tap from the collections list: it sends a change-retailer event for
 * the tapped id and, from that event's success callback, opens either the pickup flow or the
 * retailer storefront. The same class serves both the retailer and pickup callbacks, with isPickup
 * fixed at construction.
 */
package com.instacart.client.categorysurface

import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICCategorySurfaceIdTransition(
    private val changeRetailerOutput: ICChangeRetailerFormula.Output,
    private val isPickup: Boolean
) : Transition<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State, String> {
    /**
     * Runs as a side-effect transition with no state change; this context is captured so the
     * success callback reads input when it runs.
     */
    override fun TransitionContext<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State>.toResult(retailerId: String) = transition {
        changeRetailer(retailerId, changeRetailerOutput, isPickup, this)
    }

    companion object {
        private fun changeRetailer(
            retailerId: String,
            changeRetailerOutput: ICChangeRetailerFormula.Output,
            isPickup: Boolean,
            context: TransitionContext<ICCategorySurfaceFormula.Input, ICCategorySurfaceFormula.State>
        ) {
            // The target screen is chosen inside onDone, so navigation always waits for the
            // retailer change to finish.
            changeRetailerOutput.onChangeRetailerEvent.invoke(
                ICChangeRetailerFormula.ChangeRetailerEvent(
                    retailerId = retailerId,
                    successCallback = {
                        if (isPickup) {
                            // On a pickup surface both retailer and pickup taps land here.
                            context.input.navigateToPickupFlow.invoke(retailerId)
                        } else {
                            context.input.navigateToRetailer.invoke(retailerId)
                        }
                    },
                )
            )
        }
    }
}
