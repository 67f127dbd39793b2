/*
 * Writes a ViewSection1 back out through an Apollo response writer, field by field using its
 * RESPONSE_FIELDS entries.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(private val section: GetCollectionHubQuery.ViewSection1) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetCollectionHubQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    writer.writeObject(
        GetCollectionHubQuery.ViewSection1.RESPONSE_FIELDS[1], section.hubIllustrationsImage?.let { it.marshaller() })
    // The tracking events fragment is always written and has no response field entry of its own.
    section.fragments.collectionHubTrackingEvents.let { collectionHubTrackingEvents ->
      writer.writeFragment(collectionHubTrackingEvents.marshaller())
    }
  }
}
