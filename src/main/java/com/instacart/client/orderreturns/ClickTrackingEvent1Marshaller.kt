/*
 * Writes a ClickTrackingEvent1 as two strings, its type name and its name, each under the
 * descriptor at the matching RESPONSE_FIELDS index.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickTrackingEvent1Marshaller(
  val event: GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent1
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent1.RESPONSE_FIELDS[0],
        event.__typename)
    // The event name goes at index 1. Swapping the indices would write each value under the other
    // field.
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent1
        .RESPONSE_FIELDS[1], event.name)
  }
}
