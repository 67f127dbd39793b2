/*
 * Reads the promoted trending searches view by taking two required strings at positions 0 and 1 of
 * its RESPONSE_FIELDS. Each is asserted with !!, so a null value for either one throws instead of
 * building an object.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesPromotedTrendingSearches

internal object PromotedTrendingSearchesReader :
    (ResponseReader) -> AsContentManagementDataQueriesPromotedTrendingSearches {
  override fun invoke(reader: ResponseReader):
      AsContentManagementDataQueriesPromotedTrendingSearches = with(reader) {
    val __typename =
        readString(AsContentManagementDataQueriesPromotedTrendingSearches.RESPONSE_FIELDS[0])!!
    val operation =
        readString(AsContentManagementDataQueriesPromotedTrendingSearches.RESPONSE_FIELDS[1])!!
    AsContentManagementDataQueriesPromotedTrendingSearches(
      __typename = __typename,
      operation = operation
    )
  }
}
