/*
 * Builds an ItemGrid for ViewLayoutCollectionsReader; both fields are required, and a missing one
 * throws NullPointerException at its !!.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

internal object CollectionsItemGridReader : Function1<ResponseReader, CollectionHubLayoutQuery.ItemGrid> {
  override fun invoke(reader: ResponseReader): CollectionHubLayoutQuery.ItemGrid = with(reader) {
    val `__typename` = readString(CollectionHubLayoutQuery.ItemGrid.RESPONSE_FIELDS[0])!!
    val viewMoreString = readString(CollectionHubLayoutQuery.ItemGrid.RESPONSE_FIELDS[1])!!
    CollectionHubLayoutQuery.ItemGrid(
        `__typename` = `__typename`,
        viewMoreString = viewMoreString)
  }
}
