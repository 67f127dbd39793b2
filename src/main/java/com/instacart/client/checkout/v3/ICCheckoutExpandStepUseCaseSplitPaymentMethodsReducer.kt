/*
 * Writes a loaded billing-address list into every PaymentSplitTender and every Payment row,
 * whatever their ids, and selects the first address in each. While the response is loading or an
 * error, that selection becomes null.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.address.ICV3Address
import com.pelvora.lce.UCT

internal class ICCheckoutExpandStepUseCaseSplitPaymentMethodsReducer(
    private val response: UCT<List<ICV3Address>>
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map {
                val row = it
                // Both step types get the same update. Rows of any other type are returned
                // unchanged.
                when (row) {
                    is ICCheckoutStep.PaymentSplitTender -> {
                        row.copy(
                            editor = row.editor.copy(
                                billingAddresses = response,
                                editorState = row.editor.editorState.copy(
                                    selectedAddress = response.contentOrNull()?.firstOrNull()
                                )
                            )
                        )
                    }
                    is ICCheckoutStep.Payment -> {
                        row.copy(
                            editor = row.editor.copy(
                                billingAddresses = response,
                                editorState = row.editor.editorState.copy(
                                    selectedAddress = response.contentOrNull()?.firstOrNull()
                                )
                            )
                        )
                    }
                    else -> {
                        it
                    }
                }
            }
        )
    }
}
