/*
 * Builds the text-with-thumbnail flex banner variant from an Apollo ResponseReader, reading twelve
 * fields in RESPONSE_FIELDS index order. It has no border color and no mobile image URL; instead
 * the poster image URL and color sit at indexes 8 and 9. Only the type name, name, title and the
 * two nested objects are forced non-null.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.AsContentManagementTextWithThumbnailFlexAnnouncementBanner
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.CtaAction2
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewSection2

object TextWithThumbnailFlexAnnouncementBannerReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.AsContentManagementTextWithThumbnailFlexAnnouncementBanner> {
  override fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.AsContentManagementTextWithThumbnailFlexAnnouncementBanner {
    val _typename: String = reader.readString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[0])!!
    val id: kotlin.String? = reader.readCustomType(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
    val name: String = reader.readString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[2])!!
    val title: String = reader.readString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[3])!!
    val titleColorHex: String? = reader.readString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[4])
    val subtitle: String? = reader.readString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[5])
    // This color is nullable here, unlike in the hero and secondary readers, so callers must
    // handle a missing subtitle color or background.
    val subtitleColorHex: String? = reader.readString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[6])
    val backgroundHex: String? = reader.readString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[7])
    // Index 8 holds the poster URL because this variant has no border field, and the shift carries
    // through to the object fields at 10 and 11.
    val posterImageUrl: String? = reader.readString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[8])
    val posterImageColorHex: String? = reader.readString(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[9])
    val ctaAction: CtaAction2 = reader.readObject<CtaAction2>(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[10], TextWithThumbnailFlexCtaActionReader1)!!
    // The view section is parsed by the reader dedicated to ViewSection2, and a null result fails
    // via `!!`.
    val viewSection: ViewSection2 = reader.readObject<ViewSection2>(AsContentManagementTextWithThumbnailFlexAnnouncementBanner.RESPONSE_FIELDS[11], AsContentManagementTextWithThumbnailFlexAnnouncementBannerViewSectionReader)!!
    // Arguments are positional, and posterImageUrl and posterImageColorHex follow backgroundHex
    // directly to match the constructor.
    return AnnouncementBannerCarouselQuery.AsContentManagementTextWithThumbnailFlexAnnouncementBanner(
      _typename,
      id,
      name,
      title,
      titleColorHex,
      subtitle,
      subtitleColorHex,
      backgroundHex,
      posterImageUrl,
      posterImageColorHex,
      ctaAction,
      viewSection
    )
  }
}
