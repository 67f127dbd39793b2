/*
 * Parses a DeliveryQuery.TotalLine from a ResponseReader by reading the type name, amount and
 * label strings in RESPONSE_FIELDS order.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalLineReader : Function1<ResponseReader, DeliveryQuery.TotalLine> {
  override operator fun invoke(reader: ResponseReader): DeliveryQuery.TotalLine = DeliveryQuery.TotalLine(
    __typename = reader.readString(DeliveryQuery.TotalLine.RESPONSE_FIELDS[0])!!,
    amountString = reader.readString(DeliveryQuery.TotalLine.RESPONSE_FIELDS[1])!!,
    labelString = reader.readString(DeliveryQuery.TotalLine.RESPONSE_FIELDS[2])!!
  )
}
