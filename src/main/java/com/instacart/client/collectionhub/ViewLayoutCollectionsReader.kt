/*
 * Builds Collections for DataViewLayoutReader. __typename is required, while collectionHub and
 * itemGrid are optional, and each is parsed by its own reader only when present.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutCollectionsReader : Function1<ResponseReader, CollectionHubLayoutQuery.Collections> {
  override fun invoke(reader: ResponseReader): CollectionHubLayoutQuery.Collections = with(reader) {
    val `__typename` = readString(CollectionHubLayoutQuery.Collections.RESPONSE_FIELDS[0])!!
    val collectionHub = readObject<CollectionHubLayoutQuery.CollectionHub>(CollectionHubLayoutQuery.Collections.RESPONSE_FIELDS[1], CollectionsCollectionHubReader)
    val itemGrid = readObject<CollectionHubLayoutQuery.ItemGrid>(CollectionHubLayoutQuery.Collections.RESPONSE_FIELDS[2], CollectionsItemGridReader)
    CollectionHubLayoutQuery.Collections(
        `__typename` = `__typename`,
        collectionHub = collectionHub,
        itemGrid = itemGrid)
  }
}
