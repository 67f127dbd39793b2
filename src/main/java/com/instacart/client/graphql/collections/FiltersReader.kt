/*
 * Builds Filters from a ResponseReader: four strings read at RESPONSE_FIELDS indices 0 to 3 (type
 * name, collection uuid, collection id and slot id string), passed to the constructor in that
 * order.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

internal object FiltersReader : Function1<ResponseReader, CollectionsLayoutQuery.Filters> {
  override fun invoke(reader: ResponseReader): CollectionsLayoutQuery.Filters {
    with(reader) {
      // Each !! throws if its value is null, so every filter field is required.
      val __typename = readString(CollectionsLayoutQuery.Filters.RESPONSE_FIELDS[0])!!
      val collectionUuid = readString(CollectionsLayoutQuery.Filters.RESPONSE_FIELDS[1])!!
      val collectionId = readString(CollectionsLayoutQuery.Filters.RESPONSE_FIELDS[2])!!
      val slotIdString = readString(CollectionsLayoutQuery.Filters.RESPONSE_FIELDS[3])!!
      return CollectionsLayoutQuery.Filters(__typename, collectionUuid, collectionId, slotIdString)
    }
  }
}
