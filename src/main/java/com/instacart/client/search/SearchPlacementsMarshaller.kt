/*
 * Serializes a SearchQuery.SearchPlacements through a ResponseWriter, writing its five
 * RESPONSE_FIELDS in index order and handing nested objects and the placement list to their
 * writers.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchPlacementsMarshaller(
  val placements: SearchQuery.SearchPlacements
) : ResponseFieldMarshaller {
  override fun marshal(
    writer: ResponseWriter
  ) {
    writer.writeString(SearchQuery.SearchPlacements.RESPONSE_FIELDS[0], placements.__typename)
    // An absent optional object gives a null marshaller, so that field is written as null.
    writer.writeObject(SearchQuery.SearchPlacements.RESPONSE_FIELDS[1],
        placements.queryRefinements?.let({ QueryRefinementsMarshaller(it) }))
    writer.writeObject(SearchQuery.SearchPlacements.RESPONSE_FIELDS[2],
        placements.heroBanner?.let({ HeroBannerMarshaller(it) }))
    writer.writeObject(SearchQuery.SearchPlacements.RESPONSE_FIELDS[3], ViewSection5Marshaller(placements.viewSection))
    // filterNotNull drops null placements, while a null list stays null.
    writer.writeList(SearchQuery.SearchPlacements.RESPONSE_FIELDS[4], placements.searchGridDisplayCreativePlacements?.filterNotNull(), SearchGridDisplayCreativePlacementsListWriter)
  }
}
