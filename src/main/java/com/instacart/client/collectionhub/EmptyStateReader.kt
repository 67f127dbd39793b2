/*
 * Builds an EmptyState for CollectionsCollectionHubReader; all four fields are required, and
 * EmptyStateIconImageReader parses iconImage.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

internal object EmptyStateReader : Function1<ResponseReader, CollectionHubLayoutQuery.EmptyState> {
  override fun invoke(reader: ResponseReader): CollectionHubLayoutQuery.EmptyState = with(reader) {
    val `__typename` = readString(CollectionHubLayoutQuery.EmptyState.RESPONSE_FIELDS[0])!!
    val titleString = readString(CollectionHubLayoutQuery.EmptyState.RESPONSE_FIELDS[1])!!
    val bodyString = readString(CollectionHubLayoutQuery.EmptyState.RESPONSE_FIELDS[2])!!
    // emptyState itself is optional, but a present emptyState without iconImage throws
    // NullPointerException here.
    val iconImage = readObject<CollectionHubLayoutQuery.IconImage>(CollectionHubLayoutQuery.EmptyState.RESPONSE_FIELDS[3], EmptyStateIconImageReader)!!
    CollectionHubLayoutQuery.EmptyState(
        `__typename` = `__typename`,
        titleString = titleString,
        bodyString = bodyString,
        iconImage = iconImage)
  }
}
