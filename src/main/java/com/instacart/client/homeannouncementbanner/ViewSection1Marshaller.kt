/*
 * Writes a ViewSection1 back through a ResponseWriter, one value per RESPONSE_FIELDS entry, and
 * hands each nested object to its own marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ViewSection1Marshaller(
  private val section: AnnouncementBannerCarouselQuery.ViewSection1,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = AnnouncementBannerCarouselQuery.ViewSection1.RESPONSE_FIELDS
    writer.writeString(fields[0],  section.__typename)
    // Each index pairs a value with the same position in RESPONSE_FIELDS. A null child passes null
    // instead of a marshaller.
    writer.writeObject(fields[1], section.mobileImage?.let { MobileImage1Marshaller(it) })
    writer.writeObject(fields[2], section.clickTrackingEvent?.let { ClickTrackingEvent1Marshaller(it) })
    writer.writeObject(fields[3], section.viewTrackingEvent?.let { ViewTrackingEvent1Marshaller(it) })
  }
}
