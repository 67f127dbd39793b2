/*
 * Writes an OrderIssuesTopics value in three steps: the typename string, getHelp as a nested
 * object or null, and topicsLists as a list whose items TopicsListsWriter writes one by one.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class OrderIssuesTopicsMarshaller(
  private val topics: OrderIssuesTopicsLayoutQuery.OrderIssuesTopics,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderIssuesTopicsLayoutQuery.OrderIssuesTopics.RESPONSE_FIELDS[0], topics.__typename)
    // When getHelp is null, let yields null, so writeObject gets no marshaller for this field.
    writer.writeObject(OrderIssuesTopicsLayoutQuery.OrderIssuesTopics.RESPONSE_FIELDS[1], topics.getHelp?.let { GetHelpMarshaller(it) })
    writer.writeList(OrderIssuesTopicsLayoutQuery.OrderIssuesTopics.RESPONSE_FIELDS[2], topics.topicsLists, TopicsListsWriter)
  }
}
