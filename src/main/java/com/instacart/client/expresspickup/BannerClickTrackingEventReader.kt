/*
 * Builds a ClickTrackingEvent from a GraphQL response by reading the __typename string, then
 * handing the shared tracking-event fragment to ClickTrackingEventTrackingEventReader.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerClickTrackingEventReader : Function1<ResponseReader, ExpressPickupQuery.ClickTrackingEvent> {
  override fun invoke(reader: ResponseReader): ExpressPickupQuery.ClickTrackingEvent {
    // Both reads are forced non-null with !!, so a missing typename or fragment throws
    // NullPointerException instead of yielding a partial object.
    return ExpressPickupQuery.ClickTrackingEvent(
        __typename = reader.readString(ExpressPickupQuery.ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
        fragments = ExpressPickupQuery.ClickTrackingEvent.Fragments(
            trackingEvent = reader.readFragment(ExpressPickupQuery.ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0],
            ClickTrackingEventTrackingEventReader)!!
        )
    )
  }
}
