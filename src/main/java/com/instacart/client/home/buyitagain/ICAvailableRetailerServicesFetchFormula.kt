/*
 * Runs AvailableRetailerServicesQuery as a retryable formula operation: for each input it queries
 * by postal code under the given cache key and wraps the response's retailer services list in
 * Output.
 */
package com.instacart.client.home.buyitagain

import com.instacart.client.apollo.ICApolloApi
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICAvailableRetailerServicesFetchFormula(
  private val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICAvailableRetailerServicesFetchFormula.Input, ICAvailableRetailerServicesFetchFormula.Output>() {
  override fun operation(input: Input): Single<Output> {
    // cacheKey is passed separately from the postal code.
    return apolloApi.query(input.cacheKey, AvailableRetailerServicesQuery(input.postalCode)).map { response ->
      Output(
        availableRetailers = response.availableRetailerServices
      )
    }
  }

  data class Input(
    val cacheKey: String,
    val postalCode: String
  )

  /**
   * Holds the response list exactly as returned, without filtering or reordering.
   */
  data class Output(
    val availableRetailers: List<AvailableRetailerServicesQuery.AvailableRetailerService>
  )
}
