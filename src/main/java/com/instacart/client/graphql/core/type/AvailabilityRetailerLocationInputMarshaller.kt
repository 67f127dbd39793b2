/*
 * Writes both IDs of an AvailabilityRetailerLocationInput as ID custom scalars, retailer first.
 * Neither is optional, so both keys are always present in the serialized object.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AvailabilityRetailerLocationInputMarshaller(
  val input: AvailabilityRetailerLocationInput
) : InputFieldMarshaller {

  override fun marshal(writer: InputFieldWriter) {
    @Suppress("UNCHECKED_CAST")
    run {
      writer.writeCustom("retailerId", CustomType.ID, input.retailerId)
      writer.writeCustom("retailerLocationId", CustomType.ID, input.retailerLocationId)
    }
  }
}
