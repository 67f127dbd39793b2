/*
 * Receives checkout actions: implementers supply one handler per operation, and perform routes
 * each action to the matching handler by its type string.
 */
package com.instacart.client.api.checkout.v3.actions

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICCheckoutItemKey

interface ICCheckoutV3ActionImplementation {
    fun reloadContainer()
    fun updateOrderAttributes(data: ICUpdateOrderAttributesData, moduleTrackingParams: ICTrackingParams)
    fun submitSplitTenderInstructions(data: ICSplitPaymentData)
    fun updateSplitTenderInstructions(data: ICSplitPaymentData)
    fun editItemInstruction(data: ICCheckoutItemKey)
    fun createOrder(data: ICCreateOrderData, moduleTrackingParams: ICTrackingParams)

    /**
     * Unmatched types are ignored. Each branch casts action.data, except edit_instruction, which
     * casts the separate data argument. A payload of any other class throws ClassCastException.
     * Tracking params reach only the order-attribute and create-order handlers.
     */
    fun perform(action: ICAction, moduleTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY, data: Any? = null) {
        when (action.type) {
            "navigate_to_checkout_v3" -> reloadContainer()
            "checkout/submit_split_payment_instructions" -> submitSplitTenderInstructions(action.data as ICSplitPaymentData)
            "checkout/update_split_payment_instructions" -> updateSplitTenderInstructions(action.data as ICSplitPaymentData)
            "checkout/update_order_attributes" -> updateOrderAttributes(action.data as ICUpdateOrderAttributesData, moduleTrackingParams)
            "checkout/edit_instruction" -> editItemInstruction(data as ICCheckoutItemKey)
            "checkout/create_order" -> createOrder(action.data as ICCreateOrderData, moduleTrackingParams)
        }
    }
}
