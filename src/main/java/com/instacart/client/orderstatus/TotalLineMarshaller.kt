/*
 * Writes a DeliveryQuery.TotalLine into a ResponseWriter as three strings (type name, amount text
 * and label text), each keyed by its index in TotalLine.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TotalLineMarshaller(
  val line: DeliveryQuery.TotalLine
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.TotalLine.RESPONSE_FIELDS[0], line.__typename)
    writer.writeString(DeliveryQuery.TotalLine.RESPONSE_FIELDS[1], line.amountString)
    writer.writeString(DeliveryQuery.TotalLine.RESPONSE_FIELDS[2], line.labelString)
  }
}
