/*
 * Reads the storefront banners view from a fragment reader: a required __typename and an id read
 * through the ID custom scalar as a String.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesStorefrontBanners

internal object StorefrontBannersReader : (ResponseReader) ->
    AsContentManagementDataQueriesStorefrontBanners {
  override fun invoke(reader: ResponseReader):
      AsContentManagementDataQueriesStorefrontBanners = with(reader) {
    val __typename =
        readString(AsContentManagementDataQueriesStorefrontBanners.RESPONSE_FIELDS[0])!!
    // The cast to CustomTypeField is what readCustomType accepts. A null id fails the !! here.
    val id = readCustomType<String>(AsContentManagementDataQueriesStorefrontBanners.RESPONSE_FIELDS[1]
        as ResponseField.CustomTypeField)!!
    AsContentManagementDataQueriesStorefrontBanners(
      __typename = __typename,
      id = id
    )
  }
}
