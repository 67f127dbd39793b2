/*
 * Parses a ClickCollectionTrackingEvent: the type name, then the TrackingEvent fragment read
 * through ClickCollectionTrackingEventTrackingEvent and wrapped in a Fragments holder before the
 * event is built.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickCollectionTrackingEventReader : Function1<ResponseReader, CollectionsLayoutQuery.ClickCollectionTrackingEvent> {
  override fun invoke(reader: ResponseReader): CollectionsLayoutQuery.ClickCollectionTrackingEvent {
    with(reader) {
      val __typename = readString(CollectionsLayoutQuery.ClickCollectionTrackingEvent.RESPONSE_FIELDS[0])!!
      // The fragment is keyed by Fragments.RESPONSE_FIELDS rather than the event's own list, and
      // !! makes a missing fragment throw.
      val trackingEvent = readFragment<TrackingEvent>(CollectionsLayoutQuery.ClickCollectionTrackingEvent.Fragments.RESPONSE_FIELDS[0], ClickCollectionTrackingEventTrackingEvent)!!
      val fragments = CollectionsLayoutQuery.ClickCollectionTrackingEvent.Fragments(trackingEvent)
      return CollectionsLayoutQuery.ClickCollectionTrackingEvent(__typename, fragments)
    }
  }
}
