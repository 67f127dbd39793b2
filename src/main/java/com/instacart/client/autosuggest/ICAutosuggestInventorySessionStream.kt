/*
 * Stream that fetches a retailer inventory session for the autosuggest formula, using the retailer
 * config's postal code, retailer id and optional pickup location together with the given service
 * type; its emitted type matches what ICAutosuggestSessionTransition consumes.
 */
package com.instacart.client.autosuggest

import com.apollographql.apollo.api.Input
import com.instacart.client.graphql.core.type.Service
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICAutosuggestInventorySessionStream(
  private val formula: ICAutosuggestFormula,
  private val retailerConfig: ICAutosuggestRetailerConfig,
  private val cacheKey: String,
  private val serviceType: Service
) : RxStream<UCE<String, ICRetryableException>> {
  /**
   * The key is always Unit, so changed config or service type never yields a new key.
   */
  override fun key() = Unit

  override fun observable(): Observable<UCE<String, ICRetryableException>> {
    // Input.optional marks the pickup location as an optional Apollo input, since it may be null.
    return formula.retailerInventorySessionRepo.fetch(
      cacheKey = cacheKey,
      postalCode = retailerConfig.postalCode,
      pickupRetailerLocationId = Input.optional(retailerConfig.pickupRetailerLocationId),
      retailerId = retailerConfig.retailerId,
      serviceType = serviceType,
    )
  }
}
