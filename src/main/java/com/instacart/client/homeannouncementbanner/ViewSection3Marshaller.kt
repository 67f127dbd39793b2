/*
 * Writes a ViewSection3 through a ResponseWriter in RESPONSE_FIELDS order: the __typename string,
 * then the mobile image, the click tracking event and the view tracking event as nested objects.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.ViewSection3

class ViewSection3Marshaller(
  @JvmField val viewSection: ViewSection3,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(
      field = ViewSection3.RESPONSE_FIELDS[0], 
      value = viewSection.__typename
    )
    // Each optional child gets its marshaller only when it is non-null. Otherwise writeObject
    // receives null for that field, and the field is not left out.
    writer.writeObject( 
      ViewSection3.RESPONSE_FIELDS[1], 
      viewSection.mobileImage?.let {
        MobileImage2Marshaller(it)
      }
    )
    writer.writeObject( 
      ViewSection3.RESPONSE_FIELDS[2], 
      viewSection.clickTrackingEvent?.let {
        ClickTrackingEvent3Marshaller(it)
      }
    )
    writer.writeObject( 
      ViewSection3.RESPONSE_FIELDS[3], 
      viewSection.viewTrackingEvent?.let {
        ViewTrackingEvent3Marshaller(it)
      }
    )
  }
}
