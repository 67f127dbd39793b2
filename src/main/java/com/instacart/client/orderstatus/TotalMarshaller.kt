/*
 * Writes a DeliveryQuery.Total as its type name, amount and currency, each keyed by its index in
 * Total.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TotalMarshaller(
  val total: DeliveryQuery.Total
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.Total.RESPONSE_FIELDS[0], total.__typename)
    // Amount and currency are written as plain strings, with no conversion.
    writer.writeString(DeliveryQuery.Total.RESPONSE_FIELDS[1], total.amount)
    writer.writeString(DeliveryQuery.Total.RESPONSE_FIELDS[2], total.currency)
  }
}
