/*
 * Adapts CollectionReader to list items, so each element of a Collection list is read as a nested
 * object.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object CollectionListItemReader : (ResponseReader.ListItemReader) -> SpecialRequestLayoutQuery.Collection {
  override fun invoke(reader: ResponseReader.ListItemReader) =
        reader.readObject<SpecialRequestLayoutQuery.Collection>(CollectionReader)
}
