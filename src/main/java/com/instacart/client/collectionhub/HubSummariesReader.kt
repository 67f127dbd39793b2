/*
 * Adapts HubSummaryReader to list items: each list element is read as an object and parsed by it.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object HubSummariesReader : Function1<ResponseReader.ListItemReader, GetCollectionHubQuery.HubSummary> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetCollectionHubQuery.HubSummary = reader.readObject { reader -> HubSummaryReader.invoke(reader) }
}
