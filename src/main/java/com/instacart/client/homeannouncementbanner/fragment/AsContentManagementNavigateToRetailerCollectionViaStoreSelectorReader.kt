/*
 * Turns one Apollo response object into an
 * AsContentManagementNavigateToRetailerCollectionViaStoreSelector by reading __typename and then a
 * list, with StoreSelectorRetailerCollectionListItemReader building each item.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementNavigateToRetailerCollectionViaStoreSelectorReader :
    (ResponseReader) -> AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollectionViaStoreSelector {
  override fun invoke(reader: ResponseReader):
      AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollectionViaStoreSelector {
    val __typename =
        reader.readString(AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollectionViaStoreSelector.RESPONSE_FIELDS[0])!!
    val retailerCollections =
        reader.readList(AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollectionViaStoreSelector.RESPONSE_FIELDS[1])
            {
              StoreSelectorRetailerCollectionListItemReader.invoke(it)
            }!!.map { it!! }
    return AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollectionViaStoreSelector(
            __typename,
            retailerCollections)
  }
}
