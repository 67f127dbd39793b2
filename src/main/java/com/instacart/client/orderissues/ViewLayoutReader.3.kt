/*
 * Builds a ViewLayout from a ResponseReader. It reads the typename and hands the nested
 * orderIssuesTopics object to OrderIssuesTopicsReader.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutReader : kotlin.Function1<ResponseReader, OrderIssuesTopicsLayoutQuery.ViewLayout> {
  override operator fun invoke(reader: ResponseReader): OrderIssuesTopicsLayoutQuery.ViewLayout {
    return OrderIssuesTopicsLayoutQuery.ViewLayout(
      __typename = reader.readString(OrderIssuesTopicsLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
      orderIssuesTopics = reader.readObject<OrderIssuesTopicsLayoutQuery.OrderIssuesTopics>(OrderIssuesTopicsLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], OrderIssuesTopicsReader)!!
    )
  }
}
