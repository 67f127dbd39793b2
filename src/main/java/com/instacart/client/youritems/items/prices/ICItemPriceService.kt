/*
 * Contract for item prices: one call asks for prices of item ids under a request key, and the
 * other streams the pricing results back.
 */
package com.instacart.client.youritems.items.prices

import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import io.reactivex.rxjava3.core.Observable

interface ICItemPriceService  {
  fun itemsPricesUpdates(pricingRequestKey: String, clearAllData: Boolean): Observable<List<ICPricingAttributes>>

  fun fetchPricesForItems(pricingRequestKey: String, itemIds: List<String>)
}
