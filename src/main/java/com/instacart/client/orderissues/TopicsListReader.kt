/*
 * Builds one TopicsList from a ResponseReader. TopicsListItemReader calls it through readObject
 * for each list element.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

internal object TopicsListReader : kotlin.Function1<ResponseReader, OrderIssuesTopicsLayoutQuery.TopicsList> {
  override operator fun invoke(reader: ResponseReader): OrderIssuesTopicsLayoutQuery.TopicsList {
    // All three strings are required, so a null at any of indices 0 to 2 throws a
    // NullPointerException instead of producing a partial entry.
    return OrderIssuesTopicsLayoutQuery.TopicsList(
      __typename = reader.readString(OrderIssuesTopicsLayoutQuery.TopicsList.RESPONSE_FIELDS[0])!!,
      titleString = reader.readString(OrderIssuesTopicsLayoutQuery.TopicsList.RESPONSE_FIELDS[1])!!,
      sectionVariant = reader.readString(OrderIssuesTopicsLayoutQuery.TopicsList.RESPONSE_FIELDS[2])!!
    )
  }
}
