/*
 * Runs first after each expanded-step change that expandedStepStream lets through, before any
 * response reducer. It posts a keyboard intent for steps that take typing and moves focus when the
 * state allows it. It also nulls the data of every delivery-option row that is not the expanded
 * one, so that row fetches again when it is expanded later.
 */
package com.instacart.client.checkout.v3

internal class ICCheckoutExpandStepUseCaseClearStepClosedDependencies(
    private val receiver: ICCheckoutExpandStepUseCase,
) : (ICCheckoutState) -> ICCheckoutState {

    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val firstExpandedStep = state.firstExpandedStep()
        if (firstExpandedStep != null) {
            // The keyboard opens for a Phone step that asks for it, for any Name step, and for
            // Address, Payment or PaymentSplitTender steps whose editor is already editing.
            if (firstExpandedStep is ICCheckoutStep.Phone && firstExpandedStep.shouldShowKeyboardOnExpand ||
                firstExpandedStep is ICCheckoutStep.Name ||
                firstExpandedStep is ICCheckoutStep.Address && firstExpandedStep.isEditing ||
                firstExpandedStep is ICCheckoutStep.Payment && firstExpandedStep.editor.isEditing ||
                firstExpandedStep is ICCheckoutStep.PaymentSplitTender && firstExpandedStep.editor.isEditing
            ) {
                receiver.relay.postIntent(ICCheckoutIntent.OpenKeyboard)
            }
            if (state.canAutoFocusExpandedStep()) {
                receiver.focusManager.focus(firstExpandedStep.id)
            }
        }
        return state.copy(
            rows = state.rows.map { row ->
                var updatedRow = row
                if (row is ICCheckoutStep<*, *>) {
                    // Compares against state.expandedStepId rather than the id of
                    // firstExpandedStep.
                    if (row.id != state.expandedStepId) {
                        if (row is ICCheckoutStep.DeliveryOption) {
                            // With both fields null, expandedStepStream's isMissingData is true
                            // when this row is expanded again, and createReducers then refetches
                            // its service options.
                            updatedRow = row.copy(deliveryOptions = null, shippingOptions = null)
                        } else if (row is ICCheckoutStep.TieredDeliveryOption) {
                            updatedRow = row.copy(deliveryOptions = null, tiers = null)
                        }
                    }
                }
                updatedRow
            }
        )
    }
}
