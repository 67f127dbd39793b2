/*
 * Writes a SubmitTrackingEvent value to a ResponseWriter as two strings, its type name at
 * RESPONSE_FIELDS[0] and then its name at RESPONSE_FIELDS[1], the same layout
 * SubmitTrackingEvent1Marshaller uses.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SubmitTrackingEventMarshaller(private val event: GetOrderIssuesReturnDetailsLayoutQuery.SubmitTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.SubmitTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.SubmitTrackingEvent.RESPONSE_FIELDS[1], event.name)
    }
}
