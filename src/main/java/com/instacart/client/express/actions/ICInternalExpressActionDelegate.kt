package com.instacart.client.express.actions

import com.instacart.client.api.express.actions.ICAddLoyaltyCardData
import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.containers.ICComputedModule

/**
 * Handles actions that are not handled by [ICExpressActionDelegate]
 */
interface ICInternalExpressActionDelegate {
    /**
     * Both callbacks receive the originating module (null when the action has none), so the result
     * can be tied back to it.
     */
    fun onAddPromoCode(data: ICAddPromoCodeData, module: ICComputedModule<*>?)

    fun onAddLoyaltyCard(data: ICAddLoyaltyCardData, module: ICComputedModule<*>?)
}
