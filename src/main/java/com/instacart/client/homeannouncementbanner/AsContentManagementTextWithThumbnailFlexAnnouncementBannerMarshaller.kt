/*
 * Writes one text-with-thumbnail banner into a response writer, one field at a time. Each
 * RESPONSE_FIELDS entry is paired with the matching property of the held banner. The two nested
 * objects, ctaAction and viewSection, are handed to their own marshallers, so the writer descends
 * into them in turn.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.AsContentManagementTextWithThumbnailFlexAnnouncementBanner

class AsContentManagementTextWithThumbnailFlexAnnouncementBannerMarshaller(
  private val banner: AsContentManagementTextWithThumbnailFlexAnnouncementBanner
) : ResponseFieldMarshaller {
  /**
   * The index and the property on each line must match the order of RESPONSE_FIELDS. Pairing an
   * index with the wrong property would write that value under another field's name.
   */
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[0], banner.__typename)
    // Index 1 is cast to CustomTypeField because writeCustom takes that type. If the entry there
    // is not a custom field, the cast throws ClassCastException.
    writeCustom(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, banner.placementId)
    writeString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[2], banner.title)
    writeString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[3], banner.titleColorHex)
    // The nullable properties from here on are passed to writeString as they are.
    writeString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[4], banner.nullableSubTitle)
    writeString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[5], banner.nullableSubTitleColorHex)
    writeString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[6], banner.nullableCta)
    writeString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[7], banner.nullableCtaColorHex)
    writeString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[8], banner.backgroundColorHex)
    writeString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[9], banner.ctaBackgroundColorHex)
    // A marshaller is built around the nested property here, so the writer can call back into it
    // for the nested fields.
    writeObject(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[10], banner.ctaAction.run { CtaAction2Marshaller(this) })
    writeObject(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[11], banner.viewSection.run { ViewSection2Marshaller(this) })
  }
}
