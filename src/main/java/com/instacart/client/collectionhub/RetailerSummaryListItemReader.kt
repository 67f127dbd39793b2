/*
 * Reads one RetailerSummary from a list element. The element's object reader is handed to
 * RetailerSummaryReader, which builds the instance.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object RetailerSummaryListItemReader : Function1<ResponseReader.ListItemReader, GetCollectionHubQuery.RetailerSummary> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetCollectionHubQuery.RetailerSummary {
    return reader.readObject<GetCollectionHubQuery.RetailerSummary> { reader ->
      RetailerSummaryReader(reader)
    }
  }
}
