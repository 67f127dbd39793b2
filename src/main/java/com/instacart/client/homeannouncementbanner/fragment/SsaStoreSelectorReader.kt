/*
 * Reads an AsContentManagementNavigateToSsaStoreSelector from an Apollo ResponseReader as two
 * strings, __typename and slug, taken from RESPONSE_FIELDS indexes 0 and 1.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SsaStoreSelectorReader :
    (ResponseReader) -> AnnouncementBannerAction.AsContentManagementNavigateToSsaStoreSelector {
  override fun invoke(reader: ResponseReader):
      AnnouncementBannerAction.AsContentManagementNavigateToSsaStoreSelector {
    val __typename =
        reader.readString(AnnouncementBannerAction.AsContentManagementNavigateToSsaStoreSelector.RESPONSE_FIELDS[0])!!
    // A null slug makes !! throw NullPointerException, so no action is built without a slug.
    val slug =
        reader.readString(AnnouncementBannerAction.AsContentManagementNavigateToSsaStoreSelector.RESPONSE_FIELDS[1])!!
    return AnnouncementBannerAction.AsContentManagementNavigateToSsaStoreSelector(
            __typename,
            slug)
  }
}
