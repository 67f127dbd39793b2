/*
 * Pairs a retailer ID with a retailer location ID as a required GraphQL input; marshaller
 * delegates the writing to AvailabilityRetailerLocationInputMarshaller.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AvailabilityRetailerLocationInput(
  /**
   * Corresponds to Retailer.id
   */
  val retailerId: String,
  /**
   * Corresponds to RetailerLocation.id
   */
  val retailerLocationId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = AvailabilityRetailerLocationInputMarshaller(this)
}
