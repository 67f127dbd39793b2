/*
 * Writes a Retailer as its typename and name strings, then its view section as a nested object
 * through that section's marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class RetailerMarshaller(
  private val retailer: GetOrderDeliveryByIdQuery.Retailer,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.Retailer.RESPONSE_FIELDS[0], retailer.__typename)
    writer.writeString(GetOrderDeliveryByIdQuery.Retailer.RESPONSE_FIELDS[1], retailer.name)
    // Fields go out in RESPONSE_FIELDS index order 0, 1, 2.
    writer.writeObject(GetOrderDeliveryByIdQuery.Retailer.RESPONSE_FIELDS[2], retailer.viewSection.marshaller()
    )
  }
}
