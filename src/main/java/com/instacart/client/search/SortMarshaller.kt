/*
 * Writes a Sort value's type name and seven label and variant strings to a response writer, one
 * per RESPONSE_FIELDS index from 0 to 7.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SortMarshaller(
  val sort: SearchFacetsQuery.Sort
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Indexes and properties pair exactly as in SortReader, and every field is a plain string, so
    // changing one side alone would move values between fields on a round trip.
    writer.writeString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[0], sort.__typename)
    writer.writeString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[1], sort.bestMatchLabelString)
    writer.writeString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[2], sort.defaultSortVariant)
    writer.writeString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[3], sort.priceAscLabelString)
    writer.writeString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[4], sort.priceDescLabelString)
    writer.writeString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[5], sort.sortByString)
    writer.writeString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[6], sort.unitPriceAscLabelString)
    writer.writeString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[7], sort.unitPriceDescLabelString)
  }
}
