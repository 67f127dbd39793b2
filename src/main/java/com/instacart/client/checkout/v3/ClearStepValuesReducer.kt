package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.ICHasServiceOptionDependencies

/**
 * Clears the values of steps that depend on the given attributes.
 */
internal class ClearStepValuesReducer(private val service: ICCheckoutAsyncDependencyService,
                                      private val attributes: Set<String>) : (ICCheckoutState) -> ICCheckoutState {
    /**
     * Rows that are not checkout steps pass through unchanged; only steps whose dependencies
     * overlap the changed attributes are reset.
     */
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        var orderAttributeState = state.orderAttributes
        val steps = state.rows.map { row ->
            if (row is ICCheckoutStep<*, *>) {
                var step: ICCheckoutStep<*, *> = row
                // A Unit selection counts as having nothing to clear, so its order-attribute
                // params are left in place.
                if (step.selectedValue != Unit && step.module.paramResetDependencies.intersect(attributes).isNotEmpty()) {
                    // Each matching step deletes its params from the attributes left by earlier
                    // steps, so every matching step's deletion is kept in orderAttributeState.
                    orderAttributeState = service.orderAttributeUseCase.deleteStepParamsFromOrderAttributes(state.copy(orderAttributes = orderAttributeState), step).orderAttributes
                    step = step.toCopy(
                        selectedValue = null,
                    )
                }

                // This runs on the already reset step, so a step can be cleared by both rules;
                // each branch keeps the editor that type still needs.
                if (step.orderDependencies.intersect(attributes).isNotEmpty()) {
                    step = when (step) {
                        is ICCheckoutStep.Address -> step.copy(selectedValue = null)
                        is ICCheckoutStep.DeliveryOption -> step.copy(selectedValue = null)
                        is ICCheckoutStep.TieredDeliveryOption -> step.copy(selectedValue = null)
                        is ICCheckoutStep.Payment -> step.copy(selectedValue = null)
                        is ICCheckoutStep.PaymentSplitTender -> step.copy(selectedValue = null)
                        else -> step
                    }
                }

                // Only modules implementing ICHasServiceOptionDependencies take part in this
                // check; for others the value is null and the step is kept.
                val serviceDependencies = (step.module as? ICHasServiceOptionDependencies)?.serviceOptionDependencies
                if (serviceDependencies != null && serviceDependencies.intersect(attributes).isNotEmpty()) {
                    step = when (step) {
                        is ICCheckoutStep.DeliveryOption -> step.copy(selectedValue = null)
                        is ICCheckoutStep.TieredDeliveryOption -> step.copy(selectedValue = null)
                        else -> step
                    }
                }
                step
            } else {
                row
            }
        }
        val newState = state.copy(rows = steps)
        // Rows are rebuilt before the step service runs, so it sees the cleared selections when
        // choosing whether to go back.
        return service.stepService.moveToPreviousStepIfNecessary(newState.copy(
            orderAttributes = orderAttributeState,
        ))
    }
}
