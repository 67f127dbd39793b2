/*
 * Builds the image-forward flex banner variant from an Apollo ResponseReader, reading twelve
 * fields in RESPONSE_FIELDS index order. Only the type name, name, title and the two nested
 * objects are required; every color, the subtitle and the image URL may be null. The
 * call-to-action goes to ImageForwardFlexCtaActionReader1 and the view section to
 * ImageForwardFlexViewSectionReader1.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.CtaAction
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewSection

object ImageForwardFlexAnnouncementBannerReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner> {
  override fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner {
    val _typename: String = reader.readString(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[0])!!
    // This uses the same custom-scalar cast as the other variants, and the id stays nullable.
    val id: kotlin.String? = reader.readCustomType(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
    val name: String = reader.readString(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[2])!!
    val title: String = reader.readString(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[3])!!
    val titleColorHex: String? = reader.readString(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[4])
    val subtitle: String? = reader.readString(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[5])
    // Subtitle color and background are nullable here, whereas the hero and secondary readers
    // force them with `!!`.
    val subtitleColorHex: String? = reader.readString(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[6])
    val backgroundHex: String? = reader.readString(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[7])
    val borderHex: String? = reader.readString(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[8])
    // In this variant index 9 is the mobile image URL, so the object fields sit at 10 and 11;
    // copying indexes from another variant's reader would misalign them.
    val mobileImageUrl: String? = reader.readString(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[9])
    val ctaAction: CtaAction = reader.readObject<CtaAction>(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[10], ImageForwardFlexCtaActionReader1)!!
    val viewSection: ViewSection = reader.readObject<ViewSection>(AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[11], ImageForwardFlexViewSectionReader1)!!
    // Arguments are positional, and mobileImageUrl comes before ctaAction to match the
    // constructor.
    return AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner(
      _typename,
      id,
      name,
      title,
      titleColorHex,
      subtitle,
      subtitleColorHex,
      backgroundHex,
      borderHex,
      mobileImageUrl,
      ctaAction,
      viewSection
    )
  }
}
