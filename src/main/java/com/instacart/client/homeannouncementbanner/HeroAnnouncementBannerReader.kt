/*
 * Builds the hero banner variant of a carousel entry from an Apollo ResponseReader. Scalar fields
 * are read in RESPONSE_FIELDS index order, 0 through 11. The two nested objects are handed to
 * HeroCtaActionReader and HeroViewSectionReader, which read their own field lists. Each `!!` makes
 * a null required field fail with a NullPointerException instead of producing a partial banner.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.CtaAction3
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewSection3

object HeroAnnouncementBannerReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner> {
  override fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner {
    val _typename: String = reader.readString(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[0])!!
    // The id slot is read as a custom scalar, so entry 1 must be a CustomTypeField or the cast
    // throws ClassCastException.
    val id: kotlin.String? = reader.readCustomType(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
    val name: String = reader.readString(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[2])!!
    val title: String = reader.readString(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[3])!!
    val titleColorHex: String? = reader.readString(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[4])
    val subtitle: String? = reader.readString(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[5])
    // Unlike the image-forward and text-with-thumbnail readers, this reader requires subtitle
    // color and background.
    val subtitleColorHex: String = reader.readString(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[6])!!
    val backgroundHex: String = reader.readString(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[7])!!
    val borderHex: String? = reader.readString(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[8])
    val ctaAction: CtaAction3 = reader.readObject<CtaAction3>(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[9], HeroCtaActionReader)!!
    val ctIText: String? = reader.readString(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[10])
    val viewSection: ViewSection3 = reader.readObject<ViewSection3>(AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[11], HeroViewSectionReader)!!
    // Arguments are positional, so their order must match the constructor's parameters exactly.
    return AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner(
      _typename,
      id,
      name,
      title,
      titleColorHex,
      subtitle,
      subtitleColorHex,
      backgroundHex,
      borderHex,
      ctaAction,
      ctIText,
      viewSection
    )
  }
}
