/*
 * Folds each delivery query result into the formula state, then schedules
 * ICOrderStatusDataUpdateEffects with the data that results. Loading keeps the previous
 * hideLoading flag, content sets it and an error clears it. Events without content keep the last
 * loaded data.
 */
package com.instacart.client.orderstatus

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

internal class ICOrderStatusDataUpdateTransition(
    private val state: ICOrderStatusFormula.State,
    private val input: ICOrderStatusFormula.Input,
    private val formula: ICOrderStatusFormula
) : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, UCE<DeliveryQuery.Data, ICRetryableException>> {
    override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(
        event: UCE<DeliveryQuery.Data, ICRetryableException>
    ): Transition.Result<ICOrderStatusFormula.State> {
        val type = event.asLceType()
        // Any loading type other than UnitType, or any unlisted type, throws instead of producing
        // a state.
        val hideLoading = when (type) {
            is Type.Loading.UnitType -> state.hideLoading
            is Type.Content -> true
            is Type.Error -> false
            else -> throw IllegalStateException("this should not happen: $type")
        }

        val currentData: DeliveryQuery.Data? = event.contentOrNull()
        // Loading and error events carry no content, so the previous snapshot is kept, and the
        // effects run against that older data.
        val updatedData = currentData ?: state.lastLoadedData

        // Without a delivery id, fall back to the one of the loaded order
        val deliveryId = if (state.deliveryId.isEmpty()) {
            // Stays empty while no data has loaded, so a later content event fills it in.
            updatedData?.orderDelivery?.id ?: ""
        } else {
            state.deliveryId
        }

        val updatedState = state.copy(
            deliveryId,
            event,
            updatedData,
            hideLoading = hideLoading,
        )

        return transition(updatedState, ICOrderStatusDataUpdateEffects(updatedData, input, formula))
    }
}
