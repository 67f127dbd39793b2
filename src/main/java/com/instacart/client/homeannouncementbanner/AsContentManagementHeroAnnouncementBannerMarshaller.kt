/*
 * Rebuilds the response fields of one hero announcement banner from the carousel query by writing
 * each banner property to a ResponseWriter under the entry of the banner's RESPONSE_FIELDS array
 * at the matching index. Text values go out as strings and placementId goes out as a custom
 * scalar. The two nested objects are passed to CtaAction3Marshaller and ViewSection3Marshaller,
 * whose marshal methods fill the nested objects that the writer opens.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AsContentManagementHeroAnnouncementBannerMarshaller(
    public val banner: AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner,
) : ResponseFieldMarshaller {
    /**
     * Makes twelve writes at indexes 0 through 11 in ascending order. Each index must name the
     * same field as the property written beside it, so reordering RESPONSE_FIELDS without updating
     * these indexes puts values under the wrong keys.
     */
    override public fun marshal(writer: ResponseWriter) {
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[0],
            banner.__typename)
        // The cast lets writeCustom encode placementId through the adapter for its scalar type. If
        // index 1 is not a CustomTypeField, the cast throws ClassCastException.
        writer.writeCustom(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField, banner.placementId)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[2],
            banner.title)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[3],
            banner.titleColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[4],
            banner.nullableSubTitle)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[5],
            banner.nullableSubTitleColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[6],
            banner.cta)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[7],
            banner.ctaColorHex)
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[8],
            banner.ctaBackgroundColorHex)
        // Each call builds a new marshaller around the nested value, and the writer invokes it to
        // write that object's own fields.
        writer.writeObject(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[9],
            CtaAction3Marshaller(banner.ctaAction))
        writer.writeString(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[10],
            banner.backgroundColorHex)
        writer.writeObject(AnnouncementBannerCarouselQuery.AsContentManagementHeroAnnouncementBanner.RESPONSE_FIELDS[11],
            ViewSection3Marshaller(banner.viewSection))
    }
}
