/*
 * Writes a ClickCollectionTrackingEvent, the event nested in AisleNavigation, as its type name
 * followed by its TrackingEvent fragment, reversing ClickCollectionTrackingEventReader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickCollectionTrackingEventMarshaller(val clickCollectionTrackingEvent: CollectionsLayoutQuery.ClickCollectionTrackingEvent) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    with(writer) {

      writeString(CollectionsLayoutQuery.ClickCollectionTrackingEvent.RESPONSE_FIELDS[0], clickCollectionTrackingEvent.__typename)
      val fragments = clickCollectionTrackingEvent.fragments
      // The fragment's marshaller writes straight into this writer.
      writeFragment(fragments.trackingEvent.marshaller())

    }
  }

}
