/*
 * Writes a Totals object as two strings, the typename at index 0 and the view tracking event name
 * at index 1 of Totals.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryTotalQuery.Totals

class TotalsMarshaller(
  private val totals: Totals
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    val responseFields = Totals.RESPONSE_FIELDS
    writer.writeString(responseFields[0], totals.__typename)
    // The tracking event name is passed as-is, so whatever value the Totals holds, null included,
    // goes straight to the writer.
    writer.writeString(responseFields[1], totals.orderTotalViewTrackingEventName)
  }
}
