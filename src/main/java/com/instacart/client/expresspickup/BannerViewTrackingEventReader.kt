/*
 * Builds a ViewTrackingEvent from the response: the __typename string, then the tracking-event
 * fragment parsed by TrackingEventReader.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerViewTrackingEventReader : Function1<ResponseReader, ExpressPickupQuery.ViewTrackingEvent> {
  override fun invoke(reader: ResponseReader): ExpressPickupQuery.ViewTrackingEvent {
    // Both values go through !!, so a response without a typename or tracking fragment fails here
    // with NullPointerException.
    return ExpressPickupQuery.ViewTrackingEvent(
        __typename = reader.readString(ExpressPickupQuery.ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
        fragments = ExpressPickupQuery.ViewTrackingEvent.Fragments(
            trackingEvent = reader.readFragment(ExpressPickupQuery.ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0],
            TrackingEventReader)!!
        )
    )
  }
}
