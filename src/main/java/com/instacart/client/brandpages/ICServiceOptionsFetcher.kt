/*
 * Builds the service options query from the fetch formula's input config and the cart availability
 * context it receives. It runs the query through the formula's Apollo API and maps the response
 * with ICServiceOptionsResultMapper.
 */
package com.instacart.client.brandpages

import com.apollographql.apollo.api.Input
import com.instacart.client.checkout.serviceoptions.v4.ICTSOServiceOptionsFetchFormula
import com.instacart.client.graphql.core.type.AvailabilityCartContext
import com.instacart.client.graphql.core.type.AvailabilityGroupingType
import com.instacart.client.graphql.core.type.Service
import com.instacart.client.rate.order.ICServiceOptionsResultMapper
import com.instacart.client.serviceoptions.ServiceOptionsQuery
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ICServiceOptionsFetcher(
  val formula: ICTSOServiceOptionsFetchFormula,
  val input: ICTSOServiceOptionsFetchFormula.Input,
) : Function<AvailabilityCartContext, Single<*>> {

  override fun apply(cartConfig: AvailabilityCartContext): Single<*> {
    // The config supplies the retailer, address, location and pickup flag, and only the cart
    // context changes between calls. The service is pickup when the config says so and delivery
    // otherwise, and results are requested grouped by date.
    val config = input.config
    // Blank ids are sent as absent inputs.
    val query = ServiceOptionsQuery(
      config.retailerId,
      Input.optional(config.addressId.takeIf { !it.isBlank() }),
      Input.optional(config.retailerLocationId.takeIf { !it.isBlank() }),
      cartConfig,
      if (config.isPickup) Service.PICKUP else Service.DELIVERY,
      Input.optional(AvailabilityGroupingType.DATE),
    )
    // The formula is handed to the result mapper, whose output becomes the value this Single
    // emits.
    return formula.apolloApi.query("", query).map(ICServiceOptionsResultMapper(formula))
  }
}
