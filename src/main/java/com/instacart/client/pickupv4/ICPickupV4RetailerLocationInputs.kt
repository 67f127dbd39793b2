/*
 * Turns one retailer location into an availability query input holding the retailer id and the
 * retailer location id. The index argument is ignored. The signature matches the carousel store
 * renderer's parameters.
 */
package com.instacart.client.pickupv4

import com.instacart.client.graphql.core.type.AvailabilityRetailerLocationInput
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula

internal object ICPickupV4RetailerLocationInputs : (Int, ICPickupV4RetailersQueryFormula.Retailer, ICPickupV4RetailersQueryFormula.Location) -> AvailabilityRetailerLocationInput {
  override fun invoke(
      index: Int,
      retailer: ICPickupV4RetailersQueryFormula.Retailer,
      location: ICPickupV4RetailersQueryFormula.Location
  ): AvailabilityRetailerLocationInput = AvailabilityRetailerLocationInput(
      retailer.pickupRetailer.retailer.id,
      location.location.retailerLocationId
  )
}
