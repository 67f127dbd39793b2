/*
 * Builds a Tracking model from a ResponseReader by reading its typename, then its nested
 * view-tracking event, each at its RESPONSE_FIELDS position.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

object TrackingReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.Tracking {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.Tracking =
      reader.run {
        // The `!!` throws if the typename is missing, while viewTrackingEvent is passed on as
        // read, null included.
        CertifiedDeliveryHandoffLayoutQuery.Tracking(
          __typename = readString(CertifiedDeliveryHandoffLayoutQuery.Tracking.RESPONSE_FIELDS[0])!!,
          viewTrackingEvent = readObject(CertifiedDeliveryHandoffLayoutQuery.Tracking.RESPONSE_FIELDS[1], ViewTrackingEventReader)
        )
      }
}
