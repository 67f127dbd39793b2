/*
 * Writes a ClickCollectionSubjectTrackingEvent: first its type name through ResponseWriter, then
 * its TrackingEvent fragment, which that fragment's own marshaller writes.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickCollectionSubjectTrackingEventMarshaller(val clickCollectionSubjectTrackingEvent: CollectionsLayoutQuery.ClickCollectionSubjectTrackingEvent) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    with(writer) {

      writeString(CollectionsLayoutQuery.ClickCollectionSubjectTrackingEvent.RESPONSE_FIELDS[0], clickCollectionSubjectTrackingEvent.__typename)
      val fragments = clickCollectionSubjectTrackingEvent.fragments
      // No field key is given; the fragment's marshaller writes its fields through this same
      // writer.
      writeFragment(fragments.trackingEvent.marshaller())

    }
  }

}
