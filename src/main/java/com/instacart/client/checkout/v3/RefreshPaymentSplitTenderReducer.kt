/*
 * Applies a fetched payment-method chooser response to the matching split-tender step. If that
 * step has a pending payment id, the reducer turns it into a selection. It looks the id up among
 * the returned methods and finds the method's first category in the response. It then builds an
 * instrument and passes it to splitPaymentActions.updateSelection, whose result becomes the
 * selected value. The PayPal device data in the state is replaced only on a Success result.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutPaymentMethodChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICPaymentInstrument
import com.instacart.client.paypal.ICPayPalDeviceData
import com.pelvora.lce.UCT

internal class RefreshPaymentSplitTenderReducer(private val paymentState: ICCheckoutStep.PaymentSplitTender,
                                                private val deviceData: ICPayPalDeviceData?,
                                                private val response: UCT<ICCheckoutPaymentMethodChooserModuleData>,
                                                private val service: ICCheckoutAsyncDependencyService) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val id = paymentState.id
        val response = response
        val steps = state.rows.map { row ->
            when (row) {
                is ICCheckoutStep.PaymentSplitTender -> {
                    if (row.id == id) {
                        // With no content the step only takes the new async state and keeps its
                        // module, selection and pending id.
                        val contents = response.contentOrNull()
                        if (contents != null) {
                            // No pending id, or no returned method with that id, leaves urlChoice
                            // null, so the old selectedValue stands.
                            val urlChoice = row.pendingPaymentId?.let { urlId ->
                                contents.paymentMethods.find { it.data.id == urlId }
                            }

                            val selection = urlChoice?.let {
                                // This takes the first category, in the response's order, that the
                                // chosen method belongs to. If none matches, the old selection is
                                // kept.
                                contents.paymentMethodCategories.find {
                                    urlChoice.categories.contains(it.category)
                                }
                            }?.let { category ->
                                val amount = urlChoice.splitTenderAttributes?.amount
                                // The amount comes from splitTenderAttributes and is null when the
                                // method has none.
                                val instrument = ICPaymentInstrument(
                                    id = urlChoice.data.id,
                                    type = urlChoice.type,
                                    amount = amount,
                                    label = when {
                                        // Digital wallets are labeled by selectableLabel, other
                                        // methods by firstLine.
                                        urlChoice.data.isDigitalWallet -> {
                                            urlChoice.data.selectableLabel
                                        }
                                        else -> {
                                            urlChoice.data.firstLine
                                        }
                                    },
                                    email = urlChoice.data.email,
                                )
                                service.splitPaymentActions.updateSelection(
                                    step = row,
                                    paymentCategory = category,
                                    selection = instrument,
                                )
                            } ?: row.selectedValue

                            // The pending id is cleared even when no match was found, so it is
                            // tried only once against a response with content.
                            row.copy(
                                pendingPaymentId = null,
                                selectedValue = selection,
                                asyncState = row.asyncState.copy(state = response),
                                module = contents,
                            )
                        } else {
                            row.copy(
                                asyncState = row.asyncState.copy(state = response),
                            )
                        }
                    } else {
                        row
                    }
                }
                else -> {
                    row
                }
            }
        }

        val copyRecipe: ICCheckoutState.() -> ICCheckoutState = {
            copy(
                rows = steps,
            )
        }

        return state.copyRecipe().copy(
            payPalDeviceData = when (deviceData) {
                is ICPayPalDeviceData.Success -> deviceData.value
                // DeviceDataUnchanged, Failure and a null argument all keep the state's current
                // device data.
                ICPayPalDeviceData.DeviceDataUnchanged,
                ICPayPalDeviceData.Failure,
                null -> {
                    state.payPalDeviceData
                }
            },
        )
    }
}
