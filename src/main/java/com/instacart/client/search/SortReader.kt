/*
 * Reads a Sort response object from eight string fields, all required, into named constructor
 * arguments.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object SortReader : Function1<ResponseReader, SearchFacetsQuery.Sort> {
  override operator fun invoke(reader: ResponseReader): SearchFacetsQuery.Sort = reader.run {
    // Named arguments tie each RESPONSE_FIELDS index to a property, so constructor order does not
    // matter, but each index must match SortMarshaller; any null field throws a
    // NullPointerException via !!.
    SearchFacetsQuery.Sort(
      __typename = readString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[0])!!,
      bestMatchLabelString = readString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[1])!!,
      defaultSortVariant = readString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[2])!!,
      priceAscLabelString = readString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[3])!!,
      priceDescLabelString = readString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[4])!!,
      sortByString = readString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[5])!!,
      unitPriceAscLabelString = readString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[6])!!,
      unitPriceDescLabelString = readString(SearchFacetsQuery.Sort.RESPONSE_FIELDS[7])!!
    )
  }
}
