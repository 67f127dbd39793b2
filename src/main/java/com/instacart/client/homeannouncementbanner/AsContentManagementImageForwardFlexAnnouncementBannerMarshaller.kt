/*
 * Rebuilds the response fields of one image-forward flex announcement banner by writing its
 * properties, in index order, under the entries of that type's RESPONSE_FIELDS. It follows the
 * same scheme as the other banner marshallers: strings, one custom scalar for placementId, then
 * nested objects delegated to CtaActionMarshaller and ViewSectionMarshaller. This type's subtitle,
 * call-to-action text, call-to-action color and background color properties are the nullable
 * variants.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AsContentManagementImageForwardFlexAnnouncementBannerMarshaller(
    public val banner: AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner,
) : ResponseFieldMarshaller {
    /**
     * Makes twelve writes at indexes 0 through 11. The nullable properties are passed as they are,
     * so an absent value reaches the writer as null instead of being skipped.
     */
    override public fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[0],
            banner.__typename)
        // The CustomTypeField cast lets the writer pick the scalar adapter for placementId. It
        // throws if index 1 is declared as a plain field.
        writer.writeCustom(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField, banner.placementId)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[2],
            banner.title)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[3],
            banner.titleColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[4],
            banner.nullableSubTitle)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[5],
            banner.nullableSubTitleColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[6],
            banner.nullableCta)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[7],
            banner.nullableCtaColorHex)
        // The order here differs from the hero banner: the background color sits at index 8,
        // before ctaBackgroundColorHex at 9, and both nested objects come last. Indexes follow
        // this type's own array, not another banner's.
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[8],
            banner.nullableBackgroundColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[9],
            banner.ctaBackgroundColorHex)
        // Uses the unnumbered CtaActionMarshaller and ViewSectionMarshaller, which are distinct
        // from the numbered ones the other banner marshallers use.
        writer.writeObject(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[10],
            CtaActionMarshaller(banner.ctaAction))
        writer.writeObject(AnnouncementBannerCarouselQuery.AsContentManagementImageForwardFlexAnnouncementBanner.RESPONSE_FIELDS[11],
            ViewSectionMarshaller(banner.viewSection))
    }
}
