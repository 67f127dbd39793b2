/*
 * Builds an OrderIssuesTopics from a ResponseReader. It hands the nested getHelp object to
 * GetHelpReader and each topicsLists element to TopicsListItemReader.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderIssuesTopicsReader : kotlin.Function1<ResponseReader, OrderIssuesTopicsLayoutQuery.OrderIssuesTopics> {
  override operator fun invoke(reader: ResponseReader): OrderIssuesTopicsLayoutQuery.OrderIssuesTopics {
    return OrderIssuesTopicsLayoutQuery.OrderIssuesTopics(
      __typename = reader.readString(OrderIssuesTopicsLayoutQuery.OrderIssuesTopics.RESPONSE_FIELDS[0])!!,
      getHelp = reader.readObject<OrderIssuesTopicsLayoutQuery.GetHelp>(OrderIssuesTopicsLayoutQuery.OrderIssuesTopics.RESPONSE_FIELDS[1], GetHelpReader),
      topicsLists = reader.readList<OrderIssuesTopicsLayoutQuery.TopicsList>(OrderIssuesTopicsLayoutQuery.OrderIssuesTopics.RESPONSE_FIELDS[2], TopicsListItemReader)!!.map { it!! }
    )
  }
}
