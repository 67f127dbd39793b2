/*
 * Reads a ViewSection1 from a ResponseReader: typename, status text and status-with-date text,
 * each required, so a null from the reader fails at its !!.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderissues.OrderDeliveriesQuery.ViewSection1

internal object DeliveryViewSectionReader : (ResponseReader) -> ViewSection1 {
  override fun invoke(reader: ResponseReader): ViewSection1 = with(reader) {
    val response = ViewSection1(
        __typename = readString(ViewSection1.RESPONSE_FIELDS[0])!!,
        statusString = readString(ViewSection1.RESPONSE_FIELDS[1])!!,
        statusWithDateString = readString(ViewSection1.RESPONSE_FIELDS[2])!!
    )
    response
  }
}
