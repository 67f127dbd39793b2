/*
 * Writes the zipped billing addresses and payment methods into the Payment row whose id matches
 * the expanded step. When there is nothing to pay with, it opens the payment editor, posts a
 * keyboard intent and tracks the editor view.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.checkout.v3.steps.ICCheckoutPaymentEditor
import com.pelvora.lce.UCT

internal class ICCheckoutExpandStepUseCasePaymentMethodsReducer(
    private val response: UCT<Pair<List<ICV3Address>, List<ICV3PaymentMethod>>>,
    private val expandedStep: ICCheckoutStep.Payment,
    private val useCase: ICCheckoutExpandStepUseCase
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // Both halves come from one response, so they are loading, content or error together.
        val billingAddressesResponse = response.map { it.first }
        val paymentMethodsResponse = response.map { it.second }

        val expandedStepId = expandedStep.id
        val useCase = useCase
        return state.copy(
            rows = state.rows.map {
                val row = it
                if (row is ICCheckoutStep.Payment && row.id == expandedStepId) {
                    val content = paymentMethodsResponse.contentOrNull()
                    // Open the editor when there is no payment method to choose from
                    val showPaymentMethodEditor = !row.module.isHsaFsaEligible &&
                        content != null && content.isEmpty() &&
                        row.googlePayStatus.contentOrNull()?.isAvailable != true
                    // The first billing address becomes the editor's selected address. It is null
                    // when the list is empty or not loaded.
                    val defaultBillingAddress = billingAddressesResponse.contentOrNull()?.firstOrNull()
                    if (showPaymentMethodEditor) {
                        useCase.relay.intentRelay.accept(ICCheckoutIntent.OpenKeyboard)
                        useCase.analyticsService.trackViewPaymentEditor(row)
                    }
                    // The editor keeps editing if it already was, even when this response would
                    // not open it.
                    row.copy(
                        paymentMethods = paymentMethodsResponse,
                        editor = ICCheckoutPaymentEditor(
                            isEditing = showPaymentMethodEditor || row.editor.isEditing,
                            billingAddresses = billingAddressesResponse,
                            editorState = row.editor.editorState.copy(
                                selectedAddress = defaultBillingAddress
                            )
                        )
                    )
                } else {
                    it
                }
            }
        )
    }
}
