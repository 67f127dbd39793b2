/*
 * Rebuilds the response fields of one secondary announcement banner by writing its properties to a
 * ResponseWriter under the entries of that type's RESPONSE_FIELDS, index by index. Compared with
 * the other banner marshallers, it carries two extra text fields, secondaryText and its color, so
 * it has the longest field list. placementId goes out as a custom scalar, and the nested
 * call-to-action and view section are delegated to CtaAction1Marshaller and
 * ViewSection1Marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AsContentManagementSecondaryAnnouncementBannerMarshaller(
    public val banner: AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner,
) : ResponseFieldMarshaller {
    /**
     * Makes fourteen writes at indexes 0 through 13 in ascending order. Adding or removing a field
     * in RESPONSE_FIELDS shifts every later index here, so each index after the change must be
     * updated along with it.
     */
    override public fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[0],
            banner.__typename)
        // Casting to CustomTypeField lets writeCustom encode placementId through its scalar
        // adapter. A plain field at index 1 makes the cast throw ClassCastException.
        writer.writeCustom(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[1]
            as ResponseField.CustomTypeField, banner.placementId)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[2],
            banner.title)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[3],
            banner.titleColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[4],
            banner.subTitle)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[5],
            banner.subTitleColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[6],
            banner.cta)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[7],
            banner.ctaColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[8],
            banner.backgroundColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[9],
            banner.ctaBackgroundColorHex)
        // The secondary text and its color occupy indexes 10 and 11. This pushes the two nested
        // objects to 12 and 13.
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[10],
            banner.secondaryText)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[11],
            banner.secondaryTextColorHex)
        // Each nested marshaller is built from the banner's value, and the writer calls its
        // marshal to write the fields inside that object.
        writer.writeObject(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[12],
            CtaAction1Marshaller(banner.ctaAction))
        writer.writeObject(AnnouncementBannerCarouselQuery.AsContentManagementSecondaryAnnouncementBanner.RESPONSE_FIELDS[13],
            ViewSection1Marshaller(banner.viewSection))
    }
}
