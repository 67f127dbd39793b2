/*
 * Serializes a Banner into a ResponseWriter one field at a time, using Banner.RESPONSE_FIELDS by
 * position. Each index must match the type of the write call used for it. Nested tracking events
 * are handed to their own marshallers.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.Banner

class BannerMarshaller(
  private val banner: Banner
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Banner.RESPONSE_FIELDS[0], banner.__typename)
    // The id is a custom scalar, so its field descriptor is cast to CustomTypeField, and that cast
    // fails if index 1 is declared as another kind.
    writer.writeCustom(Banner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, banner.id)
    writer.writeString(Banner.RESPONSE_FIELDS[2], banner.titleString)
    writer.writeString(Banner.RESPONSE_FIELDS[3], banner.subtitleString)
    writer.writeString(Banner.RESPONSE_FIELDS[4], banner.buttonString)
    writer.writeString(Banner.RESPONSE_FIELDS[5], banner.ctaString)
    // A null tracking event gives writeObject null in place of a marshaller.
    writer.writeObject(Banner.RESPONSE_FIELDS[6], banner.clickTrackingEvent?.let{ clickTrackingEvient ->
      ClickTrackingEvent1Marshaller(clickTrackingEvient)
    })
    writer.writeObject(Banner.RESPONSE_FIELDS[7], banner.viewTrackingEvent?.let{ viewTrackingEvient ->
      ViewTrackingEvent1Marshaller(viewTrackingEvient)
    })
  }
}
