/*
 * Builds a SearchQuery.ProductBadge from three positional fields: the typename string, a
 * custom-type value read as String, and a view section parsed by ProductBadgeViewSectionReader;
 * all three are forced non-null.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ProductBadgeReader : Function1<ResponseReader, SearchQuery.ProductBadge> {
  override fun invoke(reader: ResponseReader): SearchQuery.ProductBadge = SearchQuery.ProductBadge(
      reader.readString(SearchQuery.ProductBadge.RESPONSE_FIELDS[0])!!,
      reader.readCustomType<String>(SearchQuery.ProductBadge.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      reader.readObject(SearchQuery.ProductBadge.RESPONSE_FIELDS[2]) {
    ProductBadgeViewSectionReader(it)}!!
    )
}
