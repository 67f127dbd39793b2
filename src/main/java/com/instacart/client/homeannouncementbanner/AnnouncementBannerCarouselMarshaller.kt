/*
 * Turns a parsed carousel entry back into response data through an Apollo ResponseWriter, the
 * reverse of the banner readers in this package. The type name is written first. Then one fragment
 * is written per banner variant, each handed to that variant's own marshaller, with null passed
 * for any variant the carousel does not carry.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AnnouncementBannerCarouselMarshaller(
  private val carousel: AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel
) : ResponseFieldMarshaller {
  // Writes the type name, then a fragment for each banner variant (null when absent).
  override fun marshal(writer: ResponseWriter) {
    // Index 0 must be the __typename field in RESPONSE_FIELDS; the readers read the same slot
    // first.
    writer.writeString(AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel.RESPONSE_FIELDS[0], carousel.__typename)
    writer.writeFragment(carousel.asContentManagementImageForwardFlexAnnouncementBanner?.let {
        com.instacart.client.homeannouncementbanner.AsContentManagementImageForwardFlexAnnouncementBannerMarshaller(it)
    })
    writer.writeFragment(carousel.asContentManagementSecondaryAnnouncementBanner?.let {
        com.instacart.client.homeannouncementbanner.AsContentManagementSecondaryAnnouncementBannerMarshaller(it)
    })
    writer.writeFragment(carousel.asContentManagementTextWithThumbnailFlexAnnouncementBanner?.let {
        com.instacart.client.homeannouncementbanner.AsContentManagementTextWithThumbnailFlexAnnouncementBannerMarshaller(it)
    })
    writer.writeFragment(carousel.asContentManagementHeroAnnouncementBanner?.let {
        com.instacart.client.homeannouncementbanner.AsContentManagementHeroAnnouncementBannerMarshaller(it)
    })
  }
}
