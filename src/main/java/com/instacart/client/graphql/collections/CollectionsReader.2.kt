/*
 * Builds a CollectionsLayoutQuery.Collections from a GraphQL response. It reads the thirteen
 * response fields in index order and passes them to the constructor by position. Nested objects
 * and lists are handed off to the matching sibling reader objects.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object CollectionsReader : (ResponseReader) -> CollectionsLayoutQuery.Collections {
  override fun invoke(reader: ResponseReader): CollectionsLayoutQuery.Collections {
    // Argument order must match both the RESPONSE_FIELDS indices and the constructor's parameter
    // order. The string at index 0, the custom map at index 1 and both lists are forced non-null
    // with !!, so a missing value throws. The nested objects may come back null.
    return CollectionsLayoutQuery.Collections(
        reader.readString(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[0])!!,
        reader.readCustomType<ICGraphQLMapWrapper>(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readObject(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[2], CollectionsFiltersReader),
        reader.readObject(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[3], CollectionsHeaderReader),
        reader.readObject(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[4], CollectionsSortByCtaReader),
        reader.readList(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[5], CollectionsSortOptionListsReader)!!.map {
          // A null element throws here, which yields a list with no null entries.
          it!!
        },
        reader.readObject(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[6], CollectionsAisleNavigationReader),
        reader.readObject(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[7], CollectionsSubjectNavigationReader),
        reader.readObject(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[8], CollectionsItemListReader),
        reader.readObject(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[9], CollectionsItemGridReader),
        reader.readList(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[10], CollectionsItemTagsReader)!!.map {
          it!!
        },
        reader.readObject(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[11], CollectionsNavCollectionFeaturedProductsListReader),
        reader.readObject(CollectionsLayoutQuery.Collections.RESPONSE_FIELDS[12], CollectionsBuyItAgainReader)
    )
  }
}
