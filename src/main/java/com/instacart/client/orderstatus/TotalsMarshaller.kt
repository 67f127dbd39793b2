/*
 * Writes DeliveryQuery.Totals into a ResponseWriter as the type name plus the click and view
 * tracking event names for the order total.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TotalsMarshaller(
  val totals: DeliveryQuery.Totals
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.Totals.RESPONSE_FIELDS[0], totals.__typename)
    // Indexes 1 and 2 must follow the click-then-view order of Totals.RESPONSE_FIELDS.
    writer.writeString(DeliveryQuery.Totals.RESPONSE_FIELDS[1], totals.orderTotalClickTrackingEventName)
    writer.writeString(DeliveryQuery.Totals.RESPONSE_FIELDS[2], totals.orderTotalViewTrackingEventName)
  }
}
