/*
 * Reads a ViewSection2 made of two strings at field indexes 0 and 1, both required, so a null in
 * either one throws.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object QueryRefinementsViewSectionReader : Function1<ResponseReader, SearchQuery.ViewSection2> {
  override fun invoke(reader: ResponseReader): SearchQuery.ViewSection2 {
    return SearchQuery.ViewSection2(
        reader.readString(SearchQuery.ViewSection2.RESPONSE_FIELDS[0])!!,
        reader.readString(SearchQuery.ViewSection2.RESPONSE_FIELDS[1])!!
    )
  }
}
