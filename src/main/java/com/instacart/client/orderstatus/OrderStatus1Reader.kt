/*
 * Builds a DeliveryQuery.OrderStatus1 from five string fields read by index from its
 * RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderStatus1Reader : Function1<ResponseReader, DeliveryQuery.OrderStatus1> {
  /**
   * Indexes 0 to 3 must be non-null because the !! throws on null, while index 4 passes through as
   * null when absent.
   */
  override fun invoke(reader: ResponseReader): DeliveryQuery.OrderStatus1 =
      DeliveryQuery.OrderStatus1(
      reader.readString(DeliveryQuery.OrderStatus1.RESPONSE_FIELDS[0])!!,
      reader.readString(DeliveryQuery.OrderStatus1.RESPONSE_FIELDS[1])!!,
      reader.readString(DeliveryQuery.OrderStatus1.RESPONSE_FIELDS[2])!!,
      reader.readString(DeliveryQuery.OrderStatus1.RESPONSE_FIELDS[3])!!,
      reader.readString(DeliveryQuery.OrderStatus1.RESPONSE_FIELDS[4])
    )
}
