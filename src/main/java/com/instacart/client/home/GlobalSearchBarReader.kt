/*
 * Reads a SearchBar from two required string fields; if either comes back null, the !! throws
 * instead of building a partial value.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.SearchBar

internal object SearchBarReader : (ResponseReader) -> SearchBar {
  override fun invoke(reader: ResponseReader): SearchBar {
    return SearchBar(
            reader.readString(SearchBar.RESPONSE_FIELDS[0])!!,
            reader.readString(SearchBar.RESPONSE_FIELDS[1])!!)
  }
}
