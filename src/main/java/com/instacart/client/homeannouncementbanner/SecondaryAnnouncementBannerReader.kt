/*
 * Builds the secondary banner variant from an Apollo ResponseReader. It is the widest variant,
 * with fourteen fields read in RESPONSE_FIELDS index order 0 through 13. The type name, name,
 * title, subtitle color, background and the two nested objects are required, each enforced with
 * `!!`, and the rest may be null. Nested objects go to SecondaryCtaActionReader1 and
 * SecondaryViewSectionReader1.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.CtaAction1
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewSection1

object SecondaryAnnouncementBannerReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner> {
  override fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner {
    val _typename: String = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[0])!!
    val id: kotlin.String? = reader.readCustomType(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
    val name: String = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[2])!!
    val title: String = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[3])!!
    val titleColorHex: String? = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[4])
    val subtitle: String? = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[5])
    // This color is required here, as in the hero variant, so a response missing either color
    // throws a NullPointerException.
    val subtitleColorHex: String = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[6])!!
    val backgroundHex: String = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[7])!!
    val borderHex: String? = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[8])
    // Poster URL, poster color and mobile image URL occupy indexes 9 to 11, which pushes the
    // call-to-action to 12 and the view section to 13.
    val posterImageUrl: String? = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[9])
    val posterImageColorHex: String? = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[10])
    val mobileImageUrl: String? = reader.readString(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[11])
    // If the nested reader yields null, `!!` aborts the whole banner rather than building one
    // without an action.
    val ctaAction: CtaAction1 = reader.readObject<CtaAction1>(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[12], SecondaryCtaActionReader1)!!
    val viewSection: ViewSection1 = reader.readObject<ViewSection1>(AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[13], SecondaryViewSectionReader1)!!
    // There are fourteen positional arguments, and their order must match the constructor. Several
    // adjacent ones are nullable Strings, so a swap would still compile.
    return AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner(
      _typename,
      id,
      name,
      title,
      titleColorHex,
      subtitle,
      subtitleColorHex,
      backgroundHex,
      borderHex,
      posterImageUrl,
      posterImageColorHex,
      mobileImageUrl,
      ctaAction,
      viewSection
    )
  }
}
