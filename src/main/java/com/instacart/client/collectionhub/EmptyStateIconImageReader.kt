/*
 * Builds an IconImage for EmptyStateReader: __typename is read as a field, then the ImageModel
 * fragment is read through IconImage.Fragments.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

internal object EmptyStateIconImageReader : Function1<ResponseReader, CollectionHubLayoutQuery.IconImage> {
  override fun invoke(reader: ResponseReader): CollectionHubLayoutQuery.IconImage = with(reader) {
    val `__typename` = readString(CollectionHubLayoutQuery.IconImage.RESPONSE_FIELDS[0])!!
    // Fragments gets the same reader, not a nested one, because fragment fields sit beside
    // __typename.
    val fragments = CollectionHubLayoutQuery.IconImage.Fragments.invoke(reader)
    CollectionHubLayoutQuery.IconImage(
        `__typename` = `__typename`,
        fragments = fragments)
  }
}
