/*
 * Applies an address-chooser module response to checkout state, returning a new state. It first
 * stores the response on the matching Address row. Only when the response carries content does it
 * merge alcohol compliance attributes and resolve the row's pending address. A pending address
 * that the new module lists as deliverable becomes the selected and confirmed value, and the flow
 * advances through the step service. Otherwise the pending address is dropped and the step service
 * may move back a step.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryAddressChooserModuleData
import com.instacart.client.checkout.v3.steps.ICAddressPhone
import com.pelvora.lce.UCT

internal class AddressStateUpdate(
    private val response: UCT<ICCheckoutDeliveryAddressChooserModuleData>,
    private val addressesState: ICCheckoutStep.Address,
    private val service: ICCheckoutAsyncDependencyService
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // Null when the response holds no content; the row then keeps its previous module and only
        // its async state changes.
        val module = response.contentOrNull()

        val newState = state.copy(
            rows = state.rows.map { row ->
                if ((row as? ICCheckoutStep.Address)?.id == addressesState.id) {
                    val address = row as ICCheckoutStep.Address
                    address.copy(
                        asyncState = address.asyncState.copy(state = response),
                        module = module ?: address.module
                    )
                } else {
                    row
                }
            }
        )
        // Without content there is no deliverable list to check the pending address against, so
        // the method stops here.
        if (module == null) {
            return newState
        }

        val alcoholOrderAttributes = service.alcoholComplianceUseCase.extractAlcoholComplianceAttributes(module)
        val stateWithAlcoholComplianceAttributes =
            newState.copy(orderAttributes = newState.orderAttributes + alcoholOrderAttributes)

        // The step is read back from the updated state so the check uses the freshly stored
        // module, not the step captured at construction.
        val currentStep = stateWithAlcoholComplianceAttributes.stepOrNull(addressesState.id) as? ICCheckoutStep.Address
        val pendingAddress = currentStep?.pendingAddress

        // Example: a pending id of 7 with deliverableAddressIds [3, 7] takes the confirm branch,
        // while [3] alone falls to the clearing branch.
        return if (currentStep != null && pendingAddress != null && currentStep.module.deliverableAddressIds.contains(pendingAddress.id)) {
            val stepService = service.stepService
            // Both the selected and confirmed values pair the pending address with the row's
            // current phone, and clearing expandedStepId collapses whichever step was open.
            val collapsedAddress = stateWithAlcoholComplianceAttributes.copy(
                rows = stateWithAlcoholComplianceAttributes.rows.map { row ->
                    if ((row as? ICCheckoutStep.Address)?.id == addressesState.id) {
                        val address = row as ICCheckoutStep.Address
                        address.copy(
                            pendingAddress = null,
                            selectedValue = ICAddressPhone(address = pendingAddress, phone = address.phone),
                            confirmedValue = ICAddressPhone(address = pendingAddress, phone = address.phone)
                        )
                    } else {
                        row
                    }
                }
            ).copy(
                expandedStepId = null
            )
            val collapseStep = collapsedAddress.stepOrNull(addressesState.id)
            if (collapseStep == null) {
                collapsedAddress
            } else if (collapseStep.confirmedValue != null) {
                // Confirmation is tracked and the step params are added to order attributes before
                // advancing, so the state handed to moveToNextStep already carries them.
                stepService.analyticsService.trackStepConfirm(collapseStep)
                val stateWithStepParams = stepService.orderAttributeUseCase.addStepParamsToOrderAttributes(collapsedAddress, collapseStep)
                stepService.moveToNextStep(stateWithStepParams, false)
            } else {
                val stateWithoutStepParams = stepService.orderAttributeUseCase.deleteStepParamsFromOrderAttributes(collapsedAddress, collapseStep)
                stepService.moveToPreviousStepIfNecessary(stateWithoutStepParams)
            }
        } else {
            // The pending address is cleared here as well, so a later response no longer finds it
            // pending.
            val clearedState = stateWithAlcoholComplianceAttributes.copy(
                rows = stateWithAlcoholComplianceAttributes.rows.map { row ->
                    if ((row as? ICCheckoutStep.Address)?.id == addressesState.id) {
                        (row as ICCheckoutStep.Address).copy(pendingAddress = null)
                    } else {
                        row
                    }
                }
            )
            service.stepService.moveToPreviousStepIfNecessary(clearedState)
        }
    }
}
