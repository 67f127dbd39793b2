/*
 * Applies one phase of an address save request to the address step named by the save intent. A
 * loading phase marks that step's editor as busy. Content closes the editor, stores the saved
 * address and clears the address chosen in payment editors, then moves forward or back through the
 * step service. An error stops loading and shows a message. The relay hears true on content and
 * false on error, and the use case supplies analytics, navigation and the application strings.
 */
package com.instacart.client.checkout.v3.address

import com.instacart.client.api.address.ICAddressV3Response
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.markToReFetch
import com.instacart.client.checkout.v3.steps.ICAddressEditorState
import com.instacart.client.checkout.v3.steps.ICAddressPhone
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Each instance handles a single phase of one response, so a save that goes from loading to
 * content runs two reducers against successive states.
 */
internal class AddressSaveStateReducer(
    private val response: UCT<ICAddressV3Response>,
    private val intent: ICCheckoutIntent.SaveAddress,
    private val relay: Relay<Boolean>,
    private val useCase: ICCheckoutAddressEditorUseCase
) : Function1<ICCheckoutState, ICCheckoutState> {

    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // Only the loading unit, content and throwable error phases are handled.
        return when (val type = response.asLceType()) {
            is Type.Loading.UnitType -> state.copy(
                rows = state.rows.map { row ->
                    if (row is ICCheckoutStep.Address && row.id == intent.stepId) {
                        // Only the row whose id equals intent.stepId changes, so other address
                        // rows keep their editor state.
                        row.copy(editorState = row.editorState.copy(isLoading = true))
                    } else {
                        row
                    }
                }
            )
            is Type.Content -> {
                val response = type.value
                // Success reaches the relay when this reducer runs, before the rows are rewritten
                // and before any navigation below.
                relay.accept(true)
                val paymentsUpdated = state.copy(
                    rows = state.rows.map { row ->
                        if (row is ICCheckoutStep.PaymentSplitTender) {
                            // Every split-tender and payment row loses its selected address,
                            // whichever address step was saved.
                            row.copy(editor = row.editor.copy(editorState = row.editor.editorState.copy(selectedAddress = null)))
                        } else if (row is ICCheckoutStep.Payment) {
                            row.copy(editor = row.editor.copy(editorState = row.editor.editorState.copy(selectedAddress = null)))
                        } else {
                            row
                        }
                    }
                )
                paymentsUpdated.copy(
                    rows = paymentsUpdated.rows.map { row ->
                        if (row is ICCheckoutStep.Address && row.id == intent.stepId) {
                            useCase.analyticsService.trackStepEvent(row, "complete_address_form")
                            // The editor resets to a default ICAddressEditorState, so the saved
                            // form fields are gone. The server's address paired with the row's
                            // existing phone becomes the selected value, and the async state is
                            // marked for re-fetch.
                            row.copy(
                                isEditing = false,
                                selectedValue = ICAddressPhone(response.address, row.phone),
                                asyncState = row.asyncState.markToReFetch(),
                                pendingAddress = null,
                                editorState = ICAddressEditorState()
                            )
                        } else {
                            row
                        }
                    }
                ).copy(modifiedByUser = true)
                    .let { s ->
                        // Move to the next step if the address step has a confirmed value,
                        // otherwise fall back to the previous step when necessary
                        val step = s.stepOrNull(intent.stepId)
                        // If the step is no longer in the state, the rewritten state is returned
                        // without any navigation.
                        if (step != null) {
                            if (step.confirmedValue != null) {
                                // The confirm event is tracked and the order attributes are added
                                // first, and navigation then starts from that updated state.
                                useCase.stepService.analyticsService.trackStepConfirm(step)
                                useCase.stepService.orderAttributeUseCase.addStepParamsToOrderAttributes(s, step).let { updatedState ->
                                    useCase.stepService.moveToNextStep(updatedState, false)
                                }
                            } else {
                                // The step's params are removed from the order attributes before
                                // the step service decides whether to go back.
                                useCase.stepService.orderAttributeUseCase.deleteStepParamsFromOrderAttributes(s, step).let { updatedState ->
                                    useCase.stepService.moveToPreviousStepIfNecessary(updatedState)
                                }
                            }
                        } else {
                            s
                        }
                    }
            }
            is Type.Error.ThrowableType -> {
                // Failure is pushed to the relay before the error text is placed in the editor.
                relay.accept(false)
                state.copy(
                    rows = state.rows.map { row ->
                        if (row is ICCheckoutStep.Address && row.id == intent.stepId) {
                            // The error text comes from the throwable, with the default editor
                            // error string handed to errorMessage as its fallback.
                            useCase.analyticsService.trackStepEvent(row, "address_form_error")
                            row.copy(
                                editorState = row.editorState.copy(
                                    isLoading = false,
                                    error = type.value.errorMessage(useCase.application.getString(R.string.ic__checkout_v3_address_editor_error))
                                )
                            )
                        } else {
                            row
                        }
                    }
                )
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
