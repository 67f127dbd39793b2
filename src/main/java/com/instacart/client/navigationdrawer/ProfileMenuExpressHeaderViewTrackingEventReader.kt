/*
 * Reads an ExpressHeaderViewTrackingEvent in two steps: the __typename string, then a
 * TrackingEvent fragment read by ExpressHeaderTrackingEventReader and wrapped in the Fragments
 * holder.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressHeaderViewTrackingEvent

internal object ProfileMenuExpressHeaderViewTrackingEventReader : (ResponseReader) -> ExpressHeaderViewTrackingEvent {
  override fun invoke(reader: ResponseReader): ExpressHeaderViewTrackingEvent = ExpressHeaderViewTrackingEvent(
      reader.readString(ExpressHeaderViewTrackingEvent.RESPONSE_FIELDS[0])!!,
      reader.readFragment(ExpressHeaderViewTrackingEvent.Fragments.RESPONSE_FIELDS[0],
          ExpressHeaderTrackingEventReader)
          .let{
            // The fragment result is cast with as, so a null or differently typed value throws
            // here and the Fragments holder never receives null.
            ExpressHeaderViewTrackingEvent.Fragments(it as TrackingEvent)
          }
          )
}
