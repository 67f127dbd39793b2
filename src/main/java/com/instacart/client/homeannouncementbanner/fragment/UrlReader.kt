/*
 * Reads an AsContentManagementNavigateToUrl from an Apollo ResponseReader by taking __typename and
 * url as strings at RESPONSE_FIELDS indexes 0 and 1.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UrlReader : (ResponseReader) -> AnnouncementBannerAction.AsContentManagementNavigateToUrl {
  override fun invoke(reader: ResponseReader): AnnouncementBannerAction.AsContentManagementNavigateToUrl {
    val __typename = reader.readString(AnnouncementBannerAction.AsContentManagementNavigateToUrl.RESPONSE_FIELDS[0])!!
    // A null url makes !! throw, so this reader never returns an action without a url.
    val url = reader.readString(AnnouncementBannerAction.AsContentManagementNavigateToUrl.RESPONSE_FIELDS[1])!!
    return AnnouncementBannerAction.AsContentManagementNavigateToUrl(
            __typename, url)
  }
}
