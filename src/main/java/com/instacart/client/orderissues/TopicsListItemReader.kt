package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the topicsLists list as a TopicsList object.
internal object TopicsListItemReader : kotlin.Function1<ResponseReader.ListItemReader, OrderIssuesTopicsLayoutQuery.TopicsList> {
  /**
   * The list reader hands over a ListItemReader; this unwraps it into the object reader for one
   * item.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): OrderIssuesTopicsLayoutQuery.TopicsList {
    return reader.readObject<OrderIssuesTopicsLayoutQuery.TopicsList>(TopicsListReader)
  }
}
