/*
 * Reads the ViewSection of a product badge as a required typename plus an optional Badge object,
 * which BadgeReader decodes and which stays null when absent.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

object ProductBadgeViewSectionReader : Function1<ResponseReader, SearchQuery.ViewSection> {
  override fun invoke(reader: ResponseReader): SearchQuery.ViewSection {
    return SearchQuery.ViewSection(
        reader.readString(SearchQuery.ViewSection.RESPONSE_FIELDS[0])!!,
        reader.readObject<SearchQuery.Badge>(SearchQuery.ViewSection.RESPONSE_FIELDS[1], BadgeReader)
    )
  }
}
