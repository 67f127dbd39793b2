package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each topics list as an object item; a null list writes nothing.
internal object TopicsListsWriter : Function2<List<OrderIssuesTopicsLayoutQuery.TopicsList>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(topicsLists: List<OrderIssuesTopicsLayoutQuery.TopicsList>?, writer: ResponseWriter.ListItemWriter) {
    topicsLists?.forEach { value ->
      writer.writeObject(TopicsListMarshaller(value))
    }
  }
}
