/*
 * Reads a ViewSection2 response object from its type name and label strings, the inverse of
 * ViewSection2Marshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object ViewSection2Reader : Function1<ResponseReader, SearchFacetsQuery.ViewSection2> {
  override operator fun invoke(reader: ResponseReader): SearchFacetsQuery.ViewSection2 = reader.run {
    // Both strings are required; a null in either throws via !!.
    SearchFacetsQuery.ViewSection2(
      __typename = readString(SearchFacetsQuery.ViewSection2.RESPONSE_FIELDS[0])!!,
      labelString = readString(SearchFacetsQuery.ViewSection2.RESPONSE_FIELDS[1])!!
    )
  }
}
