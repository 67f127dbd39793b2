/*
 * Builds a ViewSection8 from a response reader. It reads a required type name, then an order
 * status object that the OrderStatus1 constructor parses from a nested reader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressCharityDonationViewSectionReader : Function1<ResponseReader, DeliveryQuery.ViewSection8> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.ViewSection8 {
    val fields = DeliveryQuery.ViewSection8.RESPONSE_FIELDS
    // A missing type name throws here, because !! rejects null.
    val __typename = reader.readString(fields[0])!!
    val orderStatus = fields[1].let { reader.readObject<DeliveryQuery.OrderStatus1>(it) { r -> DeliveryQuery.OrderStatus1(r) } }
    return DeliveryQuery.ViewSection8(
      __typename = __typename,
      orderStatus = orderStatus
    )
  }
}
