/*
 * Models one retailer as a GraphQL input object and serializes it through Apollo's
 * InputFieldMarshaller. The marshaller always writes retailerId and alcoholAllowed. Each
 * Input-wrapped field is written only when it is defined, so a field left at its Input.absent()
 * default is omitted from the request.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import org.threeten.bp.Instant

data class SearchAvailableRetailer(
  val retailerId: String,
  val alcoholAllowed: Boolean,
  val lastOrderedAt: Input<Instant> = Input.absent(),
  val deliveryRetailerLocationId: Input<String> = Input.absent(),
  val closestPickupRetailerLocationId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("retailerId", CustomType.ID, this@SearchAvailableRetailer.retailerId)
    writer.writeBoolean("alcoholAllowed", this@SearchAvailableRetailer.alcoholAllowed)
    // The check is on defined, not on null, so an absent lastOrderedAt writes no key at all.
    if (this@SearchAvailableRetailer.lastOrderedAt.defined) {
      writer.writeCustom("lastOrderedAt", CustomType.ISO8601DATETIME, this@SearchAvailableRetailer.lastOrderedAt.value)
    }
    if (this@SearchAvailableRetailer.deliveryRetailerLocationId.defined) {
      writer.writeCustom("deliveryRetailerLocationId", CustomType.ID, this@SearchAvailableRetailer.deliveryRetailerLocationId.value)
    }
    if (this@SearchAvailableRetailer.closestPickupRetailerLocationId.defined) {
      writer.writeCustom("closestPickupRetailerLocationId", CustomType.ID, this@SearchAvailableRetailer.closestPickupRetailerLocationId.value)
    }
  }
}
