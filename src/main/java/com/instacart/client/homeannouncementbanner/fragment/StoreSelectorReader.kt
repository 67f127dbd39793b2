/*
 * Reads an AsContentManagementNavigateToStoreSelector from an Apollo ResponseReader: first
 * __typename, then a list of retailer ids, with each item passed to RetailerIdReader.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreSelectorReader :
    (ResponseReader) -> AnnouncementBannerAction.AsContentManagementNavigateToStoreSelector {
  override fun invoke(reader: ResponseReader):
      AnnouncementBannerAction.AsContentManagementNavigateToStoreSelector {
    val __typename =
        reader.readString(AnnouncementBannerAction.AsContentManagementNavigateToStoreSelector.RESPONSE_FIELDS[0])!!
    val retailerIds =
        reader.readList(AnnouncementBannerAction.AsContentManagementNavigateToStoreSelector.RESPONSE_FIELDS[1])
            {
              RetailerIdReader.invoke(it)
            }!!.map { it!! }

    return AnnouncementBannerAction.AsContentManagementNavigateToStoreSelector(
            __typename,
            retailerIds)
  }
}
