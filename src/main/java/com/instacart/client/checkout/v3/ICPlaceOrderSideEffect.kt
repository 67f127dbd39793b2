/*
 * Runs after a place-order state change and posts at most one intent to the use case's relay. It
 * takes the first choice that applies: an EBT payment among the confirmed payment attributes opens
 * the EBT PIN pad, then the click's own action, then the create-order action of the container's
 * button module. If none applies, nothing is posted.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.modules.ICCheckoutCreateButtonModuleData
import com.instacart.client.checkout.v3.steps.ICPaymentAttribute

class ICPlaceOrderSideEffect(private val placeOrderAction: ICAction?, private val useCase: ICPlaceOrderUseCase) : Function1<ICCheckoutState, Unit> {
    override fun invoke(state: ICCheckoutState) {
        val confirmedPaymentsAttributes = confirmedPaymentsAttributes(state)
        // EBT takes priority, so even with a place-order action present the PIN pad opens first,
        // using that payment's id.
        confirmedPaymentsAttributes.find { it is ICPaymentAttribute.Ebt }.let { ebtAttribute ->
            val actionIntent = when {
                ebtAttribute is ICPaymentAttribute.Ebt -> {
                    ICCheckoutIntent.NavigateToEbtPinPad(ebtAttribute.paymentId)
                }
                placeOrderAction != null -> {
                    ICCheckoutIntent.PerformAction(placeOrderAction, placeOrderAction.data.trackingParams)
                }
                else -> {
                    // Fall back to the create-order action of the container's button module
                    val buttonModuleData = state.container?.rawContainer?.modules
                        ?.mapNotNull { it.data as? ICCheckoutCreateButtonModuleData }
                        ?.firstOrNull()
                    buttonModuleData?.createOrderLabelAction?.action?.let {
                        ICCheckoutIntent.PerformAction(it, buttonModuleData.trackingParams)
                    }
                }
            }
            if (actionIntent != null) {
                useCase.relay.postIntent(actionIntent)
            }
        }
    }
}
