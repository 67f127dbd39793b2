/*
 * Writes a ViewSection2 through a ResponseWriter in RESPONSE_FIELDS order: first the __typename
 * string, then four nested objects (background image, logo image, click tracking event, view
 * tracking event), each handled by its own marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewSection2

class ViewSection2Marshaller(
  @JvmField val viewSection: ViewSection2,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(
      field = ViewSection2.RESPONSE_FIELDS[0], 
      value = viewSection.__typename
    )
    // A child is wrapped in a marshaller only when it is present. When a child is null,
    // writeObject receives a null marshaller, so that field is still written, with a null value.
    writer.writeObject( 
      ViewSection2.RESPONSE_FIELDS[1], 
      viewSection.backgroundImage?.let {
        BackgroundImageMarshaller(it)
      }
    )
    writer.writeObject( 
      ViewSection2.RESPONSE_FIELDS[2], 
      viewSection.logoImage?.let {
        LogoImageMarshaller(it)
      }
    )
    writer.writeObject( 
      ViewSection2.RESPONSE_FIELDS[3], 
      viewSection.clickTrackingEvent?.let {
        ClickTrackingEvent2Marshaller(it)
      }
    )
    writer.writeObject( 
      ViewSection2.RESPONSE_FIELDS[4], 
      viewSection.viewTrackingEvent?.let {
        ViewTrackingEvent2Marshaller(it)
      }
    )
  }
}
