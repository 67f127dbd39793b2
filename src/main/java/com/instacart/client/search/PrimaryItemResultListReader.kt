/*
 * Parses a SearchQuery.PrimaryItemResultList by reading the typename from field 0, then building
 * SearchItemResultListData from the fragment field's nested reader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.search.fragment.SearchItemResultListData

object PrimaryItemResultListReader : Function1<ResponseReader, SearchQuery.PrimaryItemResultList> {
  /**
   * Both values are forced with !!, so a null typename or a missing fragment throws rather than
   * yielding a partial object.
   */
  override fun invoke(reader: ResponseReader): SearchQuery.PrimaryItemResultList = SearchQuery.PrimaryItemResultList(
      reader.readString(SearchQuery.PrimaryItemResultList.RESPONSE_FIELDS[0])!!,
      SearchQuery.PrimaryItemResultList.Fragments(
      reader.readFragment<SearchItemResultListData>(SearchQuery.PrimaryItemResultList.Fragments.RESPONSE_FIELDS[0]) {
    SearchItemResultListData(it)}!!)
    )
}
