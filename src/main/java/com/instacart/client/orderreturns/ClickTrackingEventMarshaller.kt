/*
 * Writes a ClickTrackingEvent as two strings, its type name and its name, under RESPONSE_FIELDS
 * indices 0 and 1. It has the same shape as ClickTrackingEvent1Marshaller but serves a separate
 * nested type.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickTrackingEventMarshaller(
  val event: GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent.RESPONSE_FIELDS[1],
        event.name)
  }
}
