/*
 * Handles express actions for the loyalty flow. Add-loyalty-card actions are forwarded to the
 * given listener, and add-promo-code actions are only logged as errors.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.express.actions.ICAddLoyaltyCardData
import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICInternalExpressActionDelegate
import com.instacart.client.logging.ICLog
import com.instacart.formula.Listener

class LoyaltyActionDelegate(private val addLoyaltyListener: Listener<ICAddLoyaltyCardData>) : ICInternalExpressActionDelegate {

  /**
   * The module argument is ignored, and only the data reaches the listener.
   */
  override fun onAddLoyaltyCard(data: ICAddLoyaltyCardData, module: ICComputedModule<*>?) {
    addLoyaltyListener(data)
  }

  override fun onAddPromoCode(data: ICAddPromoCodeData, module: ICComputedModule<*>?) {
    ICLog.e("Unexpected add promo code action")
  }
}
