/*
 * Builds a DeliveryQuery.Amounts from an Apollo ResponseReader, wrapping its nested objects in
 * Total and ViewSection2.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryAmountsReader : Function1<ResponseReader, DeliveryQuery.Amounts> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.Amounts {
    return reader.run {
      // All three fields are required: a null value at any index throws a NullPointerException
      // from the `!!`.
      DeliveryQuery.Amounts(
          readString(DeliveryQuery.Amounts.RESPONSE_FIELDS.get(0))!!,
          readObject(DeliveryQuery.Amounts.RESPONSE_FIELDS.get(1), { DeliveryQuery.Total(it) })!!,
          readObject(DeliveryQuery.Amounts.RESPONSE_FIELDS.get(2), { DeliveryQuery.ViewSection2(it) })!!
      )
    }
  }
}
