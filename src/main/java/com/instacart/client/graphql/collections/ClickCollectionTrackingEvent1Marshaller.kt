/*
 * Writes a ClickCollectionTrackingEvent1 as its type name followed by the fields of its
 * TrackingEvent fragment.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickCollectionTrackingEvent1Marshaller(val clickCollectionTrackingEvent: CollectionsLayoutQuery.ClickCollectionTrackingEvent1) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    with(writer) {

      writeString(CollectionsLayoutQuery.ClickCollectionTrackingEvent1.RESPONSE_FIELDS[0], clickCollectionTrackingEvent.__typename)
      val fragments = clickCollectionTrackingEvent.fragments
      // The fragment's own marshaller writes its fields into this writer; no extra field key wraps
      // them.
      writeFragment(fragments.trackingEvent.marshaller())

    }
  }

}
