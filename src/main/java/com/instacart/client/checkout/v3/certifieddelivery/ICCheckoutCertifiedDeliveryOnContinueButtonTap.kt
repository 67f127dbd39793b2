/*
 * Turns a continue tap on a certified-delivery step into the next checkout state. The step's
 * selection is copied to its confirmed value and tracked. The step service then either adds the
 * step's params to the order attributes and advances, or removes those params and may move back.
 */
package com.instacart.client.checkout.v3.certifieddelivery

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

/**
 * Reducer for the continue tap: it confirms the current selection, marks the state as changed by the
 * user, then moves forward or back.
 */
internal class ICCheckoutCertifiedDeliveryOnContinueButtonTap(
    private val stepId: String,
    private val delegate: ICCheckoutCertifiedDeliveryActionDelegate
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state
            .copy(
                rows = state.rows.map { row ->
                    if (row is ICCheckoutStep.CertifiedDelivery && row.id == stepId) {
                        // The selection is copied as it is, so a null selection gives a null
                        // confirmed value, and source_value then falls back to false.
                        row
                            .copy(confirmedValue = row.selectedValue)
                            .also { newRow ->
                                delegate.analyticsService.trackStepEvent(
                                    newRow,
                                    "selected_order_certified_delivery",
                                    mapOf("source_value" to (newRow.confirmedValue?.certified ?: false))
                                )
                            }
                    } else {
                        row
                    }
                }
            )
            .let { newState ->
                newState.copy(rows = newState.rows.map { row ->
                    if (row.id == stepId) {
                        row
                    } else {
                        row
                    }
                })
            }
            .copy(
                modifiedByUser = true
            )
            .let { newState ->
                with(delegate.stepService) {
                    // If no step with stepId exists, the state is returned with only
                    // modifiedByUser set.
                    newState.stepOrNull(stepId)?.let { step ->
                        if (step.confirmedValue != null) {
                            // This branch runs for any confirmed selection, including certified =
                            // false. For example, unchecking and then tapping continue confirms
                            // false and still advances.
                            analyticsService.trackStepConfirm(step)
                            moveToNextStep(orderAttributeUseCase.addStepParamsToOrderAttributes(newState, step), false)
                        } else {
                            // Only a step with no selectedValue reaches this branch. Its params
                            // are removed from the order attributes before any move back.
                            moveToPreviousStepIfNecessary(orderAttributeUseCase.deleteStepParamsFromOrderAttributes(newState, step))
                        }
                    } ?: newState
                }
            }
    }
}
