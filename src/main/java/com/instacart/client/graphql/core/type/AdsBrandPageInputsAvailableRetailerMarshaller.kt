/*
 * Writes an AdsBrandPageInputsAvailableRetailer into an Apollo input-field writer, one field at a
 * time in declaration order. The two required fields are always written, and each optional field
 * is written only when its Input is defined.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AdsBrandPageInputsAvailableRetailerMarshaller(
  val retailer: AdsBrandPageInputsAvailableRetailer
) : InputFieldMarshaller {

  override fun marshal(writer: InputFieldWriter) {
    @Suppress("UNCHECKED_CAST")
    run {
      writer.writeCustom("retailerId", CustomType.ID, retailer.retailerId)
      writer.writeBoolean("alcoholAllowed", retailer.alcoholAllowed)
      // A defined Input that holds null is still written, so the server receives an explicit null;
      // an absent Input leaves the key out entirely.
      if (retailer.lastOrderedAt.defined) {
        writer.writeCustom("lastOrderedAt", CustomType.ISO8601DATETIME, retailer.lastOrderedAt.value)
      }
      if (retailer.lastVisitedAt.defined) {
        writer.writeCustom("lastVisitedAt", CustomType.ISO8601DATETIME, retailer.lastVisitedAt.value)
      }
      if (retailer.deliveryRetailerLocationId.defined) {
        writer.writeCustom("deliveryRetailerLocationId", CustomType.ID, retailer.deliveryRetailerLocationId.value)
      }
      if (retailer.closestPickupRetailerLocationId.defined) {
        writer.writeCustom("closestPickupRetailerLocationId", CustomType.ID, retailer.closestPickupRetailerLocationId.value)
      }
    }
  }
}
