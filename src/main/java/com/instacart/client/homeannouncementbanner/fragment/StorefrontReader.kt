/*
 * Reads an AsContentManagementNavigateToStorefront from an Apollo ResponseReader, taking
 * __typename as a plain string and containerPath as a custom scalar.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object StorefrontReader :
    (ResponseReader) -> AnnouncementBannerAction.AsContentManagementNavigateToStorefront {
  override fun invoke(reader: ResponseReader):
      AnnouncementBannerAction.AsContentManagementNavigateToStorefront {
    val __typename =
        reader.readString(AnnouncementBannerAction.AsContentManagementNavigateToStorefront.RESPONSE_FIELDS[0])!!
    val containerPath =
        reader.readCustomType<kotlin.String>(AnnouncementBannerAction.AsContentManagementNavigateToStorefront.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!

    return AnnouncementBannerAction.AsContentManagementNavigateToStorefront(
            __typename,
            containerPath)
  }
}
