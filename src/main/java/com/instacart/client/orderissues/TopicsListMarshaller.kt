/*
 * Writes one TopicsList entry as three strings in RESPONSE_FIELDS order. TopicsListsWriter creates
 * one of these for each list element, mirroring TopicsListReader on the read side.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class TopicsListMarshaller(
  private val topicsList: OrderIssuesTopicsLayoutQuery.TopicsList,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderIssuesTopicsLayoutQuery.TopicsList.RESPONSE_FIELDS[0], topicsList.__typename)
    writer.writeString(OrderIssuesTopicsLayoutQuery.TopicsList.RESPONSE_FIELDS[1], topicsList.titleString)
    writer.writeString(OrderIssuesTopicsLayoutQuery.TopicsList.RESPONSE_FIELDS[2], topicsList.sectionVariant)
  }
}
