/*
 * Writes a ViewLayout: its typename string, then orderIssuesTopics as a nested object that
 * OrderIssuesTopicsMarshaller fills in. Data.marshaller is where this writing chain starts.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ViewLayoutMarshaller(
  private val viewLayout: OrderIssuesTopicsLayoutQuery.ViewLayout,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderIssuesTopicsLayoutQuery.ViewLayout.RESPONSE_FIELDS[0], viewLayout.__typename)
    writer.writeObject(OrderIssuesTopicsLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], OrderIssuesTopicsMarshaller(viewLayout.orderIssuesTopics))
  }
}
