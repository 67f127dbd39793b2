/*
 * Reads the top-level ViewLayout for the query's response mapper, requiring both __typename and
 * the collections object, which ViewLayoutCollectionsReader parses.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataViewLayoutReader : Function1<ResponseReader, CollectionHubLayoutQuery.ViewLayout> {
  override fun invoke(reader: ResponseReader): CollectionHubLayoutQuery.ViewLayout = with(reader) {
    val `__typename` = readString(CollectionHubLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!
    // A null collections throws here, so parsing never yields a ViewLayout without it.
    val collections = readObject<CollectionHubLayoutQuery.Collections>(CollectionHubLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], ViewLayoutCollectionsReader)!!
    CollectionHubLayoutQuery.ViewLayout(
        `__typename` = `__typename`,
        collections = collections)
  }
}
